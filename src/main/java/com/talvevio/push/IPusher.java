/*
 * Keeps a Context for pushers, which schedule a notification from a trigger time and interval with
 * a click callback.
 */
package com.talvevio.push;

import android.content.Context;

public abstract class IPusher 
{
	private Context context = null;

	public IPusher(Context context) { this.context = context; }

	public Context getContext() { return context; }

	public abstract void push(long triggerAtTime, int interval, NotifyUtil.IOnNotifyClick onNotifyClick);
}
