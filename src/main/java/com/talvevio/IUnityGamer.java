/*
 * Base of a per-game object bound to one Activity. onCreate registers it as the static current
 * gamer and sets up Config from the subclass's channel id. Only when that succeeds does it start
 * TalkingData and location tracking. The listener keeps overwriting the protected location field,
 * so subclasses read the latest position there. onDestroy stops the updates and clears the static
 * reference.
 */
package com.talvevio;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.tendcloud.tenddata.TalkingDataGA;

/**
 * The gamer that the Unity activity creates: it fills Config, starts analytics and keeps the
 * device's location.
 */
public abstract class IUnityGamer {
	/**
	 * Static, so it holds whichever gamer ran onCreate last; onDestroy on any gamer sets it back
	 * to null.
	 */
	public static IUnityGamer currentGamer = null;
	protected Activity activity = null;
	protected Location location = null;
	private UnitySender unitySender = new UnitySender();
	private LocationManager locationManager = null;
	/**
	 * Only fixes are used; status and provider changes are ignored.
	 */
	private LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location_in) {
			location = location_in;
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public IUnityGamer(Activity activity) {
		this.activity = activity;
	}

	public UnitySender getUnitySender() {
		return unitySender;
	}

	public abstract String getTalkingGameId();

	public abstract String getTalkingChannleId();

	public boolean onCreate(Bundle savedInstanceState) {
		currentGamer = this;
		// A failing Config.init returns false before analytics or location start, and currentGamer
		// stays set to this.
		try {
			Config.init(getTalkingChannleId(), activity);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		TalkingDataGA.init(activity, getTalkingGameId(), getTalkingChannleId());
		// 定位: the last known fix first, then every update of the enabled providers
		locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// getProviders(true) lists only enabled providers. The first one with a cached fix seeds
		// location, and later providers are not asked. The arguments 0, 0 ask for updates with no
		// minimum time or distance.
		for (String provider : locationManager.getProviders(true)) {
			if (location == null) {
				location = locationManager.getLastKnownLocation(provider);
			}
			locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
		}
		return true;
	}

	public void onDestroy() {
		// Null when onCreate was never called or returned at Config.init.
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		currentGamer = null;
	}
}
