/*
 * Uses small public-field classes to fix how Generic's reflection helpers treat field types, names
 * and class hierarchies. It then runs Char_Util through the Upper subclass to see which fields get
 * rewritten in a single object, in a list and inside a map.
 */
package cn.elromex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reflective VO helpers, and Char_Util through a caller's subclass. */
@RunWith(RobolectricTestRunner.class)
public class GenericTest {
	/**
	 * age is an Integer here, so it doesn't match Other's String age.
	 */
	public static class Person {
		public String name;
		public Integer age;
	}

	/**
	 * Mixed field types for clear and copyVo: a String, a list, a boxed Double and a primitive
	 * int.
	 */
	public static class Other {
		public String name;
		public String age;
		public List<String> tags = new ArrayList<String>();
		public Double score = 1.5;
		public int count = 3;
	}

	/**
	 * Sub implements Runnable only through Base, to test the walk up the superclasses.
	 */
	static class Base implements Runnable {
		@Override
		public void run() {
		}
	}

	static class Sub extends Base {
	}

	/**
	 * Task reaches Runnable only through an extended interface.
	 */
	interface Task extends Runnable {
	}

	/** Upper-cases the name field only. */
	static class Upper extends Char_Util {
		Upper() {
			super("UTF-8");
		}

		@Override
		public boolean willProcess(Field field, Object fieldData) {
			return field.getName().equals("name");
		}

		@Override
		protected String process(String srcCodeType, String data) {
			return data.toUpperCase();
		}
	}

	private static Person person(String name, int age) {
		Person p = new Person();
		p.name = name;
		p.age = age;
		return p;
	}

	@Test
	public void clearNullsAllButStringsNumbersAndBooleans() {
		Other o = new Other();
		o.name = "a";
		// name keeps "a", tags and score become null, and the primitive count keeps its 3.
		Generic.clear(o);
		assertEquals("a", o.name);
		assertNull(o.tags);
		assertNull(o.score);
		assertEquals(3, o.count);
	}

	@Test
	public void fromSimpleJsonReadsEveryFieldByName() throws Exception {
		// With true, keys are looked up in upper case, so NAME and AGE fill name and age.
		Person p = (Person) Generic.fromSimpleJson(new JSONObject("{\"NAME\":\"bob\",\"AGE\":7}"), new Person(), true);
		assertEquals("bob", p.name);
		assertEquals(Integer.valueOf(7), p.age);
		Generic.fromSimpleJson(new JSONObject("{\"name\":\"amy\",\"age\":9}"), p, false);
		assertEquals("amy", p.name);
		try {
			// A key missing for any field throws JSONException instead of leaving that field
			// unset.
			Generic.fromSimpleJson(new JSONObject("{\"name\":\"amy\"}"), new Person(), false);
			assertTrue("a missing key throws", false);
		} catch (JSONException expected) {
		}
	}

	@Test
	public void copyVoCopiesSameNamedFieldsOfTheSameType() throws Exception {
		// name matches in both name and type and is copied. age is Integer in Person but String in
		// Other, so it stays null.
		Other o = (Other) Generic.copyVo(person("bob", 7), new Other());
		assertEquals("bob", o.name);
		assertNull(o.age);
	}

	@Test
	public void hasInterfaceLooksThroughSuperclassesAndSameComparesClasses() {
		assertTrue(Generic.hasInterface(new Sub(), Runnable.class));
		assertFalse(Generic.hasInterface(new Sub(), Comparable.class));
		// A superclass is accepted as well as an interface.
		assertTrue(Generic.hasInterface(new Sub(), Base.class));
		Task task = new Task() {
			@Override
			public void run() {
			}
		};
		// An interface inherited through another interface is found too.
		assertTrue(Generic.hasInterface(task, Runnable.class));
		// same compares exact classes. Two Persons match whatever they hold, while the anonymous
		// Task, an Other or null do not.
		assertFalse(Generic.same(task, new Person()));
		assertTrue(Generic.same(new Person(), person("x", 1)));
		assertFalse(Generic.same(new Person(), new Other()));
		assertFalse(Generic.same(new Person(), null));
	}

	@Test
	public void charUtilProcessesTheFieldsItsSubclassChooses() {
		// The Object cast picks the single-object overload rather than the map one.
		Person p = (Person) new Upper().processVoObject((Object) person("bob", 7));
		assertEquals("BOB", p.name);
		assertEquals(Integer.valueOf(7), p.age);
		List<Person> list = Arrays.asList(person("amy", 1), new Person());
		new Upper().processVoList(list);
		assertEquals("AMY", list.get(0).name);
		// The null name is left alone; passing it to process would throw on toUpperCase.
		assertNull(list.get(1).name);
		HashMap<String, Object> map = new HashMap<String, Object>();
		Person inMap = person("cy", 2);
		map.put("p", inMap);
		new Upper().processVoObject(map);
		// Map values are changed in place, and the map keeps the same instance.
		assertSame(inMap, map.get("p"));
		assertEquals("CY", inMap.name);
		// A null map gives null back.
		assertNull(new Upper().processVoObject((HashMap<String, Object>) null));
	}
}
