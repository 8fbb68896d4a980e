package com.talvevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.talvevio.jump.JumpActivity;
import com.talvevio.jump.JumpGamer;
import com.talvevio.pay.Pay_R;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Job 1: the launcher activity starts the game's gamer and ends it. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	static String logs(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void startCreatesTheGamerAndClearEndsIt() {
		ActivityController<JumpActivity> controller = Robolectric.buildActivity(JumpActivity.class).setup();
		JumpActivity activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();

		IUnityGamer gamer = activity.getCurrActivity();
		assertTrue(gamer instanceof JumpGamer);
		assertSame(gamer, IUnityGamer.currentGamer);
		assertEquals("com.talvevio.jump", Config.gameId);
		assertEquals("1.15", Config.appVer);
		assertTrue(Pay_R.appInfo.containsKey("chinamobile"));
		String analytics = logs(TalkingDataGA.TAG);
		assertTrue(analytics, analytics.contains("init null null"));
		assertTrue(analytics, analytics.contains("onEvent PayInit {") && analytics.contains("Msg=100"));
		assertTrue(analytics, analytics.contains("onEvent handleMessage"));

		activity.clearCurrActivity();
		assertNull(activity.getCurrActivity());
		assertNull(IUnityGamer.currentGamer);
	}
}
