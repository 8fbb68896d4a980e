/*
 * A SimpleAdapter that uses the view-holder pattern. A subclass supplies a new holder through
 * getHolder and binds each row's map to it in initView.
 */
package cn.elromex.common.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import cn.elromex.common.Activity_Util;

import java.util.List;
import java.util.Map;

public abstract class SimpleAdapterPlus<T> extends SimpleAdapter
{

	/**
	 * The same list given to the superclass, kept so getView and subclasses can read rows by
	 * position.
	 */
	protected List<Map<String, Object>> data = null;

	protected Context context = null;

	protected int resource = 0;

	protected LayoutInflater mInflater;

	public SimpleAdapterPlus(Context context,
			List<Map<String, Object>> data, int resource, String[] from,
			int[] to)
	{
		super(context, data, resource, from, to);
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.resource = resource;
	}

	public List<Map<String, Object>> getData()
	{
		return this.data;
	}

	protected abstract T getHolder();

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Object obj = null;
		try
		{
			// A new row is inflated and given a fresh holder. Activity_Util.fillID receives the
			// holder and the row view, and the holder is stored as the tag. Recycled rows reuse
			// the tag, so getHolder runs only for new rows.
			if (convertView == null)
			{
				convertView = mInflater.inflate(resource, null);
				obj = getHolder();
				// The cast requires the context to be an Activity.
				Activity_Util.fillID((Activity) context, convertView, obj,
						null);
				convertView.setTag(obj);
			}
			else
			{
				obj = convertView.getTag();
			}
			// initView runs on every call, for new and recycled rows alike, with the map at this
			// position.
			initView(data.get(position), (T) obj, convertView);
		}
		catch (Exception e)
		{
			// Failures are only printed; the row is still returned, or null if inflating failed.
			e.printStackTrace();
		}
		return convertView;
	}

	protected abstract void initView(Map<String, Object> data, T holder,
			View convertView);
}
