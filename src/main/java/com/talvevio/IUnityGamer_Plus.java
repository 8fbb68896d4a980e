/*
 * Adds helpers to IUnityGamer that post their UI work through activity.runOnUiThread, so callers
 * may be on any thread: an offline dialog, a system share, TalkingData events and a JSON location
 * callback to Unity. onCreate runs initSns and then UmengUpdate only when the parent's onCreate
 * returns true, and turns any exception into false. upDataInfo starts empty, so its getters return
 * null until it is filled.
 */
package com.talvevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TalkingDataGA;
import com.talvevio.Vo.CallBack_R;
import com.talvevio.Vo.Vo_UpdataInfo;
import com.talvevio.loc.vo.Vo_Location_s;
import com.talvevio.talkingGame.TGCustomEvent;
import com.talvevio.ycmsdk.R;

import java.io.File;

public abstract class IUnityGamer_Plus extends IUnityGamer {
	public static String Url_SnsSubmit = null;
	protected Vo_UpdataInfo upDataInfo = new Vo_UpdataInfo();
	public IUnityGamer_Plus(Activity activity) {
		super(activity);
	}

	@Override
	public boolean onCreate(Bundle savedInstanceState) {
		try{
			// If the parent returns false, neither hook runs and false is returned.
			if (super.onCreate(savedInstanceState)) {
				initSns();
				UmengUpdate();
				return true;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 仅供调试
	 */
	public boolean onCreate_Debug(Bundle savedInstanceState) {
		// Skips initSns and UmengUpdate, and exceptions from the parent propagate.
		return super.onCreate(savedInstanceState);
	}

	public abstract void initSns();

	public abstract void UmengUpdate();

	/**
	 * 提示网络未连接，确认后退出程序.
	 */
	public void detectConnected() {
		// The builder is made on the calling thread and only show runs on the UI thread; the OK
		// button ends the whole process through System.exit(0).
		final AlertDialog.Builder ad = 
			new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.toast_noConnect))
			   .setPositiveButton(activity.getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
				public void onClick(DialogInterface dialog, int which) {
								System.exit(0);
				} });
		activity.runOnUiThread(new Runnable() {
			@Override
						public void run() {                                   
				ad.show();
				// The offline event is recorded as soon as the dialog is shown.
				TGCustomEvent.CustomEvent1(TGCustomEvent.offLine, null, null);
			}
		});
	}
	
	protected void share(final String title, final String text, final String ImageFilePathName) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain"); // 纯文本
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		
		
		// new File throws NullPointerException on a null path, so nothing is posted in that case.
		File file = new File(ImageFilePathName);
		// A missing file leaves a text-only share; an existing one is attached as a file Uri, and
		// the type becomes image/png whatever the file holds.
		if(file.exists()) {
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		    intent.setType("image/png"); // 图像
		}
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));}
		});
	}
	
	public String update_getServerIP() {
		// Returns null until upDataInfo has been given a server IP.
		return upDataInfo.getServerIp();
	}
	
	public String update_getResService() {
		return upDataInfo.getResSerivce();
	}
	
	/**
	 * 客户自定义事件
	 */
	public void evt_send(final String evtID, final String param) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// This overload goes through TGCustomEvent with the extra param, while the
				// one-argument form calls TalkingDataGA directly with no parameter map.
				TGCustomEvent.CustomEvent1(evtID, param, null);
			}
		});
	}

	/**
	 * 客户自定义事件
	 */
	public void evt_send(final String evtID){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TalkingDataGA.onEvent(evtID, null);
			}
		});
	}

	//将定位信息以json形式回传给游戏
	public void loc_Location(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Builds the value object from the inherited location; any failure is printed
					// and Unity then gets no callback.
					Vo_Location_s vo_location  = new Vo_Location_s(location);
					Gson gson = new Gson();
					//使用Gson将定位对象转换为json格式
					String json = gson.toJson(vo_location);
					// Sends to the _OSCallBack object's getLocation method, as named in
					// CallBack_R.
					getUnitySender().UnitySendMessage(CallBack_R.UNITYKEY_CALLBACKOBJ, CallBack_R.UNITYKEY_LOCATION, json);
				}catch (Exception e){
					e.printStackTrace();
				}

			}

		});

	}


}
