/*
 * Checks an order against a server on a worker thread. run builds the URL through the subclass's
 * getCheckUrl, and serCheck calls getFromServer with retries. The result, or null, is then handed
 * to the CheckDoneRunnable on this same thread.
 */
package com.talvevio.pay.ui;

import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;

public abstract class ICheckThead extends Thread
{
	// 返回的结果
	protected Vo_CheckFromSer result = null;
	protected Vo_Check resultInfo = null;
	private String checkUrl = null;
	// 商品app信息
	protected Vo_App appInfo = null;
	// 回调
	private CheckDoneRunnable onDone = null;

	public ICheckThead(Vo_App appInfo_in, String checkUrl_in,
			Vo_Check check_in, CheckDoneRunnable onDone_in)
	{
		this.resultInfo = check_in;
		this.onDone = onDone_in;
		this.checkUrl = checkUrl_in;
		this.appInfo = appInfo_in;
	}

	protected abstract String getCheckUrl(String checkUrl_in,
			Vo_Check resultInfo_in);

	protected abstract Vo_CheckFromSer getFromServer(String urlString,
			Vo_Check resultInfo_in);

	public void run()
	{
		String urlString = getCheckUrl(checkUrl, resultInfo);
		result = serCheck(appInfo, urlString, resultInfo);
		if (this.onDone != null)
		{
			this.onDone.run(result);
		}
	}

	/**
	 * Only an exception causes a retry; a null from getFromServer is returned at once. Every
	 * failure waits 2.5 s, including the fifth, so five failing attempts take at least 12.5 s
	 * before null comes back.
	 */
	protected Vo_CheckFromSer serCheck(Vo_App appInfo_in, String urlString,
			Vo_Check resultInfo_in)
	{
		int tryCount = 0;
		Vo_CheckFromSer rets = null;
		do
		{// 单次请求
			tryCount++;
			try
			{
				return rets = getFromServer(urlString, resultInfo_in);
			} catch (Exception e)
			{
				// 等待2.5s继续检测
				try
				{
					Thread.sleep(2500);
				} catch (InterruptedException e1)
				{
					e1.printStackTrace();
				}
			}
		} while (tryCount < 5);
		return rets;
	}

	// 回调
	public static abstract class CheckDoneRunnable
	{
		public abstract void run(Vo_CheckFromSer info);
	};
}
