/*
 * String constants that name the Unity receiver object and the methods native code calls on it,
 * passed to UnitySendMessage as object, then method.
 */
package com.talvevio.Vo;

public class CallBack_R {
	public static final String UNITYKEY_CALLBACKOBJ = "_OSCallBack";
	/**
	 * 分享回调函数
	 */
	public static final String UNITYKEY_SHAREDONE = "shareDone";
	public static final String UNITYKEY_ISOAUTHED = "isOauthed";
	/**
	 * 定位回调函数
	 */
	public static final String UNITYKEY_LOCATION = "getLocation";
	
	public static final String UNITYKEY_LOGINDONE = "loginDone";
	
	public static final String UNITYKEY_VERSION = "getVersion";
	
	/**
	 * Differs from UNITYKEY_LOGINDONE only in case, so the two strings do not match.
	 */
	public static final String logindone = "logindone";
	public static final String checkNameDone = "checkNameDone";
}
