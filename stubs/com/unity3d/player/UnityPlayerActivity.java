/*
 * Stand-in for Unity's player activity (the host engine), which can't run here: a plain
 * Activity that the game's activity extends.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
