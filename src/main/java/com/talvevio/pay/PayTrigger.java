/*
 * Holds the context and the running gamer for pay triggers. unitySender stays null until init is
 * called with a sender.
 */
package com.talvevio.pay;

import android.content.Context;

import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;

public abstract class PayTrigger implements IPayTrigger {
	protected Context context = null;
	protected IUnityGamer_Run unityGamerRun = null;
	protected UnitySender unitySender = null;

	public PayTrigger(Context context, IUnityGamer_Run unityGamerRun) {
		this.context = context;
		this.unityGamerRun = unityGamerRun;
	}

	@Override
	public void init(UnitySender sender) {
		this.unitySender = sender;
	}
}
