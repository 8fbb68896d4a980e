/*
 * Keeps the draw state in static fields shared by the whole process: a draw counter, a paid flag
 * and one Random.
 */
package com.talvevio.bingotest;

import android.util.Log;

import java.util.Random;

public class Bingo
{
	public static final int FinishCode_OK	= 0;
	public static final int FinishCode_Done	= 2;

	private static final int percent = 100 * 1000;
	
	private static int count = 0;
	private static Random random = null;

	private static boolean isPayed=false;
	
	public static boolean isPay() {
		return isPayed;
	}

	public static void reset(){
		count = 0;
		isPayed=false;
	}
	
	/**
	 * Returns false and changes nothing once a paid round was already granted.
	 */
	public static boolean reset4Pay(){
		if(!isPayed){
			count = 0;
			isPayed=true;
		}else{
			return false;
		}
		return true;
	}
	
	static {
		random = new Random();
	}

	public static boolean bingo() throws Exp_NoChannce
	{
		if (count >= 2) {
			throw new Exp_NoChannce();
		}
		++count;

		int r = random.nextInt(percent);
		Log.i("bingo", r+"");
		// A draw wins when nextInt(100000) gives 0, 1 or 2, a chance of 3 in 100,000.
		return r < 3;
	}

	public static int isFinish()
	{
		if (count < 2) {
			return count;
		}
		return FinishCode_Done;
	}

}
