/*
 * Gets the ranking singleton for a bare Robolectric activity and checks what reaches each
 * leaderboard through the lines the SDK logs under its tag. The SDK's init line is stripped first,
 * so only the score and board calls are compared.
 */
package com.talvevio.ranking;

import static com.talvevio.GameTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.sj4399.gamesdk.FtnnGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login state, a leaderboard opened, scores submitted. */
@RunWith(RobolectricTestRunner.class)
public class Method4399Test {
	@Test
	public void scoresGoToTheirLeaderboard() {
		Method4399 ranking = Method4399.getInstance(Robolectric.buildActivity(Activity.class).get());
		assertFalse(ranking.userLoginState());

		// The board submitted with true keeps 120 over 80, and the one submitted with false keeps
		// 50 over 70; every submit logs a line showing the best score kept.
		ranking.submitScore(Ranking_R.leaderboard_id_modeT_d1, true, 120);
		ranking.submitScore(Ranking_R.leaderboard_id_modeT_d1, true, 80);
		ranking.submitScore(Ranking_R.leaderboard_id_modeL_d2, false, 50);
		ranking.submitScore(Ranking_R.leaderboard_id_modeL_d2, false, 70);
		ranking.openLeaderboardUI(Ranking_R.leaderboard_id_modeT_d1);
		assertEquals("leaderboard 79 best 120\nleaderboard 79 best 120\nleaderboard 18 best 50\n"
				+ "leaderboard 18 best 50\nshowLeaderboard 79 best 120\n",
				logs(FtnnGameSDK.TAG).replaceFirst("init [^\n]*\n", ""));
	}
}
