/*
 * Starts the jump game through GameTestSupport and calls its gamer through the IUnityGamer
 * interfaces, as the game's scripts would. It then checks what can be seen afterwards: Config
 * fields, analytics lines captured by Robolectric's log shadow, started intents, dialogs, and the
 * messages logged under UnityPlayer's tag. Only the update test needs the local GameServer, and it
 * stops the server in finally so the port is free for later tests.
 */
package com.talvevio;

import static com.talvevio.GameTestSupport.logs;
import static com.talvevio.GameTestSupport.startGame;
import static com.talvevio.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.talvevio.jump.JumpActivity;
import com.talvevio.jump.JumpGamer;
import com.talvevio.pay.Pay_R;
import com.tendcloud.tenddata.TalkingDataGA;
import com.talvevio.ycmsdk.R;
import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game's gamer, called as the game's scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class GamerTest {
	/**
	 * Gives the share test a fresh directory, where one image path is known to be absent and
	 * another can be made a real file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void startCreatesTheGamerAndClearEndsIt() {
		JumpActivity activity = startGame();

		// getCurrActivity returns the gamer object, not an Activity, and the static currentGamer
		// must be that same instance.
		IUnityGamer gamer = activity.getCurrActivity();
		assertTrue(gamer instanceof JumpGamer);
		assertSame(gamer, IUnityGamer.currentGamer);
		assertEquals("com.talvevio.jump", Config.gameId);
		assertEquals("1.0", Config.appVer);
		assertTrue(Pay_R.appInfo.containsKey("chinamobile"));
		String channel = activity.getString(com.talvevio.jump.R.string.tdga_CHANNELID);
		assertEquals(channel, Config.channel);
		// Analytics calls are read back as log text, so these assertions match substrings; passing
		// the whole log as the failure message shows what was actually sent.
		String analytics = logs(TalkingDataGA.TAG);
		assertTrue(analytics, analytics.contains("init " + activity.getString(com.talvevio.jump.R.string.tdga_APPID) + " " + channel));
		assertTrue(analytics, analytics.contains("onEvent PayInit {") && analytics.contains("Msg=100"));
		assertTrue(analytics, analytics.contains("onEvent handleMessage"));

		// Clearing must reset both the activity's reference and the static one; otherwise
		// currentGamer would still point at the ended gamer.
		activity.clearCurrActivity();
		assertNull(activity.getCurrActivity());
		assertNull(IUnityGamer.currentGamer);
	}

	@Test
	public void updateInfoIsWhatTheServerAnswered() throws Exception {
		GameServer server = GameTestSupport.startServer();
		try {
			final IUnityGamer_Plus gamer = (IUnityGamer_Plus) startGame().getCurrActivity();
			// The server info arrives asynchronously, so waitFor keeps pumping the main looper
			// until it is set, and fails after 30 seconds.
			waitFor(() -> gamer.update_getServerIP() != null);
			// The expected values are built from the port in the strings resource, the same port
			// the server was started on, so they follow whatever port that resource names.
			int port = GameTestSupport.serverPort();
			assertEquals("127.0.0.1:" + port, gamer.update_getServerIP());
			assertEquals("http://127.0.0.1:" + port + "/res/", gamer.update_getResService());
		} finally {
			server.stop();
		}
	}

	@Test
	public void noNetworkShowsTheDialogAndSendsOffLine() {
		JumpActivity activity = startGame();
		((IUnityGamer_Plus) activity.getCurrActivity()).detectConnected();

		// The test expects the offline path: a dialog that is showing, with the no-connection text
		// and an OK button, plus an offLine event with no parameters.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.toast_noConnect), shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertTrue(logs(TalkingDataGA.TAG).contains("onEvent offLine {}"));
	}

	@Test
	public void shareOpensAChooserWithTextOrTheImage() throws Exception {
		JumpActivity activity = startGame();
		IUnityGamer_Plus gamer = (IUnityGamer_Plus) activity.getCurrActivity();

		// A path to a file that does not exist makes share fall back to a plain text message with
		// no stream extra.
		gamer.share("title", "text", new File(folder.getRoot(), "none.png").getPath());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT, so each check unwraps it
		// first.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("text", send.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// newFile creates an empty file, and the test still expects the PNG type with that file's
		// URI, so share only needs the file to exist.
		File image = folder.newFile("shot.png");
		gamer.share("title", "text", image.getPath());
		send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void customEventsReachAnalytics() {
		IUnityGamer_Plus gamer = (IUnityGamer_Plus) startGame().getCurrActivity();
		// With one parameter, that parameter becomes a map key with a null value; with none, a
		// null map is sent, as the expected lines show.
		gamer.evt_send("level", "stage3");
		gamer.evt_send("boot");
		String analytics = logs(TalkingDataGA.TAG);
		assertTrue(analytics, analytics.contains("onEvent level {stage3=null}"));
		assertTrue(analytics, analytics.contains("onEvent boot null"));
	}

	@Test
	public void locationIsSentAsJsonOnlyWithAFix() {
		JumpActivity activity = startGame();
		IUnityGamer_Plus gamer = (IUnityGamer_Plus) activity.getCurrActivity();
		gamer.loc_Location();
		// Before any fix exists, nothing goes to Unity, so the log under its tag stays empty.
		assertEquals("", logs(UnityPlayer.TAG));

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.5);
		fix.setLongitude(121.25);
		// The looper is idled after the simulated fix so that any listener callbacks posted to it
		// have run before the second call.
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		GameTestSupport.idleMain();
		gamer.loc_Location();
		// The coordinates reach Unity as a JSON object passed to _OSCallBack.getLocation, one log
		// line per message.
		assertEquals("_OSCallBack.getLocation({\"latitude\":31.5,\"longitude\":121.25})\n", logs(UnityPlayer.TAG));
	}

	@Test
	public void forumAndMoreGamesOpenTheirPages() {
		JumpActivity activity = startGame();
		// bbs and moreGame are declared on IUnityGamer_Run, so the gamer is cast to that
		// interface; each call should start a VIEW intent for its page.
		IUnityGamer_Run gamer = (IUnityGamer_Run) activity.getCurrActivity();
		gamer.bbs();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://forum.example/", view.getDataString());
		gamer.moreGame();
		assertEquals("http://ads.example/", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
