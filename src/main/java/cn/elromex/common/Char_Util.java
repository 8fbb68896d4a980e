/*
 * Runs a subclass's process step over the public String fields of value objects, whether they are
 * passed singly, in a list or as map values. Each field is first offered to willProcess. Only
 * String fields it accepts are replaced in place by process(codeType, value).
 */
package cn.elromex.common;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class Char_Util {

	private String codeType = null;
	
	public Char_Util(String codeType) {
		this.codeType = codeType;
	}
	
	/**
	 * 判断是否处理该变量以及结果集
	 * @param field
	 * @param fieldData
	 * @return
	 */
	public abstract boolean willProcess(Field field, Object fieldData);
	
	/**
	 * 处理数据
	 * @param srcCodeType
	 * @param data
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	protected abstract String process(String srcCodeType, String data) throws UnsupportedEncodingException;
	
	public List<?> processVoList(List<?> list) {
		for(Object vo : list) {
			processVoObject(vo);
		}
		return list;
	}
	
	public Object processVoObject(Object o) {
		if(o != null) {
			Field[] fields = o.getClass().getFields();
			for(Field f : fields) {
				try {
					//获取字段数据
					//只判断String类型
					Object fieldData = f.get(o);
					// willProcess is called for every public field, String or not. If it accepts a
					// null String, toString throws, and the catch prints the error and moves on to
					// the next field.
					boolean ret = willProcess(f, fieldData);
					if(f.getType().getName().compareTo(String.class.getName()) == 0 && ret) {
						f.set(o, process(codeType, fieldData.toString()));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return o;
		}
		
		return o;
	}
	
	public HashMap<String, Object> processVoObject(HashMap<String, Object> map) {
		if(map != null) {
			// A null map yields null. Values go through the Object overload because getValue is
			// typed Object.
			Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
			while(iter.hasNext()) {
				Map.Entry<String, Object> entry = iter.next();
				//处理后对象地址不变
				entry.setValue(processVoObject(entry.getValue()));
			}
			
			return map;
		}
		
		return null;
	}
}
