/*
 * Runs under Robolectric against the Jump layout activity_main. setUp builds a Screen activity.
 * Each test hands that activity, a Panel inflated with the same layout, or a plain Holder to the
 * fillID forms of Activity_Util and of its copy in com.talvevio.bingotest, then checks that fields
 * were matched to R.id names. The tests also fix traversalLayout's child-first order and R_Util's
 * lookups, where a badly formed name gives -1 but a missing field throws.
 */
package cn.elromex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevio.jump.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Public fields bound to views by id name, in both Activity_Util copies; R_Util lookups. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUtilTest {
	/**
	 * The package whose R classes R_Util searches, the same one as the imported R.
	 */
	private static final String PACKAGE = "com.talvevio.jump";

	/**
	 * Public, static and with no-arg construction, so Robolectric can create it as an activity.
	 */
	public static class Screen extends Activity {
		public Button b_start;
		public TextView tv_bingo_title;
		/** The view with this id is an ImageView, so it can't be bound here. */
		public Button iv_bg;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
		}
	}

	/**
	 * A view root for the fillID form that takes a view and a context; its children come from
	 * inflating activity_main into it.
	 */
	public static class Panel extends FrameLayout {
		public Button b_start;

		public Panel(Context context) {
			super(context);
		}
	}

	/**
	 * A plain object rather than a view, so its views must come from the root it is given.
	 * not_an_id matches no id and has to stay null.
	 */
	public static class Holder {
		public Button b_card1;
		public LinearLayout ll_telPanel;
		public TextView not_an_id;
	}

	private Screen screen;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so the layout is set before
		// any test looks up views.
		screen = Robolectric.buildActivity(Screen.class).setup().get();
	}

	@Test
	public void fillIdBindsTheActivitysFieldsInBothCopies() throws Exception {
		// fillID hands back the same activity it filled.
		assertSame(Activity_Util.fillID(screen), screen);
		assertEquals(R.id.b_start, screen.b_start.getId());
		assertEquals(R.id.tv_bingo_title, screen.tv_bingo_title.getId());
		assertNull(screen.iv_bg);

		// A fresh activity for the copy, so fields bound by the first call can't make these checks
		// pass.
		Screen other = Robolectric.buildActivity(Screen.class).setup().get();
		com.talvevio.bingotest.Activity_Util.fillID(other);
		assertEquals(R.id.b_start, other.b_start.getId());
		assertNull(other.iv_bg);
	}

	@Test
	public void theOtherFormsBindAViewOrAnObject() throws Exception {
		Panel panel = new Panel(screen);
		// Inflating with the panel as root attaches the layout's views as the panel's children.
		LayoutInflater.from(screen).inflate(R.layout.activity_main, panel);
		Activity_Util.fillID(panel, screen);
		assertEquals(R.id.b_start, panel.b_start.getId());
		// Cleared first, so the following assertNotNull shows the copy binds it again.
		panel.b_start = null;
		com.talvevio.bingotest.Activity_Util.fillID(panel, screen);
		assertNotNull(panel.b_start);

		final List<Object> got = new ArrayList<Object>();
		// Only the two calls with a listener add to got. Each binds b_card1 and ll_telPanel,
		// giving 2 + 2 = 4. A null listener is accepted.
		Holder fromView = (Holder) Activity_Util.fillID(screen, panel, new Holder(), v -> got.add(v));
		Holder fromScreen = (Holder) Activity_Util.fillID(screen, new Holder(), null);
		Holder copyFromView = (Holder) com.talvevio.bingotest.Activity_Util.fillID(screen, panel, new Holder(), v -> got.add(v));
		Holder copyFromScreen = (Holder) com.talvevio.bingotest.Activity_Util.fillID(screen, new Holder(), null);
		assertEquals(4, got.size());
		// Views come from the root that is passed: the panel for fromView, the activity's own
		// views for fromScreen.
		assertSame(panel.findViewById(R.id.b_card1), fromView.b_card1);
		assertSame(screen.findViewById(R.id.ll_telPanel), fromScreen.ll_telPanel);
		// Both copies, given the same root, return the very same view instances.
		assertSame(fromView.ll_telPanel, copyFromView.ll_telPanel);
		assertSame(fromScreen.b_card1, copyFromScreen.b_card1);
		assertNull(fromView.not_an_id);
	}

	@Test
	public void traversalReportsChildrenBeforeTheirParent() throws Exception {
		View root = screen.findViewById(R.id.rl_welcomePanel);
		final List<Object> order = new ArrayList<Object>();
		// rl_welcomePanel holds only b_start, so the order is child first, then the root: 2
		// entries.
		Activity_Util.traversalLayout(root, v -> order.add(v));
		assertEquals(2, order.size());
		assertSame(screen.findViewById(R.id.b_start), order.get(0));
		assertSame(root, order.get(1));

		order.clear();
		com.talvevio.bingotest.Activity_Util.traversalLayout(screen.findViewById(R.id.ll_bingoPanel), v -> order.add(v));
		// 19 counts ll_bingoPanel's descendants in activity_main plus the root itself, as in the
		// case above.
		assertEquals(19, order.size());
	}

	@Test
	public void rUtilLooksUpResourcesByNameInBothCopies() throws Exception {
		// Only the full "@type/name" form resolves. The bare name, or a name without "@", gives
		// -1.
		assertEquals(R.string.app_name, R_Util.getR_IntValue("@string/app_name", PACKAGE));
		assertEquals(R.string.app_name, com.talvevio.bingotest.R_Util.getR_IntValue("@string/app_name", PACKAGE));
		assertEquals(-1, R_Util.getR_IntValue("app_name", PACKAGE));
		assertEquals(-1, com.talvevio.bingotest.R_Util.getR_IntValue("string/app_name", PACKAGE));
		// By class name: field b_start of the id class. An unknown name or a null name gives -1.
		assertEquals(R.id.b_start, R_Util.getR_IntValueByClassName("b_start", "id", PACKAGE));
		assertEquals(R.id.b_start, com.talvevio.bingotest.R_Util.getR_IntValueByClassName("b_start", "id", PACKAGE));
		assertEquals(-1, R_Util.getR_IntValueByClassName("nothing", "id", PACKAGE));
		assertEquals(-1, com.talvevio.bingotest.R_Util.getR_IntValueByClassName(null, "id", PACKAGE));
		// getR_Fields returns every field of the named R inner class; the bingotest package's
		// layout class has exactly 1.
		assertEquals(R.layout.class.getFields().length, R_Util.getR_Fields("layout", PACKAGE).length);
		assertEquals(1, com.talvevio.bingotest.R_Util.getR_Fields("layout", "com.talvevio.bingotest").length);
	}

	/**
	 * Unlike the -1 cases, a well-formed reference to a field that doesn't exist throws.
	 */
	@Test(expected = NoSuchFieldException.class)
	public void anUnknownReferenceThrows() throws Exception {
		R_Util.getR_IntValue("@string/nothing", PACKAGE);
	}
}
