/*
 * Holds one payment provider's app settings and its wares. Gson fills it from a pay asset file,
 * and Pay_R.getAppInfo then completes it. getWareByID lets Vo_CheckFromSer turn a ware id from the
 * server into that ware's index.
 */
package com.talvevio.pay.vo;

import com.talvevio.pay.ui.IReflusher;

import java.util.HashMap;
import java.util.Map;

public class Vo_App
{
	private String versionCode = null;
	/**
	 * Gson takes the integer keys from the JSON object keys; a key is separate from the Vo_Ware's
	 * own index and waresid.
	 */
	private HashMap<Integer, Vo_Ware> waresData = new HashMap<Integer, Vo_Ware>();
	// 游戏id
	private String appID = null;
	// 接口调用秘钥
	private String appKey = null;
	// 合作方id
	private String cpid = null;
	// 渠道
	private String channel = null;
	// 合作方名称
	private String companyName = null;
	// 游戏名
	private String gameName = null;
	// 手机号
	private String tel = null;
	// 付费方式
	private String payType = null;
	// 候选计费操作接口
	private IReflusher iReflusher = null;

	/**
	 * No-arg constructor that Gson uses when parsing pay files.
	 */
	public Vo_App()
	{
		super();
	}

	public Vo_App(String payType)
	{
		this.setPayType(payType);
	}

	public Vo_App(String appID, String appKey, String cpid, String channel,
			String companyName, String gameName, String tel)
	{
		super();
		this.appID = appID;
		this.appKey = appKey;
		this.cpid = cpid;
		setChannel(channel);
		this.companyName = companyName;
		this.gameName = gameName;
		setTel(tel);
	}

	public String getAppID()
	{
		return appID;
	}

	public String getAppKey()
	{
		return appKey;
	}

	public String getChannel()
	{
		return channel;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public String getCpId()
	{
		return cpid;
	}

	public String getGameName()
	{
		return gameName;
	}

	public String getPayType()
	{
		return payType;
	}

	public String getTel()
	{
		return tel;
	}

	public String getVersionCode()
	{
		return versionCode;
	}

	/**
	 * Scans the wares in HashMap order and returns the first one with an equal waresid, or null if
	 * none match. If two wares share an id, which one is returned is not fixed. compareTo is
	 * called on each ware's waresid with waresID as argument, so every waresid must be set and
	 * waresID must not be null.
	 */
	public Vo_Ware getWareByID(String waresID)
	{
		Vo_Ware rets = null;
		for (Map.Entry<Integer, Vo_Ware> ware : waresData.entrySet())
		{
			if (ware.getValue().getWaresid().compareTo(waresID) == 0)
			{
				rets = ware.getValue();
				break;
			}
		}
		return rets;
	}

	public HashMap<Integer, Vo_Ware> getWaresData()
	{
		return waresData;
	}

	public IReflusher getiReflusher()
	{
		return iReflusher;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setPayType(String payType)
	{
		this.payType = payType;
	}

	public void setTel(String tel)
	{
		this.tel = tel;
	}

	public void setVersionCode(String versionCode_in)
	{
		this.versionCode = versionCode_in;
	}

	public void setiReflusher(IReflusher iReflusher)
	{
		this.iReflusher = iReflusher;
	}
}
