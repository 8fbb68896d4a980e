/*
 * Resolves resource names to R constants by reflection. It loads the nested class
 * <package>.R$<type> and reads a static int field from it.
 */
package com.talvevio.bingotest;

import java.lang.reflect.Field;

/**
 * 取产品的R信息
 */
public class R_Util {
	private static final String RESOURCE_CLASS_PREFIX = "R$";
	private static final String REFERENCE_PREFIX = "@";
	private static final String SEPARATOR_SLASH = "/";
	private static final String DOT = ".";

	/**
	 * 获取R下的各类型的所有变量
	 * 
	 * @param type
	 *            :drawable,id,...
	 * @param packName
	 * @return
	 */
	public static Field[] getR_Fields(String type, String packName) throws SecurityException, ClassNotFoundException {
		Class<?> clazz = Class.forName(packName + DOT + RESOURCE_CLASS_PREFIX + type);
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
		// Example: "@string/app_name" with package com.example.app becomes
		// com.example.app.R$string/app_name. That is split at the slash into class
		// com.example.app.R$string and field app_name. A string without the @ prefix or a slash
		// gives -1; an unknown class or field throws.
		if (str.startsWith(REFERENCE_PREFIX) && str.contains(SEPARATOR_SLASH)) {
			Class<?> rClass;

			// 取类名
			str = packName + DOT + str.replace(REFERENCE_PREFIX, RESOURCE_CLASS_PREFIX);
			String fieldName = str.substring(str.indexOf(SEPARATOR_SLASH) + SEPARATOR_SLASH.length(), str.length());
			str = str.substring(0, str.indexOf(SEPARATOR_SLASH));

			// 取常量名，并返回
			rClass = Class.forName(str);
			Field field = rClass.getField(fieldName);
			return field.getInt(null);
		}
		return -1;
	}

	/**
	 * Unlike getR_IntValue, this never throws: null arguments or any lookup failure give -1.
	 */
	public static int getR_IntValueByClassName(String r_name, String type, String packageName) {
		int r = -1;
		if (r_name != null && type != null && packageName != null) {
			try {
				r = Class.forName(packageName + DOT + RESOURCE_CLASS_PREFIX + type).getField(r_name).getInt(null);
			} catch (Exception e) {
			}
		}
		return r;
	}
}
