/*
 * Checks an MM order by fetching the check URL with the order's exorderno appended and wrapping
 * the trimmed UTF-8 reply as the server's answer.
 */
package com.talvevio.pay;

import com.talvevio.pay.ui.ICheckThead;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;
import com.talvevio.tools.Net_Util;

import java.net.URL;

/**
 * 移动MM的订单检测线程
 */
public class CheckThead_MM extends ICheckThead
{
	public CheckThead_MM(Vo_App appInfo_in, String checkUrl_in,
			Vo_Check check_in, CheckDoneRunnable onDone_in)
	{
		super(appInfo_in, checkUrl_in, check_in, onDone_in);
	}

	@Override
	protected String getCheckUrl(String checkUrl_in, Vo_Check resultInfo_in)
	{
		// The number is appended as is, e.g. "/check" and exorderno "A1" give
		// "/check?exorderno=A1".
		return checkUrl_in + "?exorderno=" + resultInfo_in.getExorderno();
	}

	/**
	 * Throws when the check server can't be reached or read, so serCheck tries again.
	 */
	@Override
	protected Vo_CheckFromSer getFromServer(String urlString,
			Vo_Check resultInfo_in)
	{
		try
		{
			byte[] data = Net_Util.getbytesFromUrl(new URL(urlString), null);
			// trim drops surrounding whitespace and line breaks before the text goes to
			// Vo_CheckFromSer.
			return new Vo_CheckFromSer(new String(data, "UTF-8").trim());
		} catch (Exception e)
		{
			// Wrapped as unchecked because the overridden method declares no checked exceptions.
			throw new RuntimeException(e);
		}
	}
}
