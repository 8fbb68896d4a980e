package com.talvevio.pay;

import android.app.Activity;
import android.os.Bundle;

import com.talvevio.Config;
import com.talvevio.IUnityGamer_Plus;
import com.talvevio.UnitySender;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.tools.SIMCardInfo;
import com.talvevio.ycmsdk.pay.R;

public abstract class IUnityGamer_Pay extends IUnityGamer_Plus {
	public IUnityGamer_Pay(Activity activity) {
		super(activity);
	}

	public abstract void initPay_R();

	public abstract void initPayTrigger(UnitySender sender);

	/**
	 * Loads the pay config from the pay_*.json assets once the base setup returns true, and gives
	 * the chinamobile app info its order check; any exception makes it return false.
	 */
	@Override
	public boolean onCreate(Bundle savedInstanceState) {
		try {
			if (super.onCreate(savedInstanceState)) {
				Pay_R.init(activity, Config.channel, Config.gameId);
				Vo_App mm = Pay_R.appInfo.get(SIMCardInfo.ProvidersName_CHINAMOBILE);
				mm.setiReflusher(new Reflusher_MM(activity, mm, activity.getString(R.string.mmPay_url_check), getUnitySender()));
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
