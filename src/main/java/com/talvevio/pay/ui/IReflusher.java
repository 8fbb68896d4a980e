/*
 * Starts order-check threads built by a subclass and turns their results into Unity messages and
 * toasts. Both Re_Try2Reflush and uf_Try2Reflush wrap the check in a callback that switches to the
 * UI thread with runOnUiThread, so the context passed in must be an Activity. A null result shows
 * the pay_CheckFailure toast. Any other result goes to UnitySendMessage, which reports the status
 * to Unity and deletes the stored order.
 */
package com.talvevio.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.talvevio.UnitySender;
import com.talvevio.pay.OrderUtil;
import com.talvevio.pay.Pay_R;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.talkingGame.TGCustomEvent;
import com.talvevio.ycmsdk.pay.R;

public abstract class IReflusher
{
	protected Context context = null;
	// 资源
	private Vo_App appInfo = null;
	private UnitySender unitySender = null;
	// 计费器
	private Vo_PayBill bill = null;
	private String checkUrl = "";

	public IReflusher(Context context_in, Vo_App appInfo_in,
			String checkUrl_in, UnitySender unitySender_in)
	{
		this.context = context_in;
		this.appInfo = appInfo_in;
		this.unitySender = unitySender_in;
		this.checkUrl = checkUrl_in;
	}

	/**
	 * Uses the stored appInfo and checkUrl, and the given context for the UI-thread switch. It
	 * does the same work as uf_Try2Reflush, with the callback written inline.
	 */
	public void Re_Try2Reflush(final Context context_in, Vo_Check check_in)
	{
		ICheckThead iThread = getCheckThread(appInfo, checkUrl, check_in,
				new ICheckThead.CheckDoneRunnable()
				{
					@Override
					public void run(final Vo_CheckFromSer result_in)
					{
						((Activity) context_in).runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								if (result_in != null)
								{
									UnitySendMessage(result_in);
								} else
								{// 支付失败
									Toast.makeText(
											context_in,
											context_in
													.getString(R.string.pay_CheckFailure),
											Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
				});
		iThread.start();
	}

	public Vo_PayBill getBill()
	{
		return bill;
	}

	/**
	 * Wraps the abstract factory below with the standard callback, using context_in for the UI
	 * thread and the toast. The thread is returned without being started.
	 */
	protected ICheckThead getCheckThread(final Context context_in,
			Vo_Check check_in, String checkUrl_in)
	{
		// 创建支付检测验证线程
		return getCheckThread(appInfo, checkUrl_in, check_in,
				new ICheckThead.CheckDoneRunnable()
				{
					@Override
					public void run(final Vo_CheckFromSer result_in)
					{
						((Activity) context_in).runOnUiThread(new Runnable()
						{
							public void run()
							{
								if (result_in != null)
								{
									UnitySendMessage(result_in);
								} else
								{// 支付失败
									Toast.makeText(
											context_in,
											context_in
													.getString(R.string.pay_CheckFailure),
											Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
				});
	}

	/**
	 * A subclass returns the concrete check thread, and the caller starts it.
	 */
	protected abstract ICheckThead getCheckThread(Vo_App appInfo_in,
			String checkUrl_in, Vo_Check check_in,
			ICheckThead.CheckDoneRunnable onDoneRunnable_in);

	/**
	 * Acts on the status set by Vo_CheckFromSer. Success sends onPaySuccess with the result as
	 * JSON. Status_Checked and Status_CheckFailure both send onPayFail with "Fail". Each of these
	 * three cases deletes the order through OrderUtil.delExorderno. A null or other status, or a
	 * null unitySender, sends and deletes nothing. This method uses the context from the
	 * constructor, not the one passed to the check.
	 */
	protected void UnitySendMessage(Vo_CheckFromSer checkInfo_in)
	{
		if (checkInfo_in != null)
		{
			String result4Send = Pay_R.gSon.toJson(checkInfo_in);
			if (unitySender != null)
			{
				if (Vo_CheckFromSer.Status_Success.equals(checkInfo_in.getStatus()))
				{// 发送到unity那里
					unitySender.UnitySendMessage(Pay_R.UNITYKEY_CALLBACKOBJ,
							Pay_R.UnityKey_ON_PAY_SUCCESS, result4Send);
					// 统计购买成功
					SharedPreferences shPfs = context
							.getSharedPreferences(context
									.getResources().getString(R.string.yzm_key),
									Context.MODE_PRIVATE);
					String billId = shPfs.getString(
							context.getResources().getString(R.string.billId),
							null);
					if (billId != null)
					{
						TDGAVirtualCurrency.onChargeSuccess(billId);
						// talking data GA 统计额外再加到自己的统计中去
						TGCustomEvent.CustomEvent4PayDone(context);
					}
					// 删除该条计费信息
					OrderUtil.delExorderno(context,
							checkInfo_in.getExorderno());
					Toast.makeText(context,
							context.getString(R.string.pay_Success),
							Toast.LENGTH_SHORT).show();
				} else if (Vo_CheckFromSer.Status_Checked.equals(checkInfo_in.getStatus()))
				{// 发送到unity那里
					unitySender.UnitySendMessage(Pay_R.UNITYKEY_CALLBACKOBJ,
							Pay_R.UnityKey_ON_PAY_FAIL,
							Pay_R.UnityValue_ON_PAY_FAIL);
					OrderUtil.delExorderno(context,
							checkInfo_in.getExorderno());
				} else if (Vo_CheckFromSer.Status_CheckFailure.equals(checkInfo_in.getStatus()))
				{// 订单不存在
					unitySender.UnitySendMessage(Pay_R.UNITYKEY_CALLBACKOBJ,
							Pay_R.UnityKey_ON_PAY_FAIL,
							Pay_R.UnityValue_ON_PAY_FAIL);
					// 删除该条计费信息
					OrderUtil.delExorderno(context,
							checkInfo_in.getExorderno());
				}
			}
		}
	}

	public UnitySender getUnitySender()
	{
		return unitySender;
	}

	public void setBill(Vo_PayBill bill)
	{
		this.bill = bill;
	}

	// 下发请求
	public void uf_Try2Reflush(Context context, Vo_Check check_in)
	{
		ICheckThead iThread = getCheckThread(context, check_in, checkUrl);
		iThread.start();
	}
}
