/*
 * Tests ComputerStream chains, where each stream wraps an inner one and builds its value from the
 * inner value. Chains are made directly with cjComputerStream and jionComputerStream, or by
 * ComputerStream_Priority, which is given a priority class and a package and wraps streams so that
 * the lowest priority ends up innermost. The chain helper prints a chain from the outside in, so
 * the nesting order can be compared as a string.
 */
package cn.elromex.common.computerStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** Computer stream chains, built by hand or in the order of a priority class. */
public class ComputerStreamTest {
	/** Priorities by stream class name: the lowest ends up innermost. */
	public static class Priority {
		/**
		 * The field names match the stream classes declared below, and the tests expect Outer,
		 * with the higher number, to wrap Inner.
		 */
		public static int Outer = 2;
		public static int Inner = 1;
	}

	static class Owner implements IHasComputerStream {
		/**
		 * Holds at most one stream, under the key score that the join test asks for.
		 */
		private final HashMap<String, ComputerStream> streams = new HashMap<String, ComputerStream>();

		Owner(ComputerStream stream) {
			if (stream != null) {
				streams.put("score", stream);
			}
		}

		@Override
		public HashMap<String, ComputerStream> getComputerStreams() {
			return streams;
		}
	}

	private static String chain(ComputerStream stream) {
		// Recurses through getComputerStream until it reaches null, so Inner wrapping Source
		// prints Inner>Source>.
		return stream == null ? "" : stream.getClass().getSimpleName() + ">" + chain(stream.getComputerStream());
	}

	@Test
	public void chainsAreBuiltAndValuesComeThroughThem() throws Exception {
		ComputerStream<String> source = new Source();
		// cjComputerStream builds an Inner around source from the class alone.
		ComputerStream<String> inner = (ComputerStream<String>) ComputerStream.cjComputerStream(Inner.class, source);
		assertEquals("Inner>Source>", chain(inner));
		assertEquals("[source]", inner.getValue());
		// A bare stream with no inner stream returns null.
		assertNull(new ComputerStream<String>().getValue());
		Outer outer = new Outer(null);
		// jionComputerStream hands back the outer stream, now wrapping inner, so its value gains a
		// second pair of brackets.
		assertSame(outer, ComputerStream.jionComputerStream(inner, outer));
		assertEquals("[[source]]", outer.getValue());
	}

	@Test
	public void priorityManagementWrapsInPriorityOrder() {
		ComputerStream_Priority priority = new ComputerStream_Priority(Priority.class, "cn.elromex.common.computerStream");
		ComputerStream chain = priority.PriorityManagement(new Source());
		assertEquals("Outer>Inner>Source>", chain(chain));
		assertEquals("[[source]]", chain.getValue());
		// A class name that does not exist yields null rather than an exception.
		assertNull(priority.cjComputerStream("cn.elromex.common.computerStream.Missing", new Source()));
	}

	@Test
	public void joinSortsTheOwnersByTheirStreamsPriority() {
		ComputerStream_Priority priority = new ComputerStream_Priority(Priority.class, "cn.elromex.common.computerStream");
		// The owner with no stream must be skipped; the other two end up wrapped in priority
		// order.
		List<IHasComputerStream> owners = Arrays.<IHasComputerStream>asList(new Owner(new Outer(null)),
				new Owner(new Inner(null)), new Owner(null));
		ComputerStream chain = priority.PriorityManagement_Jion("score", owners, new Source());
		assertEquals("Outer>Inner>Source>", chain(chain));
		// With no source stream the join gives null.
		assertNull(priority.PriorityManagement_Jion("score", owners, null));
	}
}

class Source extends ComputerStream<String> {
	@Override
	public String getValue() {
		return "source";
	}
}

class Inner extends ComputerStream<String> {
	public Inner(ComputerStream<String> inner) {
		super(inner);
	}

	@Override
	public String getValue() {
		// Wraps whatever the inner stream returns in brackets, so each level adds one pair.
		return "[" + super.getValue() + "]";
	}
}

/**
 * Outer differs from Inner only by class name, which gives it its own priority entry.
 */
class Outer extends Inner {
	public Outer(ComputerStream<String> inner) {
		super(inner);
	}
}
