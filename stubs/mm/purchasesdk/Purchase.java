/*
 * Stand-in for the MM billing SDK, a billing service that is not rebuilt here. Init reports
 * whether app info was given; every order answers unpaid.
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int INIT_NO_APPINFO = 101;

	/** Told the result code of init. */
	public interface Listener {
		void onInitFinish(int code);
	}

	private static Purchase instance = null;
	private String appId = null;
	private String appKey = null;

	protected Purchase() {
	}

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, Listener listener) {
		listener.onInitFinish(appId != null && appKey != null ? INIT_OK : INIT_NO_APPINFO);
	}

	/**
	 * Asks to pay for a ware; true when it was paid. No payment can be made here.
	 */
	public boolean order(Context context, String waresId) {
		Log.i("Purchase", "order " + waresId + ": unpaid");
		return false;
	}
}
