/*
 * Stores values in the default SharedPreferences under keys taken from string resources. A
 * collection is kept as one string in which each item is followed by SEPARATOR; add2Collections,
 * delFromCollections and getCollections all rely on that layout. occur records a first-use
 * timestamp that checkOccur reads back, with -1 meaning none is recorded. Every write commits
 * synchronously.
 */
package cn.elromex.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class Preferences_Util {
	private static final String SEPARATOR = "@@@@@";

	public static void add2Collections(Context context, int id, String... items) {
		List<String> list = getList(context, id, items);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String key = context.getString(id);
		Editor editor = sp.edit();
		StringBuffer values = new StringBuffer();
		for (String item : list) {
			values.append(item).append(SEPARATOR);
		}
		editor.putString(key, values.toString());
		editor.commit();
	}

	public static void addString(Context context, int id, String value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String key = context.getString(id);
		Editor editor = sp.edit();
		editor.remove(key);
		editor.putString(key, value);
		editor.commit();
	}

	public static long checkOccur(Context context, int id) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return checkOccur(sp, context.getString(id));
	}

	public static long checkOccur(SharedPreferences sp, String key) {
		return sp.getLong(key, -1);
	}

	public static boolean del(Context context, int id) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String key = context.getString(id);
		boolean ret = false;
		if (sp.contains(key)) {
			Editor editor = sp.edit();
			editor.remove(key);
			editor.commit();
			ret = true;
		}
		return ret;
	}

	public static void delFromCollections(Context context, int id, String[] items) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String key = context.getString(id);
		String values = sp.getString(key, "");
		// Example: for stored "a@@@@@b@@@@@", removing "a" gives "@@@@@b@@@@@" after the replace
		// and "b@@@@@" once the prefix is cut. Every non-overlapping match is removed.
		for (String item : items) {
			// A leading SEPARATOR lets every stored item be matched whole, the first one included.
			values = (SEPARATOR + values).replace(SEPARATOR + item + SEPARATOR, SEPARATOR).substring(SEPARATOR.length());
		}
		Editor editor = sp.edit();
		editor.putString(key, values);
		editor.commit();
	}

	/**
	 * Drops the trailing SEPARATOR before splitting. When nothing is stored, splitting "" yields
	 * one empty string rather than an empty array. The result is null only if something throws.
	 */
	public static String[] getCollections(Context context, int id) {
		String[] items = null;
		try {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			String key = context.getString(id);
			String values = sp.getString(key, "");
			if (values.endsWith(SEPARATOR)) {
				values = values.substring(0, values.length() - SEPARATOR.length());
			}
			items = values.split(SEPARATOR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return items;

	}

	private static List<String> getList(Context context, int id, String[] items) {
		List<String> list = new ArrayList<String>();
		String[] tmp = getCollections(context, id);
		for (String item : items) {
			list.add(item);
		}
		for (String str : tmp) {
			list.add(str);
		}
		return list;
	}

	public static String getString(Context context, int id, String default_val) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getString(context.getString(id), default_val);
	}

	public static long occur(Context context, int id) {
		return occur(context, id, false);
	}

	public static long occur(Context context, int id, boolean replace) {
		return occur(context, context.getString(id), replace);
	}

	/**
	 * Writes the current time only when no time is stored or replace is true, then returns the
	 * stored time. Repeated calls without replace therefore keep returning the first timestamp.
	 */
	public static long occur(Context context, String key, boolean replace) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		if ((checkOccur(sp, key) < 0) || replace) {
			Editor editor = sp.edit();
			editor.putLong(key, System.currentTimeMillis());
			editor.commit();
		}
		return checkOccur(sp, key);
	}
}
