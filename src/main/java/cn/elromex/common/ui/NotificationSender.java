/*
 * Posts status-bar notifications with a default sound. Each of the four send overloads leads to
 * the one taking strings and a PendingIntent. The resource-id forms resolve their text with
 * getString. The openFlag forms build an intent that reopens the context's own class, with the
 * given intent flags.
 */
package cn.elromex.common.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 
 * <p>
 * Title: 状态栏通知
 * </p>
 * <p>
 * Description: 状态栏通知
 * </p>
 * 
 */
public class NotificationSender
{

	private NotificationManager nm = null;

	private Context context = null;

	public NotificationSender(Context context)
	{
		this.nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.context = context;
	}

	public Context getContext()
	{
		return context;
	}

	public NotificationManager getNm()
	{
		return nm;
	}

	public void send(int iconResId, int titleResId, int contentResId,
			int openFlag)
	{
		// The intent targets the class of the stored context, so tapping the notification starts
		// that same component.
		Intent intent = new Intent(getContext(), getContext().getClass());
		intent.setFlags(openFlag);
		// Request code 0 and PendingIntent flags 0 are used each time.
		PendingIntent contentIntent = PendingIntent.getActivity(getContext(),
				0, intent, 0);
		send(iconResId, titleResId, contentResId, contentIntent);
	}

	public void send(int iconResId, int titleResId, int contentResId,
			PendingIntent contentIntent)
	{
		String title = getContext().getString(titleResId);
		String content = getContext().getString(contentResId);
		send(iconResId, title, content, contentIntent);
	}

	public void send(int iconResId, String title, String content, int openFlag)
	{
		Intent intent = new Intent(getContext(), getContext().getClass());
		intent.setFlags(openFlag);
		PendingIntent contentIntent = PendingIntent.getActivity(getContext(),
				0, intent, 0);
		send(iconResId, title, content, contentIntent);
	}

	public void send(int iconResId, String title, String content,
			PendingIntent contentIntent)
	{
		Notification notification = new Notification();
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.icon = iconResId;
		notification
				.setLatestEventInfo(getContext(), title, content, contentIntent);
		// Id 0 is used each time, so each new notification replaces the previous one rather than
		// adding another.
		nm.notify(0, notification);
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	public void setNm(NotificationManager nm)
	{
		this.nm = nm;
	}

}
