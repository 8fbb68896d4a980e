package com.talvevio.bingotest;

import java.lang.reflect.Field;

/**
 * 取产品的R信息
 */
public class R_Util {
	private static final String R = "R$";
	private static final String STRING = "@";
	private static final String STRING2 = "/";
	private static final String STRING3 = ".";

	/**
	 * 获取R下的各类型的所有变量
	 * 
	 * @param type
	 *            :drawable,id,...
	 * @param packName
	 * @return
	 */
	public static Field[] getR_Fields(String type, String packName) throws SecurityException, ClassNotFoundException {
		// Nested classes load by binary name. For example, type "id" and package com.example.app
		// give com.example.app.R$id.
		Class<?> clazz = Class.forName(packName + STRING3 + R + type);
		return clazz.getFields(); // 可获取public属性
	}

	/**
	 * 由资源引用字符串获取R中的值
	 * 
	 * @param str
	 *            :e.g. @string/app_name
	 * @param packName
	 *            :e.g. com.example.app
	 * @return -1:解析失败
	 */
	public static int getR_IntValue(String str, String packName) throws SecurityException, NoSuchFieldException,
			ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		// Only references like @string/app_name are parsed. Anything else returns -1.
		if (str.startsWith(STRING) && str.contains(STRING2)) {
			Class<?> clazz2;

			// 取类名
			str = packName + STRING3 + str.replace(STRING, R);
			String fieldName = str.substring(str.indexOf(STRING2) + STRING2.length(), str.length());
			str = str.substring(0, str.indexOf(STRING2));

			// 取常量名，并返回
			clazz2 = Class.forName(str);
			Field field2 = clazz2.getField(fieldName);
			return field2.getInt(null);
		}
		return -1;
	}

	/**
	 * Returns -1 instead of throwing when any argument is null or the lookup fails.
	 */
	public static int getR_IntValueByClassName(String className, String rSign, String packageName) {
		int r = -1;
		if (className != null && rSign != null && packageName != null) {
			try {
				r = Class.forName(packageName + STRING3 + R + rSign).getField(className).getInt(null);
			} catch (Exception e) {
			}
		}
		return r;
	}
}
