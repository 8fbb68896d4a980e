package com.talvevio.mmPay;

import com.talvevio.pay.Pay_R;
import com.talvevio.pay.vo.Vo_App;

public class PayCodeGeter {
	/**
	 * The uucun app info that Pay_R.init loaded, or null before it ran.
	 */
	public static Vo_App getUUcunPayAppInfo() {
		return Pay_R.appInfo.get(Pay_R.PayType_UUCun);
	}
}
