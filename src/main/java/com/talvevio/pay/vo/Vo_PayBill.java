/*
 * Bill for one purchase. Ware index, player id, channel and payer phone are fixed at construction;
 * the order number and game id are set later through setters. IReflusher keeps one through setBill
 * and getBill.
 */
package com.talvevio.pay.vo;

public class Vo_PayBill
{
	// 商品在App中的index
	private int waresIndex;
	// 买家id
	private String playerID;
	// 渠道
	private String channel;
	// 产品id 流水
	private String exorderno;
	// 买家电话
	private String payerTel = null;
	// 游戏id
	private String gameID;

	/**
	 * exorderno and gameID stay null until their setters run.
	 */
	public Vo_PayBill(int waresIndex, String playerID, String channel,
			String payerTel)
	{
		super();
		this.waresIndex = waresIndex;
		this.playerID = playerID;
		this.channel = channel;
		this.payerTel = payerTel;
	}

	public String getChannel()
	{
		return channel;
	}

	public String getExorderno()
	{
		return exorderno;
	}

	public String getGameID()
	{
		return gameID;
	}

	public String getPayerTel()
	{
		return payerTel;
	}

	public String getPlayerID()
	{
		return playerID;
	}

	public int getWaresIndex()
	{
		return waresIndex;
	}

	public void setExorderno(String exorderno)
	{
		this.exorderno = exorderno;
	}

	public void setGameID(String gameID)
	{
		this.gameID = gameID;
	}
}
