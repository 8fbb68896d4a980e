/*
 * Binds views to public fields by reflection. Each public field name, inherited ones included, is
 * looked up as an R.id name in the activity's package through R_Util, and a view found under that
 * id is stored in the field. The fillID overloads differ in the root searched (the activity or a
 * given view) and in the object whose fields are filled. Two of them also pass each found view to
 * an IOnGet. traversalLayout walks a view tree depth-first and hands each view to an IOnGet.
 */
package com.talvevio.bingotest;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * 按字段名从R.id中查找控件并赋给对应的public字段
 */
public class Activity_Util {

	/**
	 * @param activity
	 * @return 
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Activity fillID(Activity activity) throws IllegalArgumentException, IllegalAccessException {
		// A name with no matching id gives -1, which is View.NO_ID, so findViewById returns null
		// and the field keeps its value. Any exception for one field, such as a view of the wrong
		// type for it, is swallowed and the loop goes on.
		for (Field field : activity.getClass().getFields()) {
			try {
				View view = activity.findViewById(R_Util.getR_IntValueByClassName(field.getName(), "id",
						activity.getPackageName()));
				if (view != null) {
					field.set(activity, view);
					Log.i("Activity_Util.fillID", field.getName());
				}
			} catch (Exception e) {
			}
		}
		return activity;
	}

	/**
	 * @param view
	 * @param activity
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static View fillID(View view, Activity activity) throws IllegalArgumentException, IllegalAccessException {
		// Fills the fields of the view's own class from views beneath it; ids are still resolved
		// in the activity's package.
		for (Field field : view.getClass().getFields()) {
			try {
				
				View view_TMP=view.findViewById(R_Util.getR_IntValueByClassName(field.getName(), "id", activity.getPackageName()));
				if (view_TMP != null) {
					field.set(view, view_TMP);
					Log.i("Activity_Util.fillID", field.getName());

				}
			} catch (Exception e) {
			}
		}
		return view;
	}
	
	/**
	 * @param activity
	 * @param view 在该view中查找控件
	 * @param obj
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Object fillID(Activity activity, View view, Object obj, IOnGet onGet) throws IllegalArgumentException, IllegalAccessException {
		for (Field field : obj.getClass().getFields()) {// 可获取public属性
			try {
				View viewTMP = view.findViewById(R_Util.getR_IntValueByClassName(field.getName(), "id",
						activity.getPackageName()));
				if (viewTMP != null) {
					field.set(obj, viewTMP);
					if (onGet != null)
						onGet.onGet(viewTMP);
				}
			} catch (Exception e) {
			}
		}
		return obj;
	}

	public static Object fillID(Activity activity, Object obj, IOnGet onGet) throws IllegalArgumentException,
			IllegalAccessException {
		for (Field field : obj.getClass().getFields()) {// 可获取public属性
			try {
				View view = activity.findViewById(R_Util.getR_IntValueByClassName(field.getName(), "id",
						activity.getPackageName()));
				if (view != null) {
					field.set(obj, view);
					if (onGet != null)
						onGet.onGet(view);
				}
			} catch (Exception e) {
			}
		}
		return obj;
	}

	/**
	 * 接口：获取view的结果
	 */
	public interface IOnGet {
		public void onGet(Object obj) throws Exception;
	}

	/**
	 * 查找父类布局下所有子控件
	 * 
	 * @param view
	 * @throws Exception
	 */
	public static void traversalLayout(View view, IOnGet onGet) throws Exception {

		// A view that is not a ViewGroup is just handed to onGet. Children are visited before
		// their parent, and an exception from onGet ends the whole walk.
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				traversalLayout(viewGroup.getChildAt(i), onGet);
			}
		}
		onGet.onGet(view);
	}

}
