/*
 * Ties IUnityGamer_Pay to the Purchase singleton and gives several inherited hooks empty or null
 * bodies. initPay_R builds the handler and listener, links the listener back to this object, and
 * then starts Purchase with the app ID and key from getAppInfo. bbs and moreGame open fixed web
 * pages from the UI thread.
 */
package com.talvevio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.talvevio.pay.IAPHandler;
import com.talvevio.pay.IAPListener;
import com.talvevio.pay.IUnityGamer_Pay;
import com.talvevio.pay.vo.Vo_App;

import mm.purchasesdk.Purchase;

public abstract class IUnityGamer_Run extends IUnityGamer_Pay {
	public Purchase purchase;
	public IAPListener mListener;
	public IUnityGamer_Run(Activity activity) {
		super(activity);

	}
	public abstract String getAppName();
	public abstract String getChannelId();
	public abstract String getSecretKey();
	public abstract String getPayAppKey();
	@Override
	public String getTalkingGameId() {
		return null;
	}

	@Override
	public String getTalkingChannleId() {
		return null;
	}

	public abstract Vo_App getAppInfo();

	@Override
	public void onDestroy() {

	}

	@Override
	public void initPay_R() {
		IAPHandler mHandler = new IAPHandler(activity);
		// The listener must exist before purchase.init, which takes it as its callback.
		mListener = new IAPListener(activity, mHandler);
		mListener.setUnitGame(this);
		purchase = Purchase.getInstance();
		try {
			// getAppInfo is called twice; a null result throws NullPointerException, which is only
			// printed and leaves purchase uninitialised.
			purchase.setAppInfo(getAppInfo().getAppID(), getAppInfo().getAppKey());
			purchase.init(activity, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void initSns() {

	}

	@Override
	public void initPayTrigger(UnitySender sender) {
		// Only logs at error level; the sender is not kept.
		Log.e("initPayTrigger", "initPayTrigger");
	}

	public void bbs() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Uri mUri = Uri.parse("http://forum.example/");
				// If no app can handle ACTION_VIEW, startActivity throws ActivityNotFoundException
				// on the UI thread.
				Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
				activity.startActivity(mIntent);
			}
		});
	}

	public void moreGame() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Uri mUri = Uri.parse("http://ads.example/");
				Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
				activity.startActivity(mIntent);
			}
		});

	}
}
