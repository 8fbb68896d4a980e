/*
 * Makes IReflusher's order checks MM-specific. Each check thread it asks for is a new
 * CheckThead_MM, given the same app info, check URL, order and completion callback.
 */
package com.talvevio.pay;

import android.content.Context;

import com.talvevio.UnitySender;
import com.talvevio.pay.ui.ICheckThead;
import com.talvevio.pay.ui.IReflusher;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;

/**
 * 移动MM的订单检测
 */
public class Reflusher_MM extends IReflusher
{
	public Reflusher_MM(Context context_in, Vo_App appInfo_in,
			String checkUrl_in, UnitySender unitySender_in)
	{
		super(context_in, appInfo_in, checkUrl_in, unitySender_in);
	}

	@Override
	protected ICheckThead getCheckThread(Vo_App appInfo_in,
			String checkUrl_in, Vo_Check check_in,
			ICheckThead.CheckDoneRunnable onDoneRunnable_in)
	{
		return new CheckThead_MM(appInfo_in, checkUrl_in, check_in,
				onDoneRunnable_in);
	}
}
