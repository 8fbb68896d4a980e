package com.talvevio.pay;

import android.app.Activity;
import android.os.Bundle;

import com.talvevio.Config;
import com.talvevio.IUnityGamer_Plus;
import com.talvevio.UnitySender;

public abstract class IUnityGamer_Pay extends IUnityGamer_Plus {
	public IUnityGamer_Pay(Activity activity) {
		super(activity);
	}

	public abstract void initPay_R();

	public abstract void initPayTrigger(UnitySender sender);

	/**
	 * Loads the pay config from the pay_*.json assets once the base setup returns true; any
	 * exception makes it return false.
	 */
	@Override
	public boolean onCreate(Bundle savedInstanceState) {
		try {
			if (super.onCreate(savedInstanceState)) {
				Pay_R.init(activity, Config.channel, Config.gameId);
				initPay_R();
				initPayTrigger(getUnitySender());
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
