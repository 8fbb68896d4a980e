/*
 * Ties one JumpGamer to the activity's life: it is built and set up right after the Unity player
 * in onCreate, and torn down in onDestroy or earlier through clearCurrActivity.
 */
package com.talvevio.jump;

import android.os.Bundle;

import com.talvevio.IUnityActivity;
import com.talvevio.IUnityGamer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏的启动Activity: creates the game's gamer, which the game's scripts reach through
 * getCurrActivity.
 */
public class JumpActivity extends UnityPlayerActivity implements IUnityActivity {
	private IUnityGamer gamer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gamer = new JumpGamer(this);
		gamer.onCreate(savedInstanceState);
	}

	@Override
	public IUnityGamer getCurrActivity() {
		return gamer;
	}

	@Override
	public void clearCurrActivity() {
		// Guard so a second call, such as onDestroy after an earlier clearCurrActivity, does
		// nothing.
		if (gamer != null) {
			gamer.onDestroy();
			gamer = null;
			IUnityGamer.currentGamer = null;
		}
	}

	@Override
	protected void onDestroy() {
		clearCurrActivity();
		super.onDestroy();
	}
}
