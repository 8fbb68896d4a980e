/*
 * Loads payment settings from asset files whose names start with "pay_" and turns each one into a
 * Vo_App through Gson. Each Vo_App goes into the shared static appInfo map, keyed by the provider
 * name cut from the file name. init must run before anything reads appInfo. Vo_CheckFromSer, for
 * example, looks up an entry in it. The constants hold the reply prefixes and Unity callback names
 * that Vo_CheckFromSer and IReflusher read.
 */
package com.talvevio.pay;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.tools.FileCommon;
import com.talvevio.ycmsdk.pay.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class Pay_R
{
	// 产品名载入的前缀字符串 比如 pay_telpay_telcom.json
	private static final String STR_PAY = "pay_";
	private static final String STR_JSON = ".json";
	// 每个包带的商品数
	public static final int PRODUCT_NUM = 1;
	
	// 订单不存在的返回前缀
	public static final String Pay_NoExites_C = "C#";
	// 订单过期的返回前缀
	public static final String Pay_OverTime_B = "B#";
	// UnitySendMessage HashMethod_name
	public static final String UnityKey_ON_PAY_SUCCESS = "onPaySuccess";
	public static final String UnityKey_ON_PAY_FAIL = "onPayFail";
	public static final String UnityKey_DEL_EXORDERNO = "delExorderno";
	public static final String UnityKey_ON_PAY_CANCEL = "onCancel";
	public static final String UnityValue_ON_PAY_FAIL = "Fail";
	/**
	 * Name of the Unity object that IReflusher.UnitySendMessage sends to. The success message
	 * carries the result as JSON; the failure messages carry UnityValue_ON_PAY_FAIL.
	 */
	public static final String UNITYKEY_CALLBACKOBJ = "_OSCallBack";
	
	// String.format(id_channel,channel,gameName)
	public static final String id_channel = "%s#%s";
	// 格式化模板
	public static final String cpprivateinfo_template = "%s#%s";
	public static final int maxPayByTel = 30;

	// payType
	public static final String PayType_PhonePay = "PayType_PhonePay";
	public static final String PayType_PhonePay_MM = "PayType_PhonePay_MM";
	public static final String PayType_PhonePay_UN = "PayType_PhonePay_UN";
	public static final String PayType_Un = "UN";
	public static final String PayType_TC = "TC";
	public static final String PayType_Auto = "PayType_Auto";
	public static final String PayType_UUCun = "uucun";
	public static final String PayType_AliPay = "alipay";
	// 游戏币消费类型
	public static final String PayType_EGameFee = "EGameFee";

	// Gson 序列化和反序列化
	public static final Gson gSon = new Gson();

	// Key: 支付文件名中的服务商名;value 渠道信息
	public static final HashMap<String, Vo_App> appInfo = new HashMap<String, Vo_App>();
	public static final String notifyParam_Check = "check";

	/**
	 * The channel, game name, company name and phone number come from the caller and replace
	 * whatever the JSON held. Every ware in the file also gets tel_in as its telNumber.
	 */
	public static Vo_App getAppInfo(String channel_in, String gameName_in,
			AssetManager assetManager, String companyName_in, String tel_in,
			String payFileName) throws IOException
	{
		Vo_App rets = getAppVoFromFile(assetManager, payFileName);
		rets.setCompanyName(companyName_in);
		rets.setGameName(gameName_in);
		rets.setTel(tel_in);
		rets.setChannel(channel_in);
		for (Map.Entry<Integer, Vo_Ware> ware : rets.getWaresData().entrySet())
		{
			ware.getValue().setTelNumber(tel_in);
		}
		return rets;
	}

	private static Vo_App getAppVoFromFile(AssetManager assetManager,
			String payFileName) throws IOException
	{
		InputStream inputStream = assetManager.open(payFileName);
		String extFile = FileCommon.ReadTxtFile(inputStream);
		inputStream.close();
		// Gson fills fields by name. Fields the text leaves out keep the values set by the no-arg
		// constructor, so waresData stays an empty map when the JSON has none.
		return gSon.fromJson(extFile, Vo_App.class);
	}

	public static List<String> getPayFileNames(AssetManager assetManager)
			throws IOException
	{
		List<String> rets = new ArrayList<String>();
		// 首先获取Assets资源中的支持的设备文件名
		String[] files = assetManager.list("");
		// Only the prefix is checked, so "pay_telcom.json" is kept and "paylist.txt" is not. The
		// extension is not tested.
		for (String fn : files)
		{
			if (fn.startsWith(STR_PAY))
			{
				rets.add(fn);
			}
		}
		return rets;
	}

	public static String getProvidersNameByFileName(String payFileName)
	{
		// Only the leading prefix and the trailing extension go, e.g. "telpay_telcom" stays whole.
		return payFileName.replaceFirst("^" + STR_PAY, "").replaceFirst(Pattern.quote(STR_JSON) + "$", "").trim();
	}

	/**
	 * A later file with the same provider name replaces the earlier entry. A name that comes out
	 * empty, such as from "pay_.json", is skipped, though its file has already been parsed. An
	 * IOException stops the loop and keeps the entries stored so far.
	 */
	public static void init(Context mContext, String channel, String gameName)
			throws IOException
	{
		AssetManager assetManager = mContext.getAssets();
		List<String> fileNames = getPayFileNames(assetManager);
		String companyName_in = mContext.getString(R.string.c_name);
		String tel_in = mContext.getString(R.string.tel);
		for (String file_in : fileNames)
		{
			Vo_App vo = Pay_R.getAppInfo(channel, gameName, assetManager,
					companyName_in, tel_in, file_in);
			String providersName = Pay_R.getProvidersNameByFileName(file_in);
			if (null != providersName && providersName.length() > 0)
			{
				appInfo.put(providersName, vo);
			}
		}
	}

}
