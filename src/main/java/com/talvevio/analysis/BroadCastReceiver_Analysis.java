/*
 * A broadcast receiver whose onReceive is empty, so each broadcast it gets is dropped.
 */
package com.talvevio.analysis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 统计用的广播接收器
 */
public class BroadCastReceiver_Analysis extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
