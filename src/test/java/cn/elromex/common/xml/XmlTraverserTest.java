/*
 * Walks a layout resource with XmlTraverser, which for each start tag gives the tag name and the
 * parser positioned there to CommandExecer_XT. Two commands, one for Button and one for
 * RelativeLayout tags, record the tag name and android:id resource value they see, in document
 * order.
 */
package cn.elromex.common.xml;

import static org.junit.Assert.assertEquals;

import android.content.res.XmlResourceParser;

import com.talvevio.jump.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each start tag runs the command named by it, with the parser on that tag. */
@RunWith(RobolectricTestRunner.class)
public class XmlTraverserTest {
	@Test
	public void eachStartTagRunsItsCommand() throws Exception {
		final List<String> seen = new ArrayList<String>();
		CommandExecer_XT execer = new CommandExecer_XT();
		// Each command captures its own tag; the loop variable is final so the anonymous class can
		// use it.
		for (final String tag : new String[] { "Button", "RelativeLayout" }) {
			execer.getCmdList().add(new Cmd_XT() {
				@Override
				public boolean willRun() {
					return tag.equals(getCmd());
				}

				@Override
				public void run() {
					XmlResourceParser parser = getXmlResourceParser();
					// The parser is still on the start tag, so name and attributes belong to that
					// tag; a tag with no id reads 0.
					seen.add(parser.getName() + " " + parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0));
				}
			});
		}
		new XmlTraverser(execer).traverse(RuntimeEnvironment.getApplication().getResources().getLayout(R.layout.activity_main));
		// The expected count and positions depend on the layout's contents, so changing that
		// layout changes these numbers.
		assertEquals(8, seen.size());
		assertEquals("Button " + R.id.b_card1, seen.get(0));
		assertEquals("RelativeLayout " + R.id.rl_welcomePanel, seen.get(6));
		assertEquals("Button " + R.id.b_start, seen.get(7));
	}
}
