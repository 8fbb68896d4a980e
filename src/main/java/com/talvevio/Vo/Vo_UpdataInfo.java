/*
 * Mutable holder for update data: a result code, a URL, a server IP, a resource service and a
 * share URL. The no-argument constructor leaves code at 0 and every string null, while the
 * five-argument form sets all of them.
 */
package com.talvevio.Vo;

public class Vo_UpdataInfo {
	public Vo_UpdataInfo() {
	}
	public Vo_UpdataInfo(int code, String url, String serverIp, String resSerivce, String shareUrl) {
		super();
		this.code = code;
		this.url = url;
		this.serverIp = serverIp;
		this.resSerivce = resSerivce;
		this.shareUrl = shareUrl;
	}
	
	private String url;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * The field initializers run before either constructor body, so the full constructor
	 * overwrites these defaults.
	 */
	private int code = 0;
	private String serverIp = null;
	private String resSerivce = null;
	private String shareUrl = null;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getServerIp() {
		return serverIp;
	}
	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}
	public String getResSerivce() {
		return resSerivce;
	}
	public void setResSerivce(String resSerivce) {
		this.resSerivce = resSerivce;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
