package com.talvevio;

/**
 * Gives access to the current gamer and lets it be cleared.
 */
public interface IUnityActivity {
	IUnityGamer getCurrActivity();
	void clearCurrActivity();
}
