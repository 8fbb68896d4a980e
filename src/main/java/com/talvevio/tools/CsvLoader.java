/*
 * Parses comma-separated text into rows of header-keyed maps and, through a subclass, into lists
 * of objects filled by their setters. load reads a file via FileCommon.ReadTxtFile and passes the
 * text to loadFromStr. load2Vo and loadStr2Vo hand those maps to toVo, which asks creatVo for one
 * new object per row. There is no quoting or escaping: every comma splits a cell.
 */
package com.talvevio.tools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @FileName: CsvLoader.java
 */
public abstract class CsvLoader<T>{
	private final static String COMMA = ",";
	private final static String LINE_BREAK = "\n";
	private final static String SET = "set";

	/**
	 * Must return a new instance on each call, since toVo fills one object per row and keeps it.
	 */
	protected abstract T creatVo();
	
	/**
	 * 读某一个文件并转化为Map的List
	 * @param fName
	 * @return
	 */
	public static ArrayList<HashMap<String, String>> load(String fName) {
		ArrayList<HashMap<String, String>> arrayList = null;
		/**
		 * 读CSV文档全部内容为字符串
		 */
		if(fName != null){
			String strAll = FileCommon.ReadTxtFile(fName);
			arrayList = loadFromStr(strAll);
		}
		return arrayList;
	}
	 /**
	  *把字符串转化为Map的List
	  * @param strCsv
	  * @return
	  */
	public static ArrayList<HashMap<String, String>> loadFromStr(String strCsv) {
		if (strCsv != null && strCsv.length() > 0) {
			ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
			// String.split drops trailing empty strings, so a final newline adds no row, and a row
			// such as "1," yields only one cell.
			String[] strings = strCsv.split(LINE_BREAK);
			List<String[]> arr = new ArrayList<String[]>();

			for (int i = 0; i < strings.length; i++) {
				arr.add(strings[i].split(COMMA));
				// Maps are created up front so that data row i fills arrayList entry i-1.
				if (i > 0)
					arrayList.add(new HashMap<String, String>());
			}
			 //转化为Map对象
			for (int i = 1; i < arr.size(); i++) {
				String[] s = arr.get(i);

				// Cells past the header's have no key and are left out.
				for (int j = 0; j < s.length && j < arr.get(0).length; j++) {
					// Keys are lower-cased and trimmed, and values are kept as-is: header
					// "Id,Name" with row "1,a" gives {id=1, name=a}.
					String key = arr.get(0)[j].toLowerCase().trim();
					String value = s[j];

					arrayList.get(i - 1).put(key, value);
				}
			}
			return arrayList;
		}
		// Null or empty text gives null, which toVo turns into an empty list.
		return null;
	}
	/**
	 * 
	 * @param maps
	 * @return
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private List<T> toVo(ArrayList<HashMap<String, String>> maps) throws IllegalAccessException, InvocationTargetException {

		List<T> vos = new ArrayList<T>();
		if(maps != null && maps.size() > 0){
			for(int i = 0; i < maps.size(); i++){
				T t = creatVo();
					Method[] ms = t.getClass().getMethods();
					for (Method m : ms) {
						String name = m.getName();
						// Every public method whose name starts with set is tried, inherited ones
						// included, so setName reads the key "name".
						if (name.startsWith(SET)) {
							String tmpkey = name.substring(SET.length(), name.length());
							String key = tmpkey.toLowerCase().trim();
							String value = maps.get(i).get(key);
							// A row without that column leaves the property untouched.
							if (value != null) {
								String typeName = m.getParameterTypes()[0].getName().toLowerCase();
								// Type names are matched loosely: both int and java.lang.Integer
								// contain "int" and go through Integer.parseInt, which throws
								// NumberFormatException on non-numeric text, while other types
								// receive the raw string.
								if (typeName.contains("int"))
									m.invoke(t, Integer.parseInt(value));
								else
									m.invoke(t, value);
							}
						}
					}
					vos.add(t);
			}
		
		}
		return vos;
	}
	
	/**
	 * 读某一个csv文件并转化为Vo(bean)的List
	 * @param fName
	 * @return
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws IllegalArgumentException 
	 */
	public List<T> load2Vo(String fName) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		
		//读CSV文档全部内容为字符串
		ArrayList<HashMap<String, String>> list = CsvLoader.load(fName);
		
		//转化为相应的Vo
		return toVo(list);
	}
	/**
	 * 把字符串转化为Vo(bean)的List
	 * @param strCsv
	 * @return
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws IllegalArgumentException 
	 */
	public List<T> loadStr2Vo(String strCsv) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		
		//读CSV文档全部内容为字符串
		ArrayList<HashMap<String, String>> list = CsvLoader.loadFromStr(strCsv);
		
		//转化为相应的Vo
		return toVo(list);
	}
}
