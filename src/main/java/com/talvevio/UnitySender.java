/*
 * Passes a string message to the named method of a named Unity game object through UnityPlayer.
 */
package com.talvevio;

import com.unity3d.player.UnityPlayer;

/**
 * 向Unity发送消息
 */
public class UnitySender {
	public void UnitySendMessage(String gameObject, String method, String message) {
		UnityPlayer.UnitySendMessage(gameObject, method, message);
	}
}
