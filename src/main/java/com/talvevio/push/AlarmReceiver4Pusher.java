/*
 * Schedules a repeating wake-up alarm that broadcasts a private action, turns each delivery into
 * an app notification, and keeps enough state in preferences to rebuild the schedule later. The
 * caller first stores the notification callback in the static field, then arms the alarm and saves
 * its first time and interval. Each broadcast calls NotifyUtil with that callback and records the
 * delivery time. The reboot path reads the saved interval, first time and last delivery time to
 * choose the next trigger.
 */
package com.talvevio.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class AlarmReceiver4Pusher extends BroadcastReceiver 
{
	/**
	 * The preference file and keys are shared by the save, reboot and receive paths, so renaming
	 * one breaks the others.
	 */
	private static final String SharedPreferencesName_ALARM_TIME = "alarm_time";
	private static final String THE_FIRST_NOTIFY_BEGIN_TIME = "theFirstNotifyBeginTime";
	private static final String THE_INTERVAL = "the_interval";
	private static final String LAST_NOTIFY_TIME = "lastNotifyTime";
	
	private static final String ANDROID_ALARM_DEMO_ACTION = "android.alarm.demo.action";
	/**
	 * One day in milliseconds, 86,400,000, which still fits in an int.
	 */
	private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;
	/**
	 * Shared between the static setup call and each receiver instance; while it is null, a
	 * broadcast records the time but the notification is dropped.
	 */
	private static NotifyUtil.IOnNotifyClick onNotifyClick = null;
	
	public AlarmReceiver4Pusher() { }
	
	/**
	 * Rebuilds the alarm from stored values, such as after a restart. Nothing is scheduled unless
	 * a positive interval was saved (default -1). The next time is the last notify time plus the
	 * interval, or the saved first time if no notification of this schedule has fired yet.
	 */
	public static void rebootAlarmTime(Context context) 
	{
		SharedPreferences preferences = context.getSharedPreferences(
				SharedPreferencesName_ALARM_TIME, Context.MODE_PRIVATE);
		
		int interval = preferences.getInt(THE_INTERVAL, -1);
		Log.w("rebootAlarmTime", "interval = " + interval);
		if (interval > 0) 
		{
			// A stored 0 means nothing has fired since the last save. For example, a last time of
			// 1,000 and an interval of 3,600,000 give 3,601,000.
			long nextAlarmTime = preferences.getLong(LAST_NOTIFY_TIME, 0);
			if (nextAlarmTime == 0) 
				nextAlarmTime = preferences.getLong(THE_FIRST_NOTIFY_BEGIN_TIME, 0);
			else 
				nextAlarmTime = nextAlarmTime + interval;
			
			// A time that has already passed becomes now, so the alarm fires at once instead of
			// being skipped.
			if (nextAlarmTime <= System.currentTimeMillis()) 
				setAlarmTime(context, System.currentTimeMillis(), interval);
			else 
				setAlarmTime(context, nextAlarmTime, interval);
		}
	}

	public static void saveAlarmTime4Reboot(Context context, long triggerAtTime, int interval)
	{
		SharedPreferences preferences = context.getSharedPreferences(
				SharedPreferencesName_ALARM_TIME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The requested first time; a new schedule forgets when the earlier one last fired.
		editor.putLong(THE_FIRST_NOTIFY_BEGIN_TIME, triggerAtTime);
		editor.putInt(THE_INTERVAL, interval);
		editor.remove(LAST_NOTIFY_TIME);
		editor.commit();
	}
	
	public static void setAlarmTime(Context context, long triggerAtTime, int interval) 
	{
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ANDROID_ALARM_DEMO_ACTION);
		// The same request code 0 and the same action with FLAG_CANCEL_CURRENT replace any earlier
		// pending intent, so each call replaces the previous alarm rather than adding another.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		// A zero or negative interval repeats daily.
		if (interval <= 0) 
			interval = DAY_MILLIS;
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, interval, sender);
	}

	public static void setMsgIcon(NotifyUtil.IOnNotifyClick ioNotifyClick) 
	{
		onNotifyClick = ioNotifyClick;
	}

	/**
     * 接受广播事件
     */
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// Other actions delivered to this receiver are ignored.
		if (ANDROID_ALARM_DEMO_ACTION.equals(intent.getAction())) 
		{
			NotifyUtil.addAppNotify(context, onNotifyClick);
			
			SharedPreferences preferences = context.getSharedPreferences(
					SharedPreferencesName_ALARM_TIME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// Stored in wall-clock milliseconds, the same base as the trigger time, so the reboot
			// path can add the interval to it.
			editor.putLong(LAST_NOTIFY_TIME, System.currentTimeMillis());
			editor.commit();
		}
	}

}
