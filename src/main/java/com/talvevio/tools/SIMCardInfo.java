/*
 * Reads device and subscriber identifiers through TelephonyManager and maps the carrier to one of
 * the ProvidersName constants. getProvidersName tries four sources in a fixed order: subscriber ID
 * prefix, network operator code, operator display name, then SIM operator code. When all are
 * empty, missing or failing, isCanUseSim decides between null and ProvidersName_NoCard. The stored
 * context lets both methods fetch the telephony service again on each call.
 */
package com.talvevio.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMCardInfo {
	/**
	 * Fetched once in the constructor and used by getIMEI, getIMSI and getNativePhoneNumber.
	 */
	private TelephonyManager telephonyManager;
	public SIMCardInfo(Context context) {
		 telephonyManager=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		 this.context = context;
	}
	
	/**
	 * Field initializers run before the constructor body, so this = null does not undo the
	 * assignment made in the constructor.
	 */
	private Context context = null;
	// 移动、联通、电信运营商的名称
	public static final String ProvidersName_NoCard = "nocard";
	public static final String ProvidersName_CHINAMOBILE = "chinamobile";
	public static final String ProvidersName_CHINAUNICOM = "chinaunicom";
	public static final String ProvidersName_CT = "ct";
	// 国际移动用户识别码（IMSI）由移动国家码、移动网号和移动用户识别码三个部分组成
	// IMEI由15位数字组成的”电子串号”
	// 三家运营商由IMSI的前5位区分
	private static final String IMSI_46000 = "46000";
	/**
	 * These five-digit codes are matched as prefixes of the subscriber ID but as whole strings
	 * against the operator codes.
	 */
	private static final String IMSI_46001 = "46001";
	private static final String IMSI_46002 = "46002";
	private static final String IMSI_46003 = "46003";
	private static final String IMSI_46007 = "46007";

	public String getIMEI() {
		// Returns null when the telephony service was unavailable at construction.
		return telephonyManager != null ? telephonyManager.getDeviceId() : null;
	}

	public String getIMSI() {
		return telephonyManager != null ? telephonyManager.getSubscriberId()
				: null;
	}
	public String getNativePhoneNumber() {
		return telephonyManager.getLine1Number();
	}

	public String getProvidersName() {
		String ProvidersName = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				String IMSI = telephonyManager.getSubscriberId();
				String netOperator = telephonyManager.getNetworkOperator();
				String netOperatorName = telephonyManager.getNetworkOperatorName();
				String sim = telephonyManager.getSimOperator();

				// Any non-blank subscriber ID ends the search here; one whose prefix matches no
				// constant returns null without trying the later sources.
				if (IMSI != null && IMSI.trim().length() > 0) {
					IMSI = IMSI.trim();
					if (IMSI.startsWith(IMSI_46000) || IMSI.startsWith(IMSI_46002)
							||IMSI.startsWith(IMSI_46007)) {
						ProvidersName = ProvidersName_CHINAMOBILE;
					} else if (IMSI.startsWith(IMSI_46001)) {
						ProvidersName = ProvidersName_CHINAUNICOM;
					} else if (IMSI.startsWith(IMSI_46003)) {
						ProvidersName = ProvidersName_CT;
					}
				} else {
					if (netOperator != null && netOperator.trim().length() > 0) {
						netOperator = netOperator.trim();
						// equals is used, so a six-digit operator code that starts with a listed
						// code does not match.
						if (netOperator.equals(IMSI_46000) || netOperator.equals(IMSI_46002)
								||netOperator.equals(IMSI_46007)) {
							ProvidersName = ProvidersName_CHINAMOBILE;
						} else if (netOperator.equals(IMSI_46001)) {
							ProvidersName = ProvidersName_CHINAUNICOM;
						} else if (netOperator.equals(IMSI_46003)) {
							ProvidersName = ProvidersName_CT;
						}
					} else {
						if (netOperatorName != null && netOperatorName.trim().length() > 0) {
							netOperatorName = netOperatorName.trim();
							// The trimmed display name must match exactly; ProvidersName_CT has
							// only the local-script form.
							if (netOperatorName.equals("中国移动") || netOperatorName.equals("China Mobile")) {
								ProvidersName = ProvidersName_CHINAMOBILE;
							} else if (netOperatorName.equals("中国联通")
									|| netOperatorName.equals("China Unicom")) {
								ProvidersName = ProvidersName_CHINAUNICOM;
							} else if (netOperatorName.equals("中国电信")) {
								ProvidersName = ProvidersName_CT;
							}
						} else {
							if (sim != null && sim.trim().length() > 0) {
								sim = sim.trim();
								if (sim.equals(IMSI_46000) || sim.equals(IMSI_46002)
										||sim.equals(IMSI_46007)) {
									ProvidersName = ProvidersName_CHINAMOBILE;
								} else if (sim.equals(IMSI_46001)) {
									ProvidersName = ProvidersName_CHINAUNICOM;
								} else if (sim.equals(IMSI_46003)) {
									ProvidersName = ProvidersName_CT;
								}
							} else {
								// 没有SIM卡插入 可能使窄带设备 GPRS网络
								if (isCanUseSim(context)) {
									// A ready SIM with no usable code yields null rather than
									// ProvidersName_NoCard.
									ProvidersName = null;
								} else {
									ProvidersName = ProvidersName_NoCard;
								}
							}
						}
					}

				}
			} else {
				if (isCanUseSim(context)) {
					ProvidersName = null;
				} else {
					ProvidersName = ProvidersName_NoCard;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// / 没有SIM卡插入 可能使窄带设备 GPRS网络
			if (isCanUseSim(context)) {
				ProvidersName = null;
			} else {
				ProvidersName = ProvidersName_NoCard;
			}
		}
		return ProvidersName;
	}

	public boolean isCanUseSim(Context context) {
		boolean isCanUse = false;
		TelephonyManager tm = null;
		try {
			tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Only SIM_STATE_READY counts as usable; every other state and any exception give
			// false, and the passed context, not the field, is used.
			isCanUse = (TelephonyManager.SIM_STATE_READY == tm.getSimState());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isCanUse;
	}
}
