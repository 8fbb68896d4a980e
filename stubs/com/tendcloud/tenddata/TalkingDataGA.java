/*
 * Stand-in for the TalkingData game analytics SDK, which can't be had here: each call is logged.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
	public static final String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channelId) {
		Log.i(TAG, "init " + appId + " " + channelId);
	}

	public static void onEvent(String eventId, Map<String, Object> params) {
		Log.i(TAG, "onEvent " + eventId + " " + params);
	}
}
