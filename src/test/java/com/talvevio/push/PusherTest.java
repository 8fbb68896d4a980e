/*
 * Schedules an offline push through Pusher_OffLine, fires its alarm by hand, and replays a reboot
 * with AlarmReceiver4Pusher.rebootAlarmTime. Results are read from Robolectric's alarm shadow and
 * the alarm_time preferences. The push saves its interval and each notification saves its time as
 * lastNotifyTime, and a reboot rebuilds the alarm from these saved values, setting none when no
 * interval was saved.
 */
package com.talvevio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvevio.GameTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The offline push, its alarm's notification, and the alarm set again after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class PusherTest {
	/**
	 * One hour, 3,600,000 ms, used both as the start offset and as the repeat interval.
	 */
	private static final int HOUR = 3600 * 1000;
	private Context context;
	private AlarmManager alarms;
	private ShadowAlarmManager shadowAlarms;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		shadowAlarms = shadowOf(alarms);
	}

	private SharedPreferences saved() {
		return context.getSharedPreferences("alarm_time", Context.MODE_PRIVATE);
	}

	@Test
	public void pushSetsARepeatingAlarmWhoseBroadcastNotifies() throws Exception {
		final List<Notification> shown = new ArrayList<Notification>();
		long at = System.currentTimeMillis() + HOUR;
		// The click callback is where the test collects each notification the alarm's broadcast
		// builds.
		new Pusher_OffLine(context).push(at, HOUR, new NotifyUtil.IOnNotifyClick() {
			@Override
			public void onNotifyClick(NotificationManager nm, Notification notification) {
				shown.add(notification);
			}
		});
		ShadowAlarmManager.ScheduledAlarm alarm = shadowAlarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(at, alarm.triggerAtTime);
		assertEquals(HOUR, alarm.interval);
		assertEquals(HOUR, saved().getInt("the_interval", -1));

		// Sending the PendingIntent delivers the broadcast the alarm would deliver, and idling the
		// looper lets the receiver run and notify exactly once.
		alarm.operation.send();
		GameTestSupport.idleMain();
		assertEquals(1, shown.size());
		assertTrue((shown.get(0).flags & Notification.FLAG_AUTO_CANCEL) != 0);
		long last = saved().getLong("lastNotifyTime", 0);
		assertTrue(last > 0);

		// Cancelling first ensures the next scheduled alarm is the one the reboot sets, expected
		// at the last notification time plus one interval.
		alarms.cancel(alarm.operation);
		AlarmReceiver4Pusher.rebootAlarmTime(context);
		assertEquals(last + HOUR, shadowAlarms.getNextScheduledAlarm().triggerAtTime);

		// A new push starts its own schedule: after a reboot its first alarm is still its start time.
		long later = System.currentTimeMillis() + 2 * HOUR;
		new Pusher_OffLine(context).push(later, HOUR, null);
		alarms.cancel(shadowAlarms.getNextScheduledAlarm().operation);
		AlarmReceiver4Pusher.rebootAlarmTime(context);
		assertEquals(later, shadowAlarms.getNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void rebootSetsNothingUnsavedAndAPastTimeNow() {
		AlarmReceiver4Pusher.rebootAlarmTime(context);
		// With no saved interval, the reboot sets no alarm.
		assertNull(shadowAlarms.getNextScheduledAlarm());

		// A start time of 1000 ms after the epoch is long past, and the trigger must not come
		// before now, so a past start is moved up to the present.
		saved().edit().putInt("the_interval", HOUR).putLong("theFirstNotifyBeginTime", 1000).commit();
		long before = System.currentTimeMillis();
		AlarmReceiver4Pusher.rebootAlarmTime(context);
		assertTrue(shadowAlarms.getNextScheduledAlarm().triggerAtTime >= before);

		// An interval of 0 is replaced by one day, 24 hours.
		AlarmReceiver4Pusher.setAlarmTime(context, before, 0);
		assertEquals(24 * HOUR, shadowAlarms.getNextScheduledAlarm().interval);
	}
}
