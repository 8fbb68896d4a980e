package cn.elromex.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class Activity_Util {

	/**
	 * 将Activity内容上的控件填充进Activity内部对应的变量上(反射实现)
	 * @param activity 要填充的Activity，同时用于获取包名
	 * @return 返回传入的Activity
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Activity fillID(Activity activity) throws IllegalArgumentException, IllegalAccessException {
		
		Class<? extends Activity> c = activity.getClass();
		// getFields returns only public fields, inherited ones included, so non-public fields are
		// never filled.
		Field[] fs = c.getFields();
		
		for(Field f : fs) {
			try {
				// Each field name is looked up as an "id" entry in the activity's package; any
				// exception while handling a field skips only that field and the loop goes on.
				int id = R_Util.getR_IntValueByClassName(f.getName(), "id", activity.getPackageName());
				View tmp = activity.findViewById(id);
				// When no view has that id, the field keeps its current value.
				if(tmp != null) {
					// If the field's type cannot hold this view, or the field is final, set throws
					// and that field is skipped.
					f.set(activity, tmp);
					Log.i("Activity_Util.fillID", f.getName());
				}
			} catch(Exception e) {
			}
		}
		
		return activity;
	}
	
	/**
	 * 将View内容上的控件填充进View内部对应的变量上(反射实现)
	 * @param v 要填充的View
	 * @param activity 用于获取包名
	 * @return 返回传入的View
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static View fillID(View v, Activity activity) throws IllegalArgumentException, IllegalAccessException {
		
		Class<? extends View> c = v.getClass();
		Field[] fs = c.getFields();
		
		for(Field f : fs) {
			try {
				int id = R_Util.getR_IntValueByClassName(f.getName(), "id", activity.getPackageName());
				// The search covers only v's subtree; the activity supplies just the package name.
				View tmp = v.findViewById(id);
				if(tmp != null) {
					f.set(v, tmp);
					Log.i("Activity_Util.fillID", f.getName());
				}
			} catch(Exception e) {
			}
		}
		
		return v;
	}

	/**
	 * 将View内容上的控件填充进对象内部对应的变量上(反射实现)
	 * @param activity 用于获取包名
	 * @param view 查找控件的View
	 * @param obj 映射类对象
	 * @param listener 每获取到一个控件时的回调
	 * @return 返回传入的对象
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Object fillID(Activity activity, View view, Object obj, IOnGet listener) throws IllegalArgumentException, IllegalAccessException {
		
		Class<?> c = obj.getClass();
		Field[] fs = c.getFields();
		for(Field f : fs) {
			try {
				int id = R_Util.getR_IntValueByClassName(f.getName(), "id", activity.getPackageName());
				View tmp = view.findViewById(id);
				if(tmp != null) {
					f.set(obj, tmp);
					
					// The listener is optional and is called only for views that were actually
					// assigned.
					if(listener != null) {
						listener.onGet(tmp);
					}
				}
			} catch(Exception e) {
			}
		}
		
		return obj;
	}
	
	/**
	 * 将Activity内容上的控件填充进对象内部对应的变量上(反射实现)
	 * @param activity 查找控件的Activity，同时用于获取包名
	 * @param obj 映射类对象
	 * @param listener 每获取到一个控件时的回调
	 * @return 返回传入的对象
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Object fillID(Activity activity, Object obj, IOnGet listener) throws IllegalArgumentException, IllegalAccessException {
		
		Class<?> c = obj.getClass();
		Field[] fs = c.getFields();
		for(Field f : fs) {
			try {
				int id = R_Util.getR_IntValueByClassName(f.getName(), "id", activity.getPackageName());
				View tmp = activity.findViewById(id);
				if(tmp != null) {
					f.set(obj, tmp);
					
					if(listener != null) {
						listener.onGet(tmp);
					}
				}
			} catch(Exception e) {
			}
		}
		
		return obj;
	}
	
	/**
	 * 遍历界面上所有的控件
	 * @param v 要遍历控件的父节点
	 * @param listener 控件对象的回调
	 * @throws Exception
	 */
	public static void traversalLayout(View v, IOnGet listener) throws Exception {
		// Children are reported before their parent, and the root is reported even when it is not
		// a ViewGroup.
		if(v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup)v;
			int childCount = vg.getChildCount();
			for(int i = 0 ; i < childCount ; i ++) {
				traversalLayout(vg.getChildAt(i), listener);
			}
		}
		
		// listener must not be null; an exception from it stops the whole traversal and
		// propagates.
		listener.onGet(v);
	}
	
	public static interface IOnGet {
		public void onGet(Object v) throws Exception;
	}
}
