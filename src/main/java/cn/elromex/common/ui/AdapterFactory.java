/*
 * Turns a list of value objects into an Android list adapter. A subclass supplies two hooks:
 * getData, which turns the list given to the constructor into one map per row, and getFromTo,
 * which maps each map key to the view id that shows it. getAdapterPair calls both hooks and splits
 * the key-to-id map into the parallel from/to arrays that SimpleAdapter expects. getInstance
 * passes that AdapterPair to getAdapter, which a subclass may override to build a different
 * adapter.
 */
package cn.elromex.common.ui;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * <p>
 * Title: BaseAdapter工厂
 * </p>
 * <p>
 * Description: BaseAdapter工厂
 * </p>
 * 
 */
public abstract class AdapterFactory<T>
{
	/**
	 * The value objects passed to getData on every getAdapterPair call; each call rebuilds the
	 * rows from them.
	 */
	private List<T> voList;

	public AdapterFactory(List<T> voList)
	{
		this.voList = voList;
	}

	/**
	 * Default adapter factory: a plain SimpleAdapter with the arguments reordered into
	 * SimpleAdapter's constructor order.
	 */
	protected BaseAdapter getAdapter(Context context, int layout,
			List<Map<String, Object>> data, String[] from, int[] to)
	{
		return new SimpleAdapter(context, data, layout, from, to);
	}

	/**
	 * 
	 * <p>
	 * Description:根据上下文得到AdapterPair
	 * </p>
	 * 
	 * @param context
	 * @return AdapterPair
	 */
	public AdapterPair getAdapterPair(Context context, int layout)
	{
		List<Map<String, Object>> data = getData(context, this.voList);
		HashMap<String, Integer> fromTo = getFromTo(context);
		// The arrays follow the HashMap's iteration order, which is not the insertion order. Each
		// key and its id are written at the same index i, so from[i] still matches to[i]. An empty
		// map gives zero-length arrays.
		Set<Entry<String, Integer>> entrySet = fromTo.entrySet();
		String[] from = new String[entrySet.size()];
		int[] to = new int[entrySet.size()];
		int i = 0;
		Iterator<Entry<String, Integer>> iterator = entrySet.iterator();
		while (iterator.hasNext())
		{
			Entry<String, Integer> entry = iterator.next();
			from[i] = entry.getKey();
			to[i] = entry.getValue();
			i++;
		}
		return new AdapterPair(context, layout, data, from, to);
	}

	protected abstract List<Map<String, Object>> getData(Context context,
			List<T> voList);

	protected abstract HashMap<String, Integer> getFromTo(Context context);

	/**
	 * 
	 * <p>
	 * Description:根据上下文得到BaseAdapter
	 * </p>
	 * 
	 * @param context
	 * @param layout
	 *            布局文件里的id
	 * @return BaseAdapter
	 */
	public BaseAdapter getInstance(Context context, int layout)
	{
		// The pair is built fresh, so each getInstance call runs both hooks again.
		AdapterPair adapterPair = getAdapterPair(context, layout);
		return getAdapter(context, layout, adapterPair.getData(), adapterPair
				.getFrom(), adapterPair.getTo());
	}

	/**
	 * Holds everything needed to build an adapter, so callers can inspect or replace parts before
	 * building one themselves.
	 */
	public static class AdapterPair
	{
		private Context context;

		private int layout;

		private List<Map<String, Object>> data;

		private String[] from = null;

		private int[] to = null;

		public AdapterPair(Context context, int layout,
				List<Map<String, Object>> data, String[] from, int[] to)
		{
			super();
			this.context = context;
			this.layout = layout;
			this.data = data;
			this.from = from;
			this.to = to;
		}

		public Context getContext()
		{
			return context;
		}

		public List<Map<String, Object>> getData()
		{
			return data;
		}

		public String[] getFrom()
		{
			return from;
		}

		public int getLayout()
		{
			return layout;
		}

		public int[] getTo()
		{
			return to;
		}

		public void setContext(Context context)
		{
			this.context = context;
		}

		public void setData(List<Map<String, Object>> data)
		{
			this.data = data;
		}

		public void setFrom(String[] from)
		{
			this.from = from;
		}

		public void setLayout(int layout)
		{
			this.layout = layout;
		}

		public void setTo(int[] to)
		{
			this.to = to;
		}

	}

}
