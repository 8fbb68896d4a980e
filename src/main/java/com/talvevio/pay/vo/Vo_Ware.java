/*
 * One purchasable item of a Vo_App, filled by Gson from a pay file or by the constructors.
 * Pay_R.getAppInfo overwrites telNumber with the phone number from resources. Vo_CheckFromSer
 * copies index into its waresIndex after matching waresid.
 */
package com.talvevio.pay.vo;

public class Vo_Ware
{
	// 商品在App列表中的index
	private int index = 0;
	// 商品id
	private String waresid;
	// 购买商品名
	private String waresName = null;
	// 现价
	private String price;
	// 个数
	private String count;
	// 商品描述
	private String desc = null;
	// 计费码
	private String telNumber;

	public Vo_Ware()
	{
		super();
	}

	/**
	 * Same as the seven-argument constructor but without count, which stays null.
	 */
	public Vo_Ware(int index, String waresid, String waresName, String price,
			String telNumber, String desc)
	{
		super();
		this.index = index;
		this.waresid = waresid;
		this.waresName = waresName;
		this.price = price;
		this.setTelNumber(telNumber);
		this.desc = desc;
	}

	public Vo_Ware(int index, String waresid, String waresName, String price,
			String count, String telNumber, String desc)
	{
		super();
		this.index = index;
		this.waresid = waresid;
		this.waresName = waresName;
		this.price = price;
		this.setTelNumber(telNumber);
		this.desc = desc;
		this.count = count;
	}

	public String getCount()
	{
		return count;
	}

	public String getDesc()
	{
		return desc;
	}

	/**
	 * Vo_CheckFromSer reports this as waresIndex when the server's ware id matches this ware.
	 */
	public int getIndex()
	{
		return index;
	}

	public String getPrice()
	{
		return price;
	}

	public String getTelNumber()
	{
		return telNumber;
	}

	public String getWaresName()
	{
		return waresName;
	}

	public String getWaresid()
	{
		return waresid;
	}

	public void setCount(String count)
	{
		this.count = count;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	/**
	 * Pay_R.getAppInfo calls this for every ware, so the value from the pay file is replaced.
	 */
	public void setTelNumber(String telNumber)
	{
		this.telNumber = telNumber;
	}

	public void setWaresName(String waresName)
	{
		this.waresName = waresName;
	}

	public void setWaresid(String waresid)
	{
		this.waresid = waresid;
	}

}
