/*
 * Builds a bare notification with the default sound that clears when tapped, and passes it with
 * the NotificationManager to a caller-supplied callback. addAppNotify never posts it, so only a
 * callback can display it.
 */
package com.talvevio.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotifyUtil 
{
	/**
	 * 构建应用通知并交给回调处理
	 */
	public static void addAppNotify(Context context, NotifyUtil.IOnNotifyClick onNotifyClick) 
	{
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.audioStreamType = Notification.STREAM_DEFAULT;
		//点击后消除
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		// With no callback, the built notification is discarded.
		if (onNotifyClick != null) 
			onNotifyClick.onNotifyClick(nm, notification);
	}
	
	/**
	 * Subclasses receive the preset notification and decide what to fill in and whether to post
	 * it.
	 */
	public abstract static class IOnNotifyClick 
	{
		public abstract void onNotifyClick(NotificationManager nm, Notification notification);
	}
	
}
