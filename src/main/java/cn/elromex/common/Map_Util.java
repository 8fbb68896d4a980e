/*
 * Walks a HashMap's entries through a callback, counting them, and uses that walk to copy the
 * map's values into a caller's list.
 */
package cn.elromex.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class Map_Util<K, T> {

	public static interface ITraversal<K, T> {
		public void traversal(Entry<K, T> set) throws Exception;
	}
	
	public int traversal(HashMap<K, T> map, ITraversal<K, T> listener) throws Exception {
		int count = 0;
		
		Set<Entry<K, T>> set = map.entrySet();
		Iterator<Entry<K, T>> iter = set.iterator();
		while(iter.hasNext()) {
			Entry<K, T> entry = iter.next();
			// A callback exception ends the walk and propagates without a count.
			listener.traversal(entry);
			count ++;
		}
		
		return count;
	}
	public List<T> hashMap2List(HashMap<K, T> hash, final List<T> buffer) throws Exception {
		// Cleared first, so only this map's values remain.
		buffer.clear();
		this.traversal(hash, new ITraversal<K, T>() {

			@Override
			public void traversal(Entry<K, T> set) throws Exception {
				buffer.add(set.getValue());
			}
		});

		return buffer;
	}
}
