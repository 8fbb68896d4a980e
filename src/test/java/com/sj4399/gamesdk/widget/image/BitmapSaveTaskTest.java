/*
 * Runs BitmapSaveTask on the calling thread, then decodes the written file with the platform's
 * BitmapFactory and samples one pixel, so the test proves the output is a readable PNG and not
 * just that some file exists.
 */
package com.sj4399.gamesdk.widget.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The bitmap is written as a PNG into the cache's folder, only when the cache is on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapSaveTaskTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savesAPngUnderTheKeysNameWhenTheCacheIsOn() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// A solid fill means the sampled pixel gives the same colour wherever it is read in the
		// 4x4 image.
		bitmap.eraseColor(Color.RED);
		e cache = new e(folder.newFolder(), true);
		new BitmapSaveTask(cache, "http://img/1.png", bitmap).run();
		Bitmap saved = BitmapFactory.decodeFile(new File(cache.b, cache.e("http://img/1.png")).getPath());
		assertEquals(Color.RED, saved.getPixel(2, 2));

		e off = new e(folder.newFolder(), false);
		new BitmapSaveTask(off, "http://img/1.png", bitmap).run();
		// An empty listing shows that, with the flag false, nothing at all was written, not even
		// an empty file.
		assertEquals(0, off.b.list().length);
	}
}
