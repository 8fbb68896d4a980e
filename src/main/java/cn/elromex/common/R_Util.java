/*
 * Resolves Android resource ids by reflection on an app's nested R classes, whose names take the
 * form prefix + ".R$" + type.
 */
package cn.elromex.common;

import java.lang.reflect.Field;

public class R_Util {

	private static final String DOT = ".";

	private static final String REFERENCE_PREFIX = "@";

	private static final String RESOURCE_CLASS_PREFIX = "R$";

	private static final String SEPARATOR_SLASH = "/";

	public static Field[] getR_Fields(String type, String appImportPrefix)
			throws SecurityException, ClassNotFoundException {
		String rClassName = appImportPrefix + DOT + R_Util.RESOURCE_CLASS_PREFIX
				+ type;
		Class<?> R_Class = Class.forName(rClassName);
		return R_Class.getFields();
	}

	public static int getR_IntValue(String strR_Value, String appImportPrefix)
			throws SecurityException, NoSuchFieldException,
			ClassNotFoundException, IllegalArgumentException,
			IllegalAccessException {
		int ret = -1;
		if (strR_Value.startsWith(R_Util.REFERENCE_PREFIX)
				&& strR_Value.contains(R_Util.SEPARATOR_SLASH)) {
			strR_Value = appImportPrefix
					+ DOT
					+ strR_Value.replace(REFERENCE_PREFIX,
							R_Util.RESOURCE_CLASS_PREFIX);
			int nPoint = strR_Value.indexOf(R_Util.SEPARATOR_SLASH) + 1;
			String resourceName = strR_Value.substring(nPoint,
					strR_Value.length());
			Class<?> R_Class = Class.forName(strR_Value.substring(0,
					strR_Value.indexOf(R_Util.SEPARATOR_SLASH)));
			ret = R_Class.getField(resourceName).getInt(null);
		}
		return ret;
	}

	/**
	 * Unlike getR_IntValue, this returns -1 instead of throwing when an argument is null or any
	 * reflection step fails.
	 */
	public static int getR_IntValueByClassName(final String r_name,
			final String type, final String appImportPrefix) {
		if (r_name != null && type != null && appImportPrefix != null)
			try {
				String rClassName = appImportPrefix + DOT + R_Util.RESOURCE_CLASS_PREFIX
						+ type;
				return Class.forName(rClassName).getField(r_name).getInt(null);
			} catch (Exception ex) {
			}
		return -1;
	}

}
