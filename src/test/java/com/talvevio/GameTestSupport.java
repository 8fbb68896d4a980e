package com.talvevio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvevio.jump.JumpActivity;
import com.talvevio.jump.R;

import gameserver.GameServer;

import java.net.URL;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as the host does, and reads what it logged. */
public final class GameTestSupport {

	public static JumpActivity startGame() {
		JumpActivity activity = Robolectric.buildActivity(JumpActivity.class).setup().get();
		idleMain();
		return activity;
	}

	public static void idleMain() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every message logged under the tag, a line each. */
	public static String logs(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	/** Runs the main looper until the condition holds, for at most 30 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			idleMain();
			Thread.sleep(20);
		}
	}

	/** The game's server stand-in, started at the port of the URLs in strings.xml. */
	public static GameServer startServer() throws Exception {
		GameServer server = new GameServer(serverPort());
		server.start();
		return server;
	}

	public static int serverPort() throws Exception {
		return new URL(RuntimeEnvironment.getApplication().getString(R.string.updataInfo_url)).getPort();
	}
}
