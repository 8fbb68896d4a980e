/*
 * Offline push arms a local alarm: it sets the shared callback, schedules the repeating alarm,
 * then saves the schedule, which also clears the last delivery time.
 */
package com.talvevio.push;

import android.content.Context;

public class Pusher_OffLine extends IPusher 
{
	public Pusher_OffLine(Context context) { super(context); }

	@Override
	public void push(long triggerAtTime, int interval, NotifyUtil.IOnNotifyClick onNotifyClick)
	{
		AlarmReceiver4Pusher.setMsgIcon(onNotifyClick);
		AlarmReceiver4Pusher.setAlarmTime(getContext(), triggerAtTime, interval);
		AlarmReceiver4Pusher.saveAlarmTime4Reboot(getContext(), triggerAtTime, interval);
	}

}
