package com.talvevio.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talvevio.talkingGame.TGCustomEvent;

/**
 * Receives the purchase SDK's results from IAPListener on the main thread.
 */
public class IAPHandler extends Handler {
	private Context context = null;

	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
		this.context = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		TGCustomEvent.CustomEvent4HandleMessage(context, msg.what);
	}
}
