/*
 * Pairs a verification ID with a long time value, both set by the constructor and changeable
 * through setters.
 */
package com.talvevio.Vo;

public class Vo_Verification {
	public Vo_Verification(String id,long ltime){
		this.verificationId = id;
		this.time = ltime;
	}
	private String verificationId;
	private long time;
	public String getVerificationId() {
		return verificationId;
	}
	public void setVerificationId(String verificationId) {
		this.verificationId = verificationId;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
