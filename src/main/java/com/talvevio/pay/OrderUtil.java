package com.talvevio.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvevio.ycmsdk.pay.R;

public class OrderUtil {
	/**
	 * Removes the stored bill when it is this order; any other order leaves it as it is.
	 */
	public static void delExorderno(Context context, String exorderno) {
		SharedPreferences p = context.getSharedPreferences(context.getString(R.string.yzm_key), Context.MODE_PRIVATE);
		String key = context.getString(R.string.billId);
		if (exorderno != null && exorderno.equals(p.getString(key, null))) {
			p.edit().remove(key).commit();
		}
	}
}
