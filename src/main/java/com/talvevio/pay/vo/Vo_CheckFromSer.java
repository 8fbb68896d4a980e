/*
 * Result of one order check, built by Gson or parsed from the server's reply string. Its status
 * tells IReflusher which Unity message to send.
 */
package com.talvevio.pay.vo;

import com.talvevio.pay.Pay_R;
import com.talvevio.tools.SIMCardInfo;

public class Vo_CheckFromSer
{
	public static final String Status_Success = "Status_Success";
	public static final String Status_Checked = "Status_Checked";
	public static final String Status_CheckFailure = "Status_CheckFailure";
	// 商品在App中的index
	private int waresIndex = 0;
	// 商品id
	private String waresid;
	// 渠道
	private String channel;
	// 产品id 流水
	private String exorderno;
	// 商品购买数量
	private int waresCount = 0;

	// 支付状态 Status_Success，Status_Checked，Status_CheckFailure
	private String status = null;

	public Vo_CheckFromSer()
	{
		super();
	}
	
	public int getWaresIndex()
	{
		return waresIndex;
	}

	public void setWaresIndex(int waresIndex)
	{
		this.waresIndex = waresIndex;
	}

	/**
	 * Needs Pay_R.init to have stored an app under SIMCardInfo.ProvidersName_CHINAMOBILE. For
	 * "A#ORD1_w01_2" the text splits into ORD1, w01 and 2. That gives waresCount 2 and sets
	 * waresIndex to the index of ware w01, which must exist in that app. A non-numeric third part
	 * makes parseInt throw. "B#" gives Status_Checked and "C#" gives Status_CheckFailure, each
	 * keeping the text before the first underscore as the order number. Any other reply leaves
	 * status null. The channel always comes from that stored app.
	 */
	public Vo_CheckFromSer(String rst)
	{
		Vo_App vo_App = Pay_R.appInfo.get(SIMCardInfo.ProvidersName_CHINAMOBILE);
		if (rst.startsWith("A#"))
		{
			String[] rstStr = rst.replace("A#", "").split("_");
			if (rstStr.length == 3)
			{// 成功
				this.exorderno = rstStr[0];
				this.waresid = rstStr[1];
				this.waresCount = Integer.parseInt(rstStr[2]);
				this.waresIndex = vo_App.getWareByID(getWaresid()).getIndex();
			}
			this.status = Status_Success;
		} else if (rst.startsWith(Pay_R.Pay_OverTime_B))
		{// 过期
			this.exorderno = rst.replace(Pay_R.Pay_OverTime_B, "").split("_")[0];
			status = Status_Checked;
		} else if (rst.startsWith(Pay_R.Pay_NoExites_C))
		{// 不存在
			exorderno = rst.replace(Pay_R.Pay_NoExites_C, "").split("_")[0];
			status = Status_CheckFailure;
		}
		this.channel = vo_App.getChannel();
	}

	public String getChannel()
	{
		return channel;
	}

	public String getExorderno()
	{
		return exorderno;
	}

	public String getStatus()
	{
		return status;
	}

	public int getWaresCount()
	{
		return waresCount;
	}

	public String getWaresid()
	{
		return waresid;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public void setExorderno(String exorderno)
	{
		this.exorderno = exorderno;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setWaresCount(int waresCount)
	{
		this.waresCount = waresCount;
	}

	public void setWaresid(String waresid)
	{
		this.waresid = waresid;
	}

}
