/*
 * Holds device and app details in public static fields that init fills once and any code then
 * reads without an instance. init takes the channel from the caller, the package and version names
 * from the PackageManager, and the operator, IMEI and IMSI from a fresh SIMCardInfo per getter.
 * Until init runs, each field keeps its initial value. The Action_ fields are int codes for log
 * entries.
 */
package com.talvevio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.talvevio.tools.SIMCardInfo;

public class Config {
	private static String getIMEI(Context act) {
		SIMCardInfo siminfo = new SIMCardInfo(act);
		return siminfo.getIMEI();   // 获取IMEI号
	}

	private static String getIMSI(Context act) {
		SIMCardInfo siminfo = new SIMCardInfo(act);
		return siminfo.getIMSI();   // 获取IMSI号
	}

	private static String getOperator(Context act) {
		SIMCardInfo siminfo = new SIMCardInfo(act);
		return siminfo.getProvidersName();   // 获取电话运营商
	}

	private static String getVersionName(Context act) throws Exception {
		// Flag 0 asks for no extra package data; a failed lookup throws out through init.
		PackageInfo packageInfo = act.getPackageManager().getPackageInfo(act.getPackageName(), 0);
		return packageInfo.versionName;
	}

	/**
	 * Fields are set in order, so if getVersionName throws, gameId, channel and public_os are
	 * already replaced while appVer and the later fields keep their old values.
	 */
	public static void init(String channel, Context act) throws Exception {
		gameId = act.getPackageName();
		Config.channel = channel;
		// Replaces the lowercase default "android".
		Config.public_os = "Android";
		Config.appVer = getVersionName(act);
		Config.Operator = getOperator(act);
		Config.IMEI = getIMEI(act);
		Config.IMSI = getIMSI(act);
		Config.phoneType = Build.MODEL;
	}

	public static String gameId = "";
	public static String channel = "";
	public static String public_os = "android";
	public static String appVer = "1.15";

	public static String playerID = null;
	public static String playerName = null;
	public static String tel = null;
	public static String Operator = null;
	public static String IMEI = null;
	public static String IMSI = null;
	public static String phoneType = null;
	public static String yzn = null;
	public static String Publicdate = "2013-09-30 01:01:01";

	public static int Action_1 = 1; // 新增用户日志
	public static int Action_2 = 2; // 用户登录
	public static int Action_6 = 6; // 用户掉线
	public static int Action_3 = 3; // 版本更新
	public static int Action_7 = 7; // 分享

}
