/*
 * A stopwatch holding one mark time in milliseconds; zero means unmarked, so until mark is called
 * getTimeLen returns 0 and hasMark returns false.
 */
package cn.elromex.common;

public class TimeLength {
	private long t=0;

	public long getTimeLen() {
		if (t!=0)
			return System.currentTimeMillis()-t;
		else
			return 0; 
	}

	public long getTimeLenAndMark()
	{
		long rs=getTimeLen();
		mark();
		return rs;
	}
	public boolean hasMark() {
		return t>0;
	}

	public void mark() {
		t=System.currentTimeMillis();
	}

	public void mark(long t) {
		this.t = t;
	}

	public void reset() {
		t=0;
	}
	
	
}
