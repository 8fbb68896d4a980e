/*
 * Exercises the timing helpers: TimeLength and MultiTimeLength measure elapsed milliseconds from a
 * mark, SpeedTester logs a start line and a finish line, and Timer repeats runInLoop on its own
 * thread until told to stop.
 */
package cn.elromex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvevio.GameTestSupport;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TimeLength, MultiTimeLength, SpeedTester and Timer. */
@RunWith(RobolectricTestRunner.class)
public class TimingTest {
	@Test
	public void timeLengthMeasuresFromItsMark() {
		TimeLength t = new TimeLength();
		assertEquals(0, t.getTimeLen());
		assertFalse(t.hasMark());
		// Marking half a second in the past gives an elapsed time of at least 500;
		// getTimeLenAndMark then re-marks at the current time, so the next reading is under 500.
		t.mark(System.currentTimeMillis() - 500);
		assertTrue(t.getTimeLenAndMark() >= 500);
		assertTrue(t.getTimeLen() < 500);
		t.reset();
		assertEquals(0, t.getTimeLen());

		MultiTimeLength m = new MultiTimeLength();
		// An unmarked id reads -1 from both getters, and marking id 1 leaves id 2 unmarked.
		assertEquals(-1, m.getTimeLen(1));
		assertEquals(-1, m.getTimeLenAndMark(1));
		m.mark(1);
		assertTrue(m.getTimeLenAndMark(1) >= 0);
		assertEquals(-1, m.getTimeLen(2));
	}

	@Test
	public void speedTesterLogsTheStartAndTheTimeTaken() {
		SpeedTester.startTest("load").done();
		String log = GameTestSupport.logs("[load]SpeedTester");
		// (?s) lets the pattern span the two log lines, each of which starts with a bracketed
		// number.
		assertTrue(log, log.matches("(?s)\\[\\d+\\]start\\.\\.\\.\n\\[\\d+\\]read finish in \\d+ ms\n"));
	}

	@Test
	public void timerRunsItsLoopUntilStopped() throws Exception {
		final AtomicInteger runs = new AtomicInteger();
		Timer timer = new Timer(50) {
			@Override
			protected void runInLoop() {
				runs.incrementAndGet();
			}
		};
		timer.start();
		// The loop waits for two runs but gives up after ten seconds, so a stuck timer fails the
		// assertion instead of hanging the test.
		long end = System.currentTimeMillis() + 10000;
		while (runs.get() < 2 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		timer.setRunning(false);
		// join waits at most a second for the thread to leave its loop after setRunning(false).
		timer.join(1000);
		assertFalse(timer.isAlive());
		assertTrue(runs.get() >= 2);
	}
}
