/*
 * Keeps one TimeLength per id, created on the first mark for that id, and delegates reads to it.
 */
package cn.elromex.common;

import java.util.HashMap;

public class MultiTimeLength {

	private HashMap<Integer, TimeLength> map = null;
	
	public MultiTimeLength() {
		map = new HashMap<Integer, TimeLength>();
	}
	
	/**
	 * 获取指定计时的时间长度，不存在时返回-1
	 * @param commitId
	 * @return
	 */
	public long getTimeLen(Integer commitId) {
		// An id never passed to mark returns -1, here and in getTimeLenAndMark.
		if(map.containsKey(commitId)) {
			return map.get(commitId).getTimeLen();
		}
		
		return -1;
	}
	
	/**
	 * 获取指定计时的时间长度并标记，不存在时返回-1
	 * @param commitId
	 * @return
	 */
	public long getTimeLenAndMark(Integer commitId) {
		if(map.containsKey(commitId)) {
			return map.get(commitId).getTimeLenAndMark();
		}
		
		return -1;
	}
	
	/**
	 * 计时开始 
	 * @param commitId
	 */
	public void mark(Integer commitId) {
		// Repeated marks reuse the existing TimeLength rather than replacing it.
		if(!map.containsKey(commitId)) {
			map.put(commitId, new TimeLength());
		}
		
		map.get(commitId).mark();
	}
	
}
