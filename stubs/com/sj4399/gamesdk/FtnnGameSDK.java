/*
 * Stand-in for the 4399 game SDK (sign-in and leaderboards), a service that is not rebuilt here.
 * Nobody is signed in; scores are kept in memory, the best one per leaderboard.
 */
package com.sj4399.gamesdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class FtnnGameSDK {
	public static final String TAG = "FtnnGameSDK";

	/** Told the best score of a leaderboard after a submit. */
	public interface Callback {
		void onResult(int leaderboardId, int bestScore);
	}

	private static FtnnGameSDK instance = null;
	private final HashMap<Integer, Integer> bestScores = new HashMap<Integer, Integer>();

	public static synchronized FtnnGameSDK getInstance() {
		if (instance == null) {
			instance = new FtnnGameSDK();
		}
		return instance;
	}

	public void init(Activity activity) {
		Log.i(TAG, "init " + activity.getPackageName());
	}

	/** The signed-in user; nobody can sign in here. */
	public Object getUser() {
		return null;
	}

	public void submitScore(int score, int leaderboardId, boolean greaterBetter, Callback callback) {
		Integer best = bestScores.get(leaderboardId);
		if (best == null || (greaterBetter ? score > best : score < best)) {
			best = score;
			bestScores.put(leaderboardId, best);
		}
		Log.i(TAG, "leaderboard " + leaderboardId + " best " + best);
		if (callback != null) {
			callback.onResult(leaderboardId, best);
		}
	}

	public void showLeaderboard(int leaderboardId, Callback callback) {
		Log.i(TAG, "showLeaderboard " + leaderboardId + " best " + bestScores.get(leaderboardId));
	}
}
