/*
 * Tests CsvLoader by turning a two-row CSV string into one map per row, keyed by the cleaned-up
 * header names. The Players subclass gives the loader a fresh Player for each row, which it fills
 * through setters, both from text and from a file written to a temporary folder. Empty or null
 * input, and a non-number given to an int field, are also checked.
 */
package com.talvevio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CSV text or file to maps, and to VOs through the caller's subclass. */
@RunWith(RobolectricTestRunner.class)
public class CsvLoaderTest {
	/**
	 * The header " Level" has a leading space, yet the test expects the key "level", so headers
	 * are trimmed as well as lower-cased.
	 */
	private static final String CSV = "Name, Level\nbob,3\namy,12\n";

	public static class Player {
		private String name;
		private int level;

		public void setName(String name) {
			this.name = name;
		}

		public void setLevel(int level) {
			this.level = level;
		}
	}

	/**
	 * creatVo supplies the new Player that each row is written into.
	 */
	static class Players extends CsvLoader<Player> {
		@Override
		protected Player creatVo() {
			return new Player();
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void textBecomesOneMapARowKeyedByTheLowerCasedHeader() {
		ArrayList<HashMap<String, String>> rows = CsvLoader.loadFromStr(CSV);
		assertEquals(2, rows.size());
		assertEquals("amy", rows.get(1).get("name"));
		assertEquals("12", rows.get(1).get("level"));
		// Empty text and a null path both give null, not an empty list.
		assertNull(CsvLoader.loadFromStr(""));
		assertNull(CsvLoader.load(null));
	}

	@Test
	public void textAndFilesBecomeVos() throws Exception {
		List<Player> players = new Players().loadStr2Vo(CSV);
		assertEquals("bob", players.get(0).name);
		assertEquals(12, players.get(1).level);

		// The file holds the same CSV, so row 0 is bob with level 3.
		File file = folder.newFile("players.csv");
		FileOutputStream out = new FileOutputStream(file);
		out.write(CSV.getBytes());
		out.close();
		assertEquals(3, new Players().load2Vo(file.getPath()).get(0).level);
	}

	@Test(expected = NumberFormatException.class)
	public void aNonNumberForAnIntSetterThrows() throws Exception {
		// "high" is given to setLevel(int), and parsing it as a number throws.
		new Players().loadStr2Vo("level\nhigh\n");
	}
}
