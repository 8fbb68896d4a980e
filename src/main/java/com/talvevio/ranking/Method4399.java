package com.talvevio.ranking;

import android.app.Activity;

import com.sj4399.gamesdk.FtnnGameSDK;

public class Method4399 
{
	private static Method4399 instance;
	/**
	 * Lazily created singleton. The SDK is initialised once with the first activity, and later
	 * activity arguments are ignored.
	 */
	public static Method4399 getInstance(Activity activity)
	{
		if(instance == null)
		{
			instance = new Method4399();
			instance.init(activity);
		}
		return instance;
	}
	
	private void init(Activity activity)
	{
		FtnnGameSDK.getInstance().init(activity);
	}
	
	public boolean userLoginState()
	{
		return FtnnGameSDK.getInstance().getUser() != null;
	}
	
	
	public void openLeaderboardUI(int lbId)
	{
		FtnnGameSDK.getInstance().showLeaderboard(lbId, null);
	}
	/**
	 * submit score to ranking list
	 * 
	 * @param lbId leaderboard id
	 * @param greaterBetter greater score is more better or not
	 * @param newScore new score
	 */
	public void submitScore(int lbId, boolean greaterBetter, int newScore)
	{
		// The SDK takes the score first and the leaderboard id second, the reverse of this
		// method's parameters.
		FtnnGameSDK.getInstance().submitScore(newScore, lbId, greaterBetter, null);
	}
}
