/*
 * Plays one whole session under Robolectric and prints what happened instead of asserting. It
 * starts the local GameServer and the game, waits for the update info, then sends an event, a
 * location fix, a share, a forum open and a lottery launch. At the end it dumps every message
 * logged under UnityPlayer's tag.
 */
package com.talvevio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.talvevio.bingo.BingoActivity;
import com.talvevio.jump.JumpActivity;
import com.talvevio.jump.R;
import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host's part, as Unity would play it: starts the game's activity, calls the gamer as the
 * game's scripts do, opens the lottery, and prints what Unity was sent.
 * Run it with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void playTheHost() throws Exception {
		GameServer server = GameTestSupport.startServer();
		try {
			JumpActivity activity = GameTestSupport.startGame();
			final IUnityGamer_Plus gamer = (IUnityGamer_Plus) activity.getCurrActivity();
			// Waiting here ensures the printed update server is the server's answer rather than
			// null.
			GameTestSupport.waitFor(() -> gamer.update_getServerIP() != null);

			gamer.evt_send("level_start", "1");
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(39.9);
			fix.setLongitude(116.4);
			shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
			GameTestSupport.idleMain();
			gamer.loc_Location();
			// The screenshot path does not exist, so the printed share is the text-only kind.
			gamer.share("Jump", "My best jump", "/no/screenshot.png");
			System.out.println("shared: " + shadowOf(activity).getNextStartedActivity()
					.getParcelableExtra(Intent.EXTRA_INTENT));
			System.out.println("update server: " + gamer.update_getServerIP());
			((IUnityGamer_Run) gamer).bbs();
			System.out.println("forum: " + shadowOf(activity).getNextStartedActivity().getDataString());

			Intent lottery = new Intent(activity, BingoActivity.class);
			// The lottery text travels as an extra keyed by the choujiangtext string resource,
			// which is the key the lottery screen is opened with.
			lottery.putExtra(activity.getString(R.string.choujiangtext), "Pick a card to win a prize!");
			Robolectric.buildActivity(BingoActivity.class, lottery).setup();
			System.out.println("lottery says: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

			System.out.print("Unity was sent:\n" + GameTestSupport.logs(UnityPlayer.TAG));
		} finally {
			// Stopping in finally frees the port even when a step throws.
			server.stop();
		}
	}
}
