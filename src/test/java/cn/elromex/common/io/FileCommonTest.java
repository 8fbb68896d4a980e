/*
 * Runs the same file and asset tests against two FileCommon classes, one in this package and one
 * in a tools package, through a parameterised runner that makes one test instance per class. The
 * call helper finds a static method by name and argument count through reflection, so both classes
 * are checked by one body of tests although they share no type. Each test works inside a temporary
 * folder that JUnit creates and removes, and bare names such as the json files are looked up among
 * the application's assets.
 */
package cn.elromex.common.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Files and assets, through each FileCommon copy in turn. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FileCommonTest {
	/**
	 * The name pattern labels each run with the class under test.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> copies() {
		return Arrays.asList(new Object[][] { { FileCommon.class }, { com.talvevio.tools.FileCommon.class } });
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The FileCommon class whose static methods this instance calls.
	 */
	private final Class<?> copy;
	private final Context context = RuntimeEnvironment.getApplication();

	public FileCommonTest(Class<?> copy) {
		this.copy = copy;
	}

	/** Calls the copy's static method of that name whose parameters take the arguments. */
	private Object call(String name, Object... args) throws Exception {
		for (Method m : copy.getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			// A method fits only when name and parameter count agree and each argument passes the
			// check below for its parameter.
			boolean fits = m.getName().equals(name) && types.length == args.length;
			for (int i = 0; fits && i < args.length; i++) {
				// Null fits any parameter and an int parameter passes this check for any argument,
				// since isInstance is false for primitive types; invoke then unboxes an Integer.
				// The first fitting method in getMethods order is the one called.
				fits = args[i] == null || types[i].isInstance(args[i]) || types[i] == int.class;
			}
			if (fits) {
				// Static methods are invoked with a null receiver.
				return m.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	@Test
	public void existsLooksAtPathsAndAssets() throws Exception {
		assertEquals(true, call("exists", context, "pay_uucun.json"));
		assertEquals(false, call("exists", context, "pay_none.json"));
		// The three-argument form adds the given prefix to the name, here reaching the same asset
		// as before.
		assertEquals(true, call("exists", context, "uucun.json", "pay_"));
		assertEquals(true, call("exists", context, folder.getRoot().getPath()));
		assertEquals(false, call("exists", context, path("none")));
		// An asset name opens a stream into the packaged asset rather than a file.
		InputStream asset = (InputStream) call("getFileInputStream", context, "pay_uucun.json");
		assertTrue(((String) call("ReadTxtFile", asset)).contains("uucun-app"));
	}

	@Test
	public void filesAreSavedCopiedReadAndRenamed() throws Exception {
		// Saving an empty array is expected to create no file at all.
		call("save2File", new byte[0], path("empty"));
		assertFalse(new File(path("empty")).exists());
		call("save2File", "one\r\ntwo".getBytes(), path("a.txt"));
		// ReadTxtFile rebuilds the text line by line, so CRLF becomes LF and the last line also
		// ends with a newline.
		assertEquals("one\ntwo\n", call("ReadTxtFile", path("a.txt")));
		// Reading a directory returns an empty string instead of throwing.
		assertEquals("", call("ReadTxtFile", folder.getRoot().getPath()));
		call("copyFile", new ByteArrayInputStream("copied".getBytes()), path("b.txt"));
		// load2men returns the file's bytes unchanged.
		assertArrayEquals("copied".getBytes(), (byte[]) call("load2men", path("b.txt")));
		InputStream in = (InputStream) call("getFileInputStream", context, path("b.txt"));
		assertEquals("copied\n", call("ReadTxtFile", in));
		in.close();
		// reName takes only the new name and keeps the file in its folder.
		assertEquals(true, call("reName", new File(path("b.txt")), "c.txt"));
		assertTrue(new File(path("c.txt")).exists());
		// saveObj writes with Java serialization, so a plain ObjectInputStream reads the list
		// back.
		call("saveObj", new ArrayList<String>(Arrays.asList("x")), path("obj"));
		ObjectInputStream objects = new ObjectInputStream(new FileInputStream(path("obj")));
		assertEquals(Arrays.asList("x"), objects.readObject());
		objects.close();
	}

	@Test
	public void foldersAreMadeListedClearedAndDeleted() throws Exception {
		String deep = path("d1/d2/d3");
		// mkDir creates the missing parent folders as well.
		call("mkDir", deep);
		assertTrue(new File(deep).isDirectory());
		new File(deep, "x.png").createNewFile();
		new File(path("d1"), "y.png").createNewFile();
		new File(path("d1"), "z.txt").createNewFile();
		List<File> found = new ArrayList<File>();
		FilenameFilter notTxt = (dir, name) -> !name.endsWith(".txt");
		// getFiles walks into subfolders and counts only files: the filter keeps x.png in d3 and
		// y.png in d1, drops z.txt, and the call returns the number it added to the list.
		assertEquals(2, call("getFiles", new File(path("d1")), found, notTxt));
		assertEquals(2, found.size());
		// clearFiles empties a folder but leaves the folder itself.
		assertEquals(true, call("clearFiles", new File(deep)));
		assertEquals(0, new File(deep).list().length);
		// deleteTree removes the folder with everything under it.
		call("deleteTree", new File(path("d1")));
		assertFalse(new File(path("d1")).exists());
	}
}
