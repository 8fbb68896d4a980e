/*
 * Works on objects through their public fields, as returned by getFields, to reset, fill and copy
 * them. Also tests class ancestry by walking interfaces and superclasses and comparing class
 * names.
 */
package cn.elromex.common;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class Generic {

	public static void clear(Object v) {
		if(v != null) {
			Field[] fields = v.getClass().getFields();
			
			for(Field f : fields) {
				try {
					// Fields of type String, Integer, Float or Boolean are kept and any other type
					// is set to null. A primitive or final field that rejects null is skipped by
					// the empty catch.
					if(willClear(f.getType())) {
						f.set(v, null);
					}
				} catch (Exception e) {
				}
			}
			return ;
		}
		
		return ;
	}
	
	public static Object fromSimpleJson(JSONObject json, Object o, boolean toUpperCase) throws JSONException, IllegalArgumentException, IllegalAccessException {
		Field[] fields = o.getClass().getFields();
		for(Field f : fields) {
			// JSONObject.get throws for a missing key, so one absent name stops the fill with the
			// earlier fields already set. With toUpperCase, a field userName reads key USERNAME.
			f.set(o, json.get(toUpperCase ? f.getName().toUpperCase() : f.getName()));
		}
		
		return o;
	}
	public static Object copyVo(Object srcVo, Object destVo) throws IllegalArgumentException, IllegalAccessException {
		Field[] srcFields = srcVo.getClass().getFields();
		Field[] destFields = destVo.getClass().getFields();
		for(Field sf : srcFields) {
			for(Field df : destFields) {
				try {
					// Every source field is compared with every destination field. A same-named
					// pair with incompatible types throws, and only that pair is skipped.
					if(sf.getName().compareTo(df.getName()) == 0) {
						df.set(destVo, sf.get(srcVo));
					}
				} catch (Exception e) {
				}
			}
		}
		
		return destVo;
	}
	
	/**
	 * 判断对象是否继承或者实现了某个接口或类
	 * @param object
	 * @param targetClass
	 * @return
	 */
	public static boolean hasInterface(Object object, Class<?> targetClass) {
		return hasInterface_Recursive(object.getClass(), targetClass);
	}
	
	/**
	 * 判断某个类是否继承或者实现了某个接口或类
	 * @param srcClass
	 * @param targetClass
	 * @return
	 */
	public static boolean hasInterface_Recursive(Class<?> srcClass, Class<?> targetClass) {
		boolean found = false;
		// Recursion ends at null or Object, so an interface, whose superclass is null, bottoms out
		// there, and Object as the target always gives false.
		if(srcClass != null && targetClass != null && !same_Obj_Class(srcClass, Object.class)) {
			Class<?>[] c = srcClass.getInterfaces();
			found = same_Obj_Class(srcClass, targetClass);
			
			for(int i = 0 ; i < c.length ; i ++) {
				// An interface's own superinterfaces are searched too.
				if(hasInterface_Recursive(c[i], targetClass)) {
					found = true;
					break;
				}
			}
			
			return found ? found : hasInterface_Recursive(srcClass.getSuperclass(), targetClass);
		}
		
		return found;
	}
	
	public static boolean same(Object o1, Object o2) {
		if(o1 != null && o2 != null) {
			// Compares the runtime classes; null on either side gives false.
			return same_Obj_Class(o1.getClass(), o2.getClass());
		}
		
		return false;
	}
	
	public static boolean same_Obj_Class(Class<?> c1, Class<?> c2) {
		if(c1 != null && c2 != null) {
			// getName, as anonymous and local classes have no canonical name.
			return c1.getName().compareTo(c2.getName()) == 0;
		}
		
		return false;
	}
	
	private static boolean willClear(Class<?> v) {
		boolean jude = false;
		jude = jude || v.getName().compareTo(String.class.getName()) != 0;
		jude = jude && v.getName().compareTo(Integer.class.getName()) != 0;
		jude = jude && v.getName().compareTo(Float.class.getName()) != 0;
		jude = jude && v.getName().compareTo(Boolean.class.getName()) != 0;
		
		return jude;
	}
}
