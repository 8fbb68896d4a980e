/*
 * When the MM purchase SDK finishes initialising, logs its code as a TalkingData event and then
 * posts the same code to the handler.
 */
package com.talvevio.pay;

import android.content.Context;

import com.talvevio.IUnityGamer_Run;
import com.talvevio.talkingGame.TGCustomEvent;

import mm.purchasesdk.Purchase;

/**
 * 计费SDK的回调: reports the init result and hands it to the IAPHandler.
 */
public class IAPListener implements Purchase.Listener {
	private Context context = null;
	private IAPHandler handler = null;
	private IUnityGamer_Run unityGame = null;

	public IAPListener(Context context, IAPHandler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void setUnitGame(IUnityGamer_Run unityGame) {
		this.unityGame = unityGame;
	}

	@Override
	public void onInitFinish(int code) {
		TGCustomEvent.CustomEvent4InitDone(context, String.valueOf(code));
		// obtainMessage(code) puts the code in the message's what field, which IAPHandler reads
		// when it handles the message on its looper.
		handler.obtainMessage(code).sendToTarget();
	}
}
