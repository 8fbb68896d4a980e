/*
 * Supplies the Jump game's app name, channel, keys and TalkingData ids from string resources to
 * the gamer base classes. It picks the chinamobile pay app info and refreshes the update info from
 * a URL that is also kept in the resources.
 */
package com.talvevio.jump;

import android.app.Activity;

import com.talvevio.IUnityGamer_Run;
import com.talvevio.Vo.Vo_UpdataInfo;
import com.talvevio.pay.Pay_R;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.tools.Net_Util;
import com.talvevio.tools.SIMCardInfo;

import java.net.URL;

/**
 * 游戏的Gamer
 */
public class JumpGamer extends IUnityGamer_Run {
	public JumpGamer(Activity activity) {
		super(activity);
	}

	@Override
	public String getAppName() {
		return activity.getString(R.string.app_name);
	}

	@Override
	public String getChannelId() {
		return activity.getString(R.string.channelId);
	}

	@Override
	public String getSecretKey() {
		return activity.getString(R.string.secretKey);
	}

	@Override
	public String getPayAppKey() {
		return activity.getString(R.string.payAppKey);
	}

	@Override
	public String getTalkingGameId() {
		return activity.getString(R.string.tdga_APPID);
	}

	@Override
	public String getTalkingChannleId() {
		return activity.getString(R.string.tdga_CHANNELID);
	}

	@Override
	public Vo_App getAppInfo() {
		return Pay_R.appInfo.get(SIMCardInfo.ProvidersName_CHINAMOBILE);
	}

	/**
	 * Fetches the update info off the UI thread; no answer keeps the empty one.
	 */
	@Override
	public void UmengUpdate() {
		// A separate thread, because the URL fetch blocks. upDataInfo is written from this thread,
		// so it changes some time after UmengUpdate has already returned.
		new Thread() {
			@Override
			public void run() {
				try {
					String json = Net_Util.getStringFromUrl_android(new URL(activity.getString(R.string.updataInfo_url)));
					Vo_UpdataInfo info = Pay_R.gSon.fromJson(json, Vo_UpdataInfo.class);
					// Gson gives null for empty text, so a blank reply leaves the earlier info in
					// place.
					if (info != null) {
						upDataInfo = info;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
