/*
 * Wires the scratch-card screen of MainActivity to a billing flow. onCreate loads the app's ware
 * table and creates Handler_Bingo and a PayTrigger_Bingo bound to this activity. payBingo then
 * asks that trigger to charge ware 100. The outcome comes back as a message to handler_Bingo. On
 * success, PayBingoDone grants a fresh round through Bingo.reset4Pay, shows the hand hints again
 * and reports the stored bill id through TDGAVirtualCurrency and TGCustomEvent.
 */
package com.talvevio.bingo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.talvevio.Config;
import com.talvevio.bingotest.Bingo;
import com.talvevio.bingotest.MainActivity;
import com.talvevio.jump.R;
import com.talvevio.mmPay.PayCodeGeter;
import com.talvevio.pay.IPayTrigger;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.talkingGame.TGCustomEvent;

public class BingoActivity extends MainActivity {

	/**
	 * Shared by every instance of this activity; set in onCreate and cleared in onDestroy only by
	 * the activity that owns it.
	 */
	protected static IPayTrigger		payTrigger		= null;
	public Handler_Bingo				handler_Bingo;
	private Context						context			= null;
	private Vo_App vo_App;
	
	
	/**
	 * eventKey is null when called from Handler_Bingo. billId is the value PayTrigger_Bingo
	 * committed to the same preferences before ordering; if none was stored, null is reported.
	 */
	private void PayBingoDone(String eventKey) {
		// 支付成功，重置抽奖机会
		Bingo.reset4Pay();
		ll_bingo_title.setVisibility(View.VISIBLE);
		ll_bingo_btns.setVisibility(View.GONE);
		b_bingo_Cannel.setVisibility(View.GONE);
		showHand();
		SharedPreferences p = this.context.getSharedPreferences(this.context.getResources().getString(R.string.yzm_key), Context.MODE_PRIVATE);
	    String billId = p.getString(this.context.getResources().getString(R.string.billId), null);
		TDGAVirtualCurrency.onChargeSuccess(billId);
		TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeSuccess, eventKey, billId);
	}
	
	public String getAppName() {
		return this.getResources().getString(R.string.app_name);
	}

	public String getChannelId() {
		return this.getResources().getString(R.string.channelId);
	}

	public String getPayAppKey() {
		return this.getResources().getString(R.string.payAppKey);
	}

	public String getSecretKey() {
		return this.getResources().getString(R.string.secretKey);
	}

	public Vo_App getVo_App() {
		
		return vo_App;
	}
	
	/**
	 * Built with the no-argument constructor in onCreate on the main thread, so handleMessage and
	 * the view changes in PayBingoDone run there too.
	 */
	public class Handler_Bingo extends Handler {
		public static final int	UUcun	= 1;

		public static final int	FAIL	= 2;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UUcun:
				PayBingoDone(null);
				Toast.makeText(context, context.getResources().getString(R.string.suc), Toast.LENGTH_SHORT).show();
				break;
			case FAIL:
				Toast.makeText(context, context.getResources().getString(R.string.fail), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be loaded before any payBingo call, since startPay looks up the ware in this object
		// by price.
		vo_App=PayCodeGeter.getUUcunPayAppInfo();
		handler_Bingo = new Handler_Bingo();
		this.context=this;
		
		payTrigger=new PayTrigger_Bingo(this.context, null,this);
		payTrigger.init(null);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// The static trigger would keep this destroyed activity; one a newer activity made stays.
		if (payTrigger instanceof PayTrigger_Bingo && ((PayTrigger_Bingo) payTrigger).activity == this)
			payTrigger = null;
		super.onDestroy();
	}

	@Override
	public void payBingo() {
			payTrigger.startPay(100, Config.playerID, null,1);
	}
	
	
	
	
}
