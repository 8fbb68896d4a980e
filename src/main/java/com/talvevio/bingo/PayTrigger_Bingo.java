package com.talvevio.bingo;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvevio.IUnityGamer_Run;
import com.talvevio.jump.R;
import com.talvevio.pay.PayTrigger;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Ware;

import java.util.UUID;

import mm.purchasesdk.Purchase;

public class PayTrigger_Bingo extends PayTrigger {

	public BingoActivity		activity			= null;
	
	/**
	 * Each call makes a new random bill id. commit writes it synchronously, so PayBingoDone can
	 * read it back from the same key. warePrice is used as the key into getWaresData. The billing
	 * SDK's answer goes to the activity's Handler_Bingo: UUcun when paid, FAIL otherwise.
	 */
	@Override
	public void startPay(int warePrice, String listenerParam, String appKey,int billType) {
		 Vo_App vo_app = activity.getVo_App();  
		 Vo_Ware payWare = vo_app.getWaresData().get(warePrice);  
		
		 String billId = UUID.randomUUID().toString();  

		 SharedPreferences p = context.getSharedPreferences(context.getResources().getString(R.string.yzm_key), Context.MODE_PRIVATE);
		    SharedPreferences.Editor e = p.edit();
		    e.putString(context.getResources().getString(R.string.billId), billId);
		    e.commit();
		 boolean paid = Purchase.getInstance().order(context, payWare.getWaresid());
		 activity.handler_Bingo.sendEmptyMessage(paid ? BingoActivity.Handler_Bingo.UUcun : BingoActivity.Handler_Bingo.FAIL);
	}
	

	public PayTrigger_Bingo(Context context, IUnityGamer_Run unityGamerRun,BingoActivity activity) {
		super(context, unityGamerRun);
		this.activity = activity;
	}
}
