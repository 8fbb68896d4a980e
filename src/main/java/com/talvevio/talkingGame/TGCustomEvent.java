/*
 * Sends game and payment analytics events to TalkingDataGA, most of them tagged with a snapshot of
 * the device's telephony and network state. Each CustomEvent4 method builds a parameter map
 * through getMap, adds event-specific entries, and calls TalkingDataGA.onEvent under one of the
 * name constants below. The AliPay variants append "_AliPay" to the base name. The CustomEvent1
 * overloads skip the device snapshot and send only what the caller passes. Nothing is kept between
 * calls, and each snapshot is read again for each event.
 */
package com.talvevio.talkingGame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TGCustomEvent {

//	事件名
	public static String PayRequest = "PayRequest";
	/**
	 * These names are also the base for the AliPay variants, and PayCode also serves as the
	 * parameter key in CustomEvent4PayCode.
	 */
	public static String onChargeSuccess = "onChargeSuccess";
	public static String onChargeFail = "onChargeFail";
	public static String onCancel = "onCancel";
	public static String PayCode = "PayCode";
	public static String handleMessage = "handleMessage";
	public static String PayInit = "PayInit";
	
	public static String detectCheat = "detectCheat";
	public static String offLine = "offLine";

	/**
	 * A null strKey sends the event with an empty parameter map, while a null strValue is still
	 * stored under a non-null key.
	 */
	public static void CustomEvent1(String strEvent, String strKey, String strValue) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (strKey != null) {
			map.put(strKey, strValue);
		}
		TalkingDataGA.onEvent(strEvent, map);
	}
	
	/**
	 * The map goes to TalkingDataGA as given, with no device fields added.
	 */
	public static void CustomEvent1(String strEvent, Map<String, Object> map) {
		TalkingDataGA.onEvent(strEvent, map);
	}
	
	/*************************************统计*********************************************/
	public static void CustomEvent4HandleMessage(Context c, int iWhat) {
		Map<String, Object> map = getMap(c);
		map.put("What", String.valueOf(iWhat));

		TalkingDataGA.onEvent(handleMessage, map);
	}
	public static void CustomEvent4PayCode(Context c, int iCode) {
		Map<String, Object> map = getMap(c);
		// The code is keyed by the event name itself, so code 12 gives PayCode="12" inside an
		// event also named PayCode.
		map.put(PayCode, String.valueOf(iCode));

		TalkingDataGA.onEvent(PayCode, map);
	}
	public static void CustomEvent4PayDone(Context c) {
		Map<String, Object> map = getMap(c);

		TalkingDataGA.onEvent(onChargeSuccess, map);
	}
	public static void CustomEvent4StartPay(Context c, int code, int kind) {
		Map<String, Object> map = getMap(c);
		// The key is the pay code and the value is the kind, both as text: code 5 with kind 2
		// gives {"5":"2"} next to the device fields, so the key set changes with the code.
		map.put(String.valueOf(code), String.valueOf(kind));

		TalkingDataGA.onEvent(PayRequest, map);
	}
	
	public static void CustomEvent4InitDone(Context c, String msg) {
		Map<String, Object> map = getMap(c);
		// String.valueOf turns a null msg into the text "null" rather than a null value.
		map.put("Msg", String.valueOf(msg));

		TalkingDataGA.onEvent(PayInit, map);
	}
	
	public static void CustomEvent4PayDone_AliPay(Context c) {
		Map<String, Object> map = getMap(c);

		TalkingDataGA.onEvent(onChargeSuccess + "_AliPay", map);
	}
	public static void CustomEvent4PayFail_AliPay(Context c, String msg) {
		Map<String, Object> map = getMap(c);
		// The failure message is stored under the key Code, and a null message becomes the text
		// "null".
		map.put("Code", String.valueOf(msg));

		TalkingDataGA.onEvent(onChargeFail + "_AliPay", map);
	}
	public static void CustomEvent4StartPay_AliPay(Context c, int code, int kind) {
		Map<String, Object> map = getMap(c);
		map.put(String.valueOf(code), String.valueOf(kind));

		TalkingDataGA.onEvent(PayRequest + "_AliPay", map);
	}
	
	public static void CustomEvent4What_AliPay(Context c, String Result, int what) {
		Map<String, Object> map = getMap(c);
		// Result is stored unconverted, so a null stays null, unlike the What entry.
		map.put("Result", Result);
		map.put("What", String.valueOf(what));
		
		TalkingDataGA.onEvent(handleMessage + "_AliPay", map);
	}
	
	/**
	 * Builds a new map of seven device fields for each event; any field whose read failed or was
	 * skipped stays null, which HashMap accepts as a value.
	 */
	private static Map<String, Object> getMap(Context c) {
		String operator = null, strNetworkOperatorName = null, strSimOperator = null, phoneIMEI = null, osVer = null, strCountryIso = null, strNetWorkType = null;
		// Any exception in this block skips the remaining reads, and their values stay null
		// instead of failing the event. The device id, refused without the phone-state permission,
		// is read on its own.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				operator = telephonyManager.getNetworkOperator();
				strNetworkOperatorName = telephonyManager.getNetworkOperatorName();
				strSimOperator = telephonyManager.getSimOperator();
				try {
					phoneIMEI = telephonyManager.getDeviceId();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				osVer = telephonyManager.getDeviceSoftwareVersion();
				strCountryIso = telephonyManager.getSimCountryIso();
			}
			ConnectivityManager connManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connManager != null) {
				// getActiveNetworkInfo returns null when no network is active; the next line then
				// throws into the outer catch, and networkType stays null.
				NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
				strNetWorkType = networkInfo.getTypeName() + " " + networkInfo.getSubtypeName();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// The device id is stored under the key phoneType.
			map.put("phoneType", phoneIMEI);
			map.put("androidVer", osVer);
			map.put("countryIso", strCountryIso);
			map.put("netWorkOperator", operator);
			map.put("netWorkOperatorName", strNetworkOperatorName);
			map.put("simOperator", strSimOperator);
			map.put("networkType", strNetWorkType);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return map;
	}
}
