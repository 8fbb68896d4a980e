/*
 * Static helpers for reading, writing, listing and deleting files on device storage and in the
 * app's assets. In exists and getFileInputStream, a path that starts with "/" is treated as a
 * filesystem file and anything else as an asset name. The text readers end every line with "\n".
 * The path-based ReadTxtFile returns an empty string rather than throwing when the file cannot be
 * read. No state is shared between the methods.
 */
package com.talvevio.tools;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.StringTokenizer;

/**
 * @FileName: FileCommon.java
 */
public class FileCommon {
	/**
	 * 读一个InputStream
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static String ReadTxtFile(InputStream is) throws IOException {
		String strAll = "";
		if (is != null) {
			// The caller keeps ownership of is: it is read to the end but not closed here.
			InputStreamReader inputReader = new InputStreamReader(is);
			BufferedReader bufReader = new BufferedReader(inputReader);
			while (true) {
				// readLine strips each line ending and "\n" is appended, so "a\r\nb" becomes
				// "a\nb\n".
				String line = bufReader.readLine();
				if (line == null)
					break;
				else
					strAll += line + "\n";
			}
		}
		return strAll;
	}

	/**
	 * 读一个文件
	 * @param strFilePath
	 * @return
	 */
	public static String ReadTxtFile(String strFilePath)
	{
		String strAll = "";

		File file = new File(strFilePath);
		// A directory gives the empty string; a missing path fails in FileInputStream, is logged
		// below, and also gives the empty string.
		if (file.isDirectory()) {
			Log.d("TestFile", "The File doesn't not exist.");
		} else {
			try {
				InputStream inputStream = new FileInputStream(file);

				if (inputStream != null) {
					InputStreamReader inputReader = new InputStreamReader(
							inputStream);
					BufferedReader bufReader = new BufferedReader(inputReader);
					try {
						while (true) {
							String line = bufReader.readLine();
							if (line == null)
								break;
							else
								strAll += line + "\n";
						}
					} finally {
						inputStream.close();
					}
				}
			} catch (FileNotFoundException e) {
				Log.d("TestFile", "The File doesn't not exist.");
			} catch (IOException e) {
				Log.d("TestFile", e.getMessage());
			}

		}
		return strAll;
	}

	/**
	 * 删除文件夹内的第一个文件
	 * @param dir
	 * @return
	 */
	public static boolean clearFiles(File dir) {
		boolean ret = false;
		if (dir.exists() && dir.isDirectory()) {
			// Only the first entry of the listing is deleted, and File.listFiles defines no order;
			// a non-empty subdirectory fails to delete and yields false.
			File[] files = dir.listFiles();
			if (files != null && files.length != 0) {
				ret = files[0].delete();
			}
		}
		return ret;
	}

	/**
	 * 复件文件
	 * @param is
	 * @param fName
	 * @throws IOException
	 */
	public static void copyFile(InputStream is, String fName) throws IOException {
		// Creates or truncates fName, then reads is to its end in 4 KB chunks, leaving is open for
		// the caller.
		FileOutputStream fos = new FileOutputStream(new File(fName));
		try {
			byte[] buf = new byte[1024 * 4];
			while (true) {
				int len = is.read(buf);
				if (len == -1)
					break;
				fos.write(buf, 0, len);
			}
			fos.flush();
		} finally {
			fos.close();
		}
	}

	/**
	 * 删除树根
	 * @param dir
	 */
	public static void deleteTree(File dir) {
		// Children are deleted before their parent, since File.delete refuses a non-empty
		// directory.
		if (dir.exists()) {
			if (!dir.isFile()) {
				// An unreadable directory lists as null.
				File[] files = dir.listFiles();
				for (int i = 0; files != null && i < files.length; i++) {
					deleteTree(files[i]);
				}
				dir.delete();
			} else
				dir.delete();
		}

	}

	/**
	 * 判断文件是否存在
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static boolean exists(Context context, String fileName) {
		return exists(context, fileName, "");
	}

	public static boolean exists(Context context, String fileName,
			String assetsDir) {
		// assetsDir is joined without a separator, so it must carry its own trailing slash:
		// "data/" plus "a.csv" looks up the asset data/a.csv.
		return fileName.startsWith("/") ? new File(fileName).exists()
				: isInAssets(context, assetsDir + fileName);
	}

	/**
	 * 获得一个文件流
	 * @param context
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public static InputStream getFileInputStream(Context context,
			String fileName) throws IOException {
		// The caller must close the returned stream.
		return fileName.startsWith("/") ? new FileInputStream(fileName)
				: context.getAssets().open(fileName);
	}

	/**
	 * 获得目标文件夹内的所有文件列表
	 * @param dir
	 * @param files
	 * @param filter
	 * @return
	 */
	public static int getFiles(File dir, List<File> files, FilenameFilter filter) {
		int result = 0;
		// The filter also sees directories, so a directory it rejects is not descended into. The
		// result counts only files found under dir, while files keeps growing across the recursive
		// calls.
		File[] temp = dir.listFiles(filter);
		if (temp != null) {
			for (File f : temp) {
				if (f.isDirectory()) {
					result += getFiles(f, files, filter);
				} else {
					files.add(f);
					result++;
				}
			}
		}
		return result;
	}

	/**
	 * 判断是否属于assets文件夹
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static boolean isInAssets(Context context, String fileName) {
		boolean result = true;

		try {
			// Opening the asset is the only existence test, and any IOException counts as absent.
			InputStream is = context.getAssets().open(fileName);
			Log.i("isInAssets", fileName);
			is.close();
		} catch (IOException ioe) {
			result = false;
		}
		return result;
	}

	/**
	 * new缓存数组并从文件载入
	 * @param fName
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static byte[] load2men(String fName) throws IOException,
			FileNotFoundException {
		FileInputStream fis = new FileInputStream(new File(fName));

		try {
			// For a regular file, available() gives its remaining length, which sets the buffer
			// size.
			byte[] b = new byte[fis.available()];
			// A single read may return fewer bytes than asked for.
			new DataInputStream(fis).readFully(b);
			return b;
		} finally {
			fis.close();
		}
	}

	/**
	 * 新建一个文件夹
	 * @param filePath
	 */
	public static void mkDir(String filePath) {
		Log.i("FileCommon.mkDir", filePath);
		if (new File(filePath).exists())
			return;

		// 第一次分割，用于去掉以"/"开头的字符串
		StringTokenizer st = new StringTokenizer(filePath, "/");

		// 用于组成目录用
		String path = "";

		// For "/sdcard/a/b" the tokens are sdcard, a and b: path starts as "sdcard/", then mkdirs
		// runs on "/sdcard/a/" and "/sdcard/a/b/". Every built path gets a leading "/", so a
		// relative input is created from the root. An empty filePath throws NoSuchElementException
		// here.
		path += st.nextToken();
		path += "/";

		while (st.hasMoreTokens()) {
			String name = st.nextToken();
			name += "/";
			path += name;
			File fpath = new File("/" + path);

			if (!fpath.exists()) {
				fpath.mkdirs();
			}
		}
	}

	/**
	 * 重命名文件夹
	 * @param file
	 * @param newName
	 * @return
	 */
	public static boolean reName(File file, String newName) {
		boolean flag = false;
		if (file != null && newName != null) {
			// The new name stays in the same parent directory, and renameTo reports failure by
			// returning false rather than throwing.
			String temp = file.getParent() + "/" + newName;
			File newFile = new File(temp);
			flag = file.renameTo(newFile);
		}
		return flag;
	}

	/**
	 * 保存到文件
	 * @param buffers
	 * @param fName
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void save2File(byte[] buffers, String fName)
			throws IOException, FileNotFoundException {
		// A null or empty buffer writes nothing and leaves any existing file untouched; otherwise
		// fName is overwritten.
		if (buffers != null && buffers.length > 0) {
			FileOutputStream fos = new FileOutputStream(fName);
			try {
				fos.write(buffers);
			} finally {
				fos.close();
			}
		}
	}

	/**
	 * 把对象保存到文件
	 * @param obj
	 * @param fullName
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void saveObj(Object obj, String fullName) throws IOException,
			FileNotFoundException {
		if (obj != null) {
			FileOutputStream fos = new FileOutputStream(fullName);
			try {
				// obj must be Serializable, or writeObject throws NotSerializableException.
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(obj); // 写对象
				oos.close();
			} finally {
				fos.close();
			}
		}
	}

}
