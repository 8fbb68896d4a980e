/*
 * Tests the UI helpers inside an activity Robolectric sets up before each test. Adapters built by
 * AdapterFactory and SimpleAdapterPlus are checked against a layout's views, AsynchronousDialog
 * instances are shown in and removed from a frame while a static stack tracks the top one,
 * NotificationSender is expected to post under one id so each send replaces the last, and
 * TextStyle is expected to turn [color] markers into coloured spans.
 */
package cn.elromex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvevio.jump.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adapters, in-layout dialogs, status-bar notifications and coloured text. */
@RunWith(RobolectricTestRunner.class)
public class UiTest {
	private Activity activity;

	@Before
	public void setUp() {
		// setup drives the activity through create, start and resume, so it can host views and
		// post notifications.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Shows each name in tv_bingo_title. */
	static class Names extends AdapterFactory<String> {
		Names(List<String> names) {
			super(names);
		}

		@Override
		protected List<Map<String, Object>> getData(Context context, List<String> voList) {
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			for (String name : voList) {
				Map<String, Object> row = new HashMap<String, Object>();
				row.put("name", name);
				data.add(row);
			}
			return data;
		}

		@Override
		protected HashMap<String, Integer> getFromTo(Context context) {
			// Maps the row key to the view id that shows it; AdapterPair exposes the same mapping
			// as parallel from and to arrays.
			HashMap<String, Integer> fromTo = new HashMap<String, Integer>();
			fromTo.put("name", R.id.tv_bingo_title);
			return fromTo;
		}
	}

	public static class Holder {
		/**
		 * The field is named like the view id, and the test expects getView to fill it with that
		 * view from the row layout.
		 */
		public TextView tv_bingo_title;
	}

	static class Rows extends SimpleAdapterPlus<Holder> {
		Rows(Context context, List<Map<String, Object>> data) {
			// Empty from and to arrays leave all binding to initView.
			super(context, data, R.layout.activity_main, new String[0], new int[0]);
		}

		@Override
		protected Holder getHolder() {
			return new Holder();
		}

		@Override
		protected void initView(Map<String, Object> data, Holder holder, View convertView) {
			// Runs for each row with a holder whose field already points at the row's view.
			holder.tv_bingo_title.setText("row " + data.get("name"));
		}
	}

	@Test
	public void adaptersBindTheirRowsToTheLayoutsViews() {
		Names names = new Names(Arrays.asList("bob", "amy"));
		BaseAdapter adapter = names.getInstance(activity, R.layout.activity_main);
		assertEquals(2, adapter.getCount());
		// Asks for the second row with no view to reuse, so a new one is inflated.
		View row = adapter.getView(1, null, null);
		assertEquals("amy", ((TextView) row.findViewById(R.id.tv_bingo_title)).getText().toString());
		AdapterFactory.AdapterPair pair = names.getAdapterPair(activity, R.layout.activity_main);
		assertEquals("name", pair.getFrom()[0]);
		assertEquals(R.id.tv_bingo_title, pair.getTo()[0]);

		Rows rows = new Rows(activity, new Names(Arrays.asList("bob", "amy")).getData(activity, Arrays.asList("bob", "amy")));
		View first = rows.getView(0, null, null);
		// The holder is kept as the row view's tag.
		Holder holder = (Holder) first.getTag();
		assertEquals("row bob", holder.tv_bingo_title.getText().toString());
		// Passing the first view back as convertView reuses it, and the same holder is refilled
		// with the second row.
		assertSame(first, rows.getView(1, first, null));
		assertEquals("row amy", holder.tv_bingo_title.getText().toString());
	}

	@Test
	public void dialogsShowInTheirFrameAndCloseFromTheTop() {
		// The frame takes the id the dialogs are given, so their layouts are added to it.
		FrameLayout frame = new FrameLayout(activity);
		frame.setId(R.id.ll_telPanel);
		activity.setContentView(frame);
		final List<String> events = new ArrayList<String>();
		AsynchronousDialogListener listener = new AsynchronousDialogListener() {
			@Override
			public void onShow(AsynchronousDialog dialog) {
				// onShow runs before the layout is added, so its parent is still null.
				events.add("show " + (dialog.getLayout().getParent() == null));
			}

			@Override
			public void onShowed(AsynchronousDialog dialog) {
				events.add("showed " + (dialog.getLayout().getParent() == frame));
			}

			@Override
			public void onDismiss(AsynchronousDialog dialog) {
				events.add("dismiss");
			}
		};
		AsynchronousDialog first = new AsynchronousDialog(activity, R.id.ll_telPanel, R.layout.activity_main, listener);
		// The second dialog has no listener, so only the first dialog's events are recorded.
		AsynchronousDialog second = new AsynchronousDialog(activity, R.id.ll_telPanel, R.layout.activity_main);
		first.show();
		// Showing a dialog that is already shown adds no second layout and no events, so the frame
		// ends with two children.
		first.show();
		second.show();
		assertEquals(2, frame.getChildCount());
		assertSame(second, AsynchronousDialog.DialogStack.peek());
		second.hide(true);
		// hide(true) makes the layout invisible but leaves it in the frame.
		assertEquals(View.INVISIBLE, frame.getChildAt(1).getVisibility());

		// Dismissing a dialog below the top leaves the top in place; DialogStack is static, so it
		// is shared by every dialog.
		first.dismiss();
		assertSame(second, AsynchronousDialog.DialogStack.peek());
		AsynchronousDialog.dismissTop();
		AsynchronousDialog.dismissTop();
		assertEquals(0, frame.getChildCount());
		assertNull(first.getLayout());
		assertNull(second.getLayout());
		// Only one dismiss is recorded because only the first dialog carries the listener.
		assertEquals("[show true, showed true, dismiss]", events.toString());
	}

	@Test
	public void notificationsReplaceEachOtherAndOpenTheSender() {
		NotificationSender sender = new NotificationSender(activity);
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The resource overload reads title and text from string resources and opens the sending
		// activity with the given flags.
		sender.send(R.drawable.p1, R.string.app_name, R.string.suc, Intent.FLAG_ACTIVITY_NEW_TASK);
		// Every send is expected to post under id 0.
		Notification shown = shadowOf(nm).getNotification(0);
		assertEquals(R.drawable.p1, shown.icon);
		assertEquals("Jump", shadowOf(shown).getContentTitle().toString());
		assertEquals(activity.getString(R.string.suc), shadowOf(shown).getContentText().toString());
		// The saved intent targets the activity passed to the sender.
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(activity.getClass().getName(), opens.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opens.getFlags());

		// The string, PendingIntent and null PendingIntent overloads all post under the same id,
		// so only the last notification remains.
		sender.send(R.drawable.p0, "title", "text", 0);
		sender.send(R.drawable.p0, R.string.app_name, R.string.fail,
				PendingIntent.getActivity(activity, 1, new Intent("open"), 0));
		sender.send(R.drawable.p0, "last", "text", (PendingIntent) null);
		assertEquals(1, shadowOf(nm).size());
		assertEquals("last", shadowOf(shadowOf(nm).getNotification(0)).getContentTitle().toString());
	}

	@Test
	public void textStyleColoursTheMarkedParts() {
		// The markers are dropped from the text and each marked part gets its own span, so bc
		// spans 1 to 3 and e starts at 4.
		CharSequence styled = TextStyle.getStyleTextCharSequence("a[color]bc[/color]d[color]e[/color]", Color.RED);
		assertEquals("abcde", styled.toString());
		Spanned spans = (Spanned) styled;
		ForegroundColorSpan[] found = spans.getSpans(0, styled.length(), ForegroundColorSpan.class);
		assertEquals(2, found.length);
		assertEquals(1, spans.getSpanStart(found[0]));
		assertEquals(3, spans.getSpanEnd(found[0]));
		assertEquals(4, spans.getSpanStart(found[1]));
		assertEquals(Color.RED, found[1].getForegroundColor());
		// Text without markers comes back unchanged, and the context overload reads its text from
		// a string resource first.
		assertEquals("plain", TextStyle.getStyleTextCharSequence("plain", Color.RED).toString());
		assertEquals("Jump", TextStyle.getStyleTextCharSequence(activity, R.string.app_name, Color.RED).toString());
	}
}
