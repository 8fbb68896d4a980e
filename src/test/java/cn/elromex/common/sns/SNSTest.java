/*
 * Checks SNS.isGetCode, which counts the SMS inbox messages whose body contains a given code. A
 * stub provider registered under the sms authority serves four fixed inbox rows, and the test
 * checks the count for a present and an absent code and that the cursors managed by the activity
 * stay open.
 */
package cn.elromex.common.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Inbox messages whose body holds the code are counted. */
@RunWith(RobolectricTestRunner.class)
public class SNSTest {
	/** The SMS provider, with an inbox of four messages. */
	public static class Sms extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// addRow needs one value per column, so the query is expected to ask for exactly four
			// columns with the body last.
			MatrixCursor cursor = new MatrixCursor(projection);
			// Only the inbox path returns rows; any other path gets an empty cursor.
			if ("/inbox".equals(uri.getPath())) {
				// Two bodies contain 4321, one is null and one lacks it, so the count for 4321 is
				// 2 and the null body must be passed over without failing.
				cursor.addRow(new Object[] { 1, "1065", null, "Your code is 4321" });
				cursor.addRow(new Object[] { 2, "1065", null, null });
				cursor.addRow(new Object[] { 3, "138", null, "hello" });
				cursor.addRow(new Object[] { 4, "1065", null, " 4321 again " });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void countsTheInboxMessagesHoldingTheCode() {
		// Registers the stub under the sms authority so queries for sms URIs reach it.
		Robolectric.setupContentProvider(Sms.class, "sms");
		// A fully set-up activity is needed because the code queries through it and its managed
		// cursors are checked afterwards.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(2, SNS.isGetCode(activity, "4321"));
		assertEquals(0, SNS.isGetCode(activity, "9999"));
		// The activity queries its managed cursors again when it restarts, so none may be closed.
		for (Cursor managed : shadowOf(activity).getManagedCursors()) {
			assertFalse(managed.isClosed());
		}
	}
}
