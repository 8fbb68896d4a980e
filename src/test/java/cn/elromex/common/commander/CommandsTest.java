/*
 * Tests the command executers: a CommandExecer asks each command in its list whether it will run
 * for the aimed command and runs only the first that answers yes, a CommandQuque runs its head
 * command and removes it, and the request and context-menu executers give the commands their
 * result code, result data or aimed object before asking them. Each test records what ran in the
 * shared list and compares its printed form.
 */
package cn.elromex.common.commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import cn.elromex.common.commander.menu.contextMenu.ContextMenuCmd;
import cn.elromex.common.commander.menu.contextMenu.ContextMenuCmdExcer;
import cn.elromex.common.commander.request.RequestCmd;
import cn.elromex.common.commander.request.RequestCmdExcer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The executers run the first command that will run, handing it what they hold. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {
	/**
	 * Filled by each command's run; JUnit makes a new test instance for every test method, so the
	 * list starts empty in each test.
	 */
	private final List<String> ran = new ArrayList<String>();

	/** Runs when the aimed command is its name. */
	class Named extends AbstractCommand {
		private final String name;

		Named(String name) {
			this.name = name;
		}

		@Override
		public boolean willRun() {
			// getCmd is the aimed command the executer hands over before calling willRun.
			return name.equals(getCmd());
		}

		@Override
		public void run() {
			ran.add(name);
		}
	}

	@Test
	public void onlyTheFirstCommandThatWillRunRuns() {
		CommandExecer execer = new CommandExecer();
		execer.getCmdList().add(new Named("save"));
		execer.getCmdList().add(new Named("load"));
		// The duplicate load command shows that only the first match runs, giving a single entry.
		execer.getCmdList().add(new Named("load"));
		execer.setAimCmd("load");
		execer.run();
		// No command is named quit, so this run adds nothing.
		execer.setAimCmd("quit");
		execer.run();
		assertEquals("[load]", ran.toString());
	}

	@Test
	public void theQueueRunsAndRemovesItsHead() {
		CommandQuque queue = new CommandQuque();
		// Running an empty queue is expected to do nothing and not throw.
		queue.run();
		queue.getQueue().add(new Named("a"));
		queue.getQueue().add(new Named("b"));
		Named c = new Named("c");
		// repace puts c at the head in place of a, so see returns c and a never runs.
		queue.repace(c);
		assertSame(c, queue.see());
		queue.run();
		queue.run();
		// The third run finds the queue already empty.
		queue.run();
		assertEquals("[c, b]", ran.toString());
		assertEquals(0, queue.getQueue().size());
	}

	@Test
	public void requestAndContextMenuExecutersHandOnWhatTheyHold() {
		final Intent data = new Intent("done");
		RequestCmdExcer requests = new RequestCmdExcer();
		requests.getCmdList().add(new RequestCmd(RuntimeEnvironment.getApplication()) {
			@Override
			public boolean willRun() {
				return getRequestResultCode() == RequestCmdExcer.RequestResultCode_Success;
			}

			@Override
			public void run() {
				ran.add(getResultData().getAction());
			}
		});
		// The result code is not yet success, so willRun is false and nothing is added.
		requests.run();
		requests.setRequestResultCode(RequestCmdExcer.RequestResultCode_Success);
		requests.setResultData(data);
		requests.run();

		ContextMenuCmdExcer menu = new ContextMenuCmdExcer();
		menu.getCmdList().add(new ContextMenuCmd(RuntimeEnvironment.getApplication()) {
			@Override
			public boolean willRun() {
				return getData() != null;
			}

			@Override
			public void run() {
				ran.add(getData().toString());
			}
		});
		// With no aimed object getData is null, so the command is skipped until setAimVo gives it
		// one.
		menu.run();
		menu.setAimVo("row 3");
		menu.run();
		assertEquals("[done, row 3]", ran.toString());
	}
}
