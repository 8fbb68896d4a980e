/*
 * Checks that IActionInAsynchronous runs action on another thread and passes its result to onDone,
 * or the exception it throws to onFail. The listener pushes what it gets onto a blocking queue so
 * the test thread can wait for it.
 */
package cn.elromex.common.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The action runs on its own thread and reports onDone, or onFail when it throws. */
public class IActionInAsynchronousTest {
	/**
	 * Capacity four is more than the two results the test expects.
	 */
	private final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);
	private final IActionInAsynchronous.IOnDone<String> report = new IActionInAsynchronous.IOnDone<String>() {
		@Override
		public void onDone(String response) {
			// Appending the thread name lets the test prove the callback did not run on the test
			// thread.
			results.add(response + " on " + Thread.currentThread().getName());
		}

		@Override
		public void onFail(Exception e) {
			results.add(e);
		}
	};

	@Test
	public void theResultOrTheFailureIsReported() throws Exception {
		new IActionInAsynchronous<String>(report) {
			@Override
			protected String action() {
				return "done";
			}
		}.actionInThread();
		// poll waits up to ten seconds and returns null on timeout, which makes the next line
		// fail.
		String done = (String) results.poll(10, TimeUnit.SECONDS);
		assertTrue(done, done.startsWith("done on "));
		assertFalse(done.equals("done on " + Thread.currentThread().getName()));

		final Exception failure = new IllegalStateException();
		new IActionInAsynchronous<String>(report) {
			@Override
			protected String action() throws Exception {
				throw failure;
			}
		}.actionInThread();
		// The very exception thrown is reported, not a wrapper around it.
		assertEquals(failure, results.poll(10, TimeUnit.SECONDS));
	}
}
