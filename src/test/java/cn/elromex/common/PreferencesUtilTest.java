/*
 * Checks, against the application context Robolectric supplies, that Preferences_Util stores a
 * string under a resource key, keeps a newest-first list of strings, and records the time
 * something first occurred. Each test reads back what it wrote through the same static helpers, so
 * the assertions pin down the return values a caller can rely on.
 */
package cn.elromex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talvevio.jump.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Strings, collections and occurrence times kept in the default preferences. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void stringsAreAddedReadAndDeleted() {
		// The default comes back only while the key holds no value, so this check relies on the
		// key being unset when the test starts.
		assertEquals("none", Preferences_Util.getString(context, R.string.share, "none"));
		// A second add replaces the first rather than appending, so the read returns the later
		// value.
		Preferences_Util.addString(context, R.string.share, "v1");
		Preferences_Util.addString(context, R.string.share, "v2");
		assertEquals("v2", Preferences_Util.getString(context, R.string.share, "none"));
		// del reports whether a value was there: true while the key holds one, false once it is
		// gone.
		assertTrue(Preferences_Util.del(context, R.string.share));
		assertFalse(Preferences_Util.del(context, R.string.share));
	}

	@Test
	public void collectionsAddNewItemsFirstAndDeleteWholeItems() {
		// One call may add several items; the later call's item is then placed ahead of them,
		// giving c, b, ab.
		Preferences_Util.add2Collections(context, R.string.tel, "b", "ab");
		Preferences_Util.add2Collections(context, R.string.tel, "c");
		assertArrayEquals(new String[] { "c", "b", "ab" }, Preferences_Util.getCollections(context, R.string.tel));
		// Deletion matches whole items, so removing b leaves ab in place.
		Preferences_Util.delFromCollections(context, R.string.tel, new String[] { "b", "c" });
		assertArrayEquals(new String[] { "ab" }, Preferences_Util.getCollections(context, R.string.tel));
	}

	@Test
	public void occurKeepsTheFirstTimeUnlessReplaced() throws Exception {
		// -1 means no time has been recorded for the key yet.
		assertEquals(-1, Preferences_Util.checkOccur(context, R.string.ok));
		long first = Preferences_Util.occur(context, R.string.ok);
		// The pause makes any second timestamp differ, so an equal result proves the first one was
		// kept.
		Thread.sleep(5);
		assertEquals(first, Preferences_Util.occur(context, R.string.ok));
		// Passing true overwrites the stored time with a later one, which checkOccur then returns.
		long replaced = Preferences_Util.occur(context, R.string.ok, true);
		assertTrue(replaced > first);
		assertEquals(replaced, Preferences_Util.checkOccur(context, R.string.ok));
	}
}
