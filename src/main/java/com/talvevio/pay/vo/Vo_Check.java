/*
 * Order number and channel of one order, handed to the check thread to build and send its server
 * query.
 */
package com.talvevio.pay.vo;

public class Vo_Check
{
	// 订单号
	private String exorderno;
	// 渠道
	private String channel;

	public Vo_Check(String exorderno, String channel)
	{
		super();
		this.exorderno = exorderno;
		this.channel = channel;
	}

	public String getChannel()
	{
		return channel;
	}

	public String getExorderno()
	{
		return exorderno;
	}
}
