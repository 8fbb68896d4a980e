/*
 * Covers the pay side: the configuration loaded into Pay_R.appInfo, the order check that asks the
 * local GameServer about a bill and reports the result to Unity, the retry path when no server
 * answers, and deletion through OrderUtil. Bills live in the yzm_key preferences under the billId
 * key. serve() starts a server preloaded with one order and its reply, and check() runs the app
 * info's reflusher and then waits for the first message to Unity. The After hook stops any server
 * so the next test can bind the same port.
 */
package com.talvevio.pay;

import static com.talvevio.GameTestSupport.logs;
import static com.talvevio.GameTestSupport.startGame;
import static com.talvevio.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvevio.GameTestSupport;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.jump.JumpActivity;
import com.talvevio.mmPay.PayCodeGeter;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.ycmsdk.pay.R;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The pay config, the order check and the order delete. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private JumpActivity activity;
	private GameServer server;

	@Before
	public void startTheGame() {
		activity = startGame();
	}

	@After
	public void stopTheServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * All three helpers use this one file and key, so at most one stored bill exists at a time
	 * here.
	 */
	private SharedPreferences bills() {
		return activity.getSharedPreferences(activity.getString(R.string.yzm_key), Context.MODE_PRIVATE);
	}

	private void storeBill(String billId) {
		bills().edit().putString(activity.getString(R.string.billId), billId).commit();
	}

	private String storedBill() {
		return bills().getString(activity.getString(R.string.billId), null);
	}

	/** The check server, holding one order with the given reply. */
	private void serve(final String order, final String reply) throws Exception {
		// The instance initializer fills the server's orders map before start, so the very first
		// request already finds the order.
		server = new GameServer(GameTestSupport.serverPort()) {
			{
				orders.put(order, reply);
			}
		};
		server.start();
	}

	private void check(String order) throws Exception {
		Vo_App mm = ((IUnityGamer_Run) activity.getCurrActivity()).getAppInfo();
		// The check goes through the reflusher of the gamer's app info and uses the channel from
		// that same info.
		mm.getiReflusher().uf_Try2Reflush(activity, new Vo_Check(order, mm.getChannel()));
		// Any message to Unity ends the wait, whether success or failure; a check that never
		// reports fails after 30 seconds.
		waitFor(() -> logs(UnityPlayer.TAG).length() > 0);
	}

	@Test
	public void payConfigIsReadFromEveryPayAsset() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Before init, the channel comes from the tdga_CHANNELID resource; init then replaces the
		// channel and the game name with its arguments.
		assertEquals(context.getString(R.string.tdga_CHANNELID), Pay_R.appInfo.get("chinamobile").getChannel());
		Pay_R.init(context, "ch1", "game1");
		Vo_App mm = Pay_R.appInfo.get("chinamobile");
		assertEquals("chinamobile-app", mm.getAppID());
		assertEquals("Talvevio", mm.getCompanyName());
		assertEquals("game1", mm.getGameName());
		assertEquals("ch1", mm.getChannel());
		assertEquals(context.getString(R.string.tel), mm.getTel());
		assertEquals(mm.getTel(), mm.getWareByID("ware1").getTelNumber());
		// PayCodeGeter's wares are indexed by number, and entry 100 has the ID ware100.
		assertEquals("ware100", PayCodeGeter.getUUcunPayAppInfo().getWaresData().get(100).getWaresid());
		// The provider name is the asset file name with the pay_ prefix and the .json suffix
		// removed, so pay_telpay_telcom.json gives telpay_telcom.
		assertEquals("telpay_telcom", Pay_R.getProvidersNameByFileName("pay_telpay_telcom.json"));
	}

	@Test
	public void aPaidOrderReachesTheGameAndIsDeleted() throws Exception {
		// The reply A#bill1_ware1_2 carries the order, the ware and a count of 2, which come back
		// as exorderno, waresid and waresCount in the callback JSON.
		serve("bill1", "A#bill1_ware1_2");
		storeBill("bill1");
		check("bill1");
		assertEquals("_OSCallBack.onPaySuccess({\"waresIndex\":1,\"waresid\":\"ware1\",\"channel\":\"jump-channel\",\"exorderno\":\"bill1\","
				+ "\"waresCount\":2,\"status\":\"Status_Success\"})\n", logs(UnityPlayer.TAG));
		// On success the stored bill is deleted, the charge is recorded under its ID, and
		// pay_Success is toasted.
		assertNull(storedBill());
		String analytics = logs(TalkingDataGA.TAG);
		assertTrue(analytics, analytics.contains("onChargeSuccess bill1"));
		assertTrue(analytics, analytics.contains("onEvent onChargeSuccess {"));
		assertEquals(activity.getString(R.string.pay_Success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnknownOrderFailsAndIsDeleted() throws Exception {
		// The server knows only a different order, so bill2 gets the failure callback and is still
		// deleted from storage.
		serve("other", "A#other_ware1_1");
		storeBill("bill2");
		check("bill2");
		assertEquals("_OSCallBack.onPayFail(Fail)\n", logs(UnityPlayer.TAG));
		assertNull(storedBill());
	}

	@Test
	public void anExpiredOrderFails() throws Exception {
		// A B reply fails the order, and no charge reaches analytics.
		serve("bill3", "B#bill3");
		check("bill3");
		assertEquals("_OSCallBack.onPayFail(Fail)\n", logs(UnityPlayer.TAG));
		assertTrue(logs(TalkingDataGA.TAG).indexOf("onChargeSuccess") < 0);
	}

	@Test
	public void anUnreachableServerIsRetriedThenToastsTheFailure() throws Exception {
		Vo_App mm = ((IUnityGamer_Run) activity.getCurrActivity()).getAppInfo();
		long start = System.currentTimeMillis();
		// With nothing serving, Re_Try2Reflush retries before giving up: at least 4 times 2500 ms,
		// or 10 seconds, must pass before the pay_CheckFailure toast, and nothing is sent to
		// Unity.
		mm.getiReflusher().Re_Try2Reflush(activity, new Vo_Check("bill4", null));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(System.currentTimeMillis() - start >= 4 * 2500);
		assertEquals(activity.getString(R.string.pay_CheckFailure), ShadowToast.getTextOfLatestToast());
		assertEquals("", logs(UnityPlayer.TAG));
	}

	@Test
	public void deleteRemovesOnlyThatOrder() {
		storeBill("bill5");
		// Deleting a different ID leaves the stored bill in place; only a matching ID clears it.
		OrderUtil.delExorderno(activity, "bill6");
		assertEquals("bill5", storedBill());
		OrderUtil.delExorderno(activity, "bill5");
		assertNull(storedBill());
	}
}
