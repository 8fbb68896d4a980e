/*
 * Tests DBHelper storing VoTemplate subclasses in SQLite and VoTemplate filling fields from loose
 * JSON. Before each test a table for Item is created; the tests then write, update, query, delete
 * and clear rows, check the rules for creating tables and adding columns, and parse single objects
 * and arrays.
 */
package cn.elromex.common.sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VOs kept in SQLite by DBHelper, and VoTemplate's JSON parsing. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
	/**
	 * One field for each value type the tests round-trip through the database: text, integer, real
	 * and bytes, beside the id it inherits.
	 */
	public static class Item extends VoTemplate {
		private String name;
		private Integer count;
		private Double price;
		private byte[] data;

		@Override
		public VoTemplate nextInstance() {
			return new Item();
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getCount() {
			return count;
		}

		public void setCount(Integer count) {
			this.count = count;
		}

		public Double getPrice() {
			return price;
		}

		public void setPrice(Double price) {
			this.price = price;
		}

		public byte[] getData() {
			return data;
		}

		public void setData(byte[] data) {
			this.data = data;
		}
	}

	private DBHelper db;

	@Before
	public void open() {
		// createTable returns true here because the table does not yet exist when a test starts.
		db = DBHelper.getInstanceWithNew(RuntimeEnvironment.getApplication(), "test.db");
		assertTrue(db.createTable(new Item()));
	}

	private static Item item(String name, int count) {
		Item item = new Item();
		item.setName(name);
		item.setCount(count);
		item.setPrice(1.5);
		item.setData(new byte[] { 1, 2 });
		return item;
	}

	private List<VoTemplate> all() throws Exception {
		// Ordering by id makes the first saved row come first.
		return db.query(Item.class, "select * from Item order by id", null, new Item());
	}

	@Test
	public void itemsAreInsertedUpdatedQueriedAndDeleted() throws Exception {
		// saveOrUpdate inserts a VO without an id and sets the new id on it; the first row gets 1.
		Item bob = (Item) db.saveOrUpdate(item("bob", 3));
		db.saveOrUpdate(item("amy", 5));
		assertEquals(Long.valueOf(1), bob.getId());
		bob.setCount(4);
		// With its id set, the same VO is updated in place, so the row count stays at 2.
		db.saveOrUpdate(bob);

		List<VoTemplate> items = all();
		assertEquals(2, items.size());
		Item first = (Item) items.get(0);
		assertEquals("bob", first.getName());
		assertEquals(Integer.valueOf(4), first.getCount());
		assertEquals(Double.valueOf(1.5), first.getPrice());
		assertArrayEquals(new byte[] { 1, 2 }, first.getData());
		assertEquals(1, db.query(Item.class, "select * from Item where name=?", new String[] { "amy" }, new Item()).size());

		// del returns the number of rows removed, and -1 for a VO without an id.
		assertEquals(1, db.del(bob));
		assertEquals(-1, db.del(new Item()));
		// After one delete a single row remains, and clear reports 1.
		assertEquals(1, db.clear(Item.class));
		assertEquals(0, all().size());

		Item zero = item("zero", 1);
		// An id of 0 is treated like no id, so both VOs are inserted as new rows with increasing
		// ids.
		zero.setId(0L);
		Item other = item("other", 2);
		other.setId(0L);
		db.saveOrUpdate(zero);
		db.saveOrUpdate(other);
		assertTrue(other.getId() > zero.getId());
		assertEquals(2, all().size());
	}

	@Test
	public void tablesAreMadeOnceAndTakeNewColumns() {
		// A second create on an existing table, or a null VO, returns false.
		assertFalse(db.createTable(new Item()));
		assertFalse(db.createTable(null));
		assertTrue(db.addCol("Item", "note", DBHelper.DATATYPE_TEXT));
		// Adding a column that already exists returns false.
		assertFalse(db.addCol("Item", "note", DBHelper.DATATYPE_TEXT));
	}

	@Test
	public void jsonFillsOneVoOrAList() throws Exception {
		Item one = new Item();
		// Keys and values may be unquoted or single-quoted, a quoted number is trimmed before
		// parsing, and the id key is not filled from JSON.
		one.parse_json("{name:bob,count:' -7 ',price:2.5,id:9}");
		assertEquals("bob", one.getName());
		assertEquals(Integer.valueOf(-7), one.getCount());
		assertEquals(Double.valueOf(2.5), one.getPrice());
		assertNull(one.getId());
		// Unquoted values may hold spaces, and the space after a comma before a key is ignored.
		one.parse_json("{name:low price, price:3.5}");
		assertEquals("low price", one.getName());
		assertEquals(Double.valueOf(3.5), one.getPrice());

		// The static form parses an array, making one new VO per object from the template passed
		// in.
		List<VoTemplate> list = VoTemplate.parse_json("[{name:a,count:1},{name:b,count:2}]", new Item());
		assertEquals(2, list.size());
		assertEquals("b", ((Item) list.get(1)).getName());
		assertEquals(Integer.valueOf(2), ((Item) list.get(1)).getCount());
	}
}
