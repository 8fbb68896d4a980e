/*
 * Stand-in for the 4399 game SDK's image disk cache, which can't be had here: its folder, its
 * on-switch and the file name it gives a key. The SDK's short names are kept.
 */
package com.sj4399.gamesdk.widget.image;

import java.io.File;

public class e {
	/** The cache's folder. */
	final File b;
	/** Whether the disk cache is on. */
	final boolean c;

	public e(File folder, boolean enabled) {
		this.b = folder;
		this.c = enabled;
	}

	/** The file name for a key: its hash in hex, safe for any key. */
	String e(String key) {
		return Integer.toHexString(key.hashCode());
	}
}
