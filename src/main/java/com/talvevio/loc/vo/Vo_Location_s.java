package com.talvevio.loc.vo;

import android.location.Location;

/**
 * 定位信息, sent to the game as JSON
 */
public class Vo_Location_s {
	private double latitude;
	private double longitude;

	public Vo_Location_s(Location location) {
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
	}
}
