/*
 * Checks Map_Util on a two-entry map. traversal returns how many entries it visited and lets a
 * listener's exception escape. hashMap2List returns just the map's values.
 */
package cn.elromex.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** Map_Util's traversal and hashMap2List. */
public class MapUtilTest {
	@Test
	public void traversalVisitsEveryEntryAndListTakesTheValues() throws Exception {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("a", 1);
		map.put("b", 2);
		final int[] sum = { 0 };
		// Values sum to 1 + 2 = 3, so each entry reached the listener exactly once.
		assertEquals(2, new Map_Util<String, Integer>().traversal(map, e -> sum[0] += e.getValue()));
		assertEquals(3, sum[0]);

		List<Integer> buffer = new ArrayList<Integer>();
		buffer.add(9);
		List<Integer> values = new Map_Util<String, Integer>().hashMap2List(map, buffer);
		// Sorted because HashMap order is not fixed. The 9 already in buffer is absent from the
		// result.
		Collections.sort(values);
		assertEquals("[1, 2]", values.toString());
	}

	@Test(expected = IllegalStateException.class)
	public void aListenersExceptionEndsTheWalk() throws Exception {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("a", 1);
		// The exception is not caught inside traversal; it reaches the test.
		new Map_Util<String, Integer>().traversal(map, e -> {
			throw new IllegalStateException();
		});
	}
}
