package cn.elromex.common;

public class StringUtil {

	/**
	 * 取字符串中的数字, e.g. " '-12' " gives "-12"; the minus sign is kept when it stands
	 * before the first digit.
	 */
	public static String getNumberString(String str) {
		StringBuffer sb = new StringBuffer();
		for (char c : str.toCharArray()) {
			if (Character.isDigit(c)) {
				sb.append(c);
			} else if (c == '-' && sb.length() == 0) {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
