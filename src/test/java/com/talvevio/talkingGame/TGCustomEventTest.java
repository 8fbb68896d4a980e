/*
 * Calls TGCustomEvent's static helpers directly on a device set up through the telephony shadow,
 * then checks the analytics log for each event name and its parameters. The first test expects the
 * device fields alongside each helper's own keys. The second clears the active network, and
 * expects networkType to become null while the telephony fields are still sent.
 */
package com.talvevio.talkingGame;

import static com.talvevio.GameTestSupport.logs;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The analytics helpers send their events with the device fields. */
@RunWith(RobolectricTestRunner.class)
public class TGCustomEventTest {
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// These values come back as parameters; the device ID is expected under the phoneType key,
		// and the network type is only checked to be present.
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("861234567890123");
		phone.setNetworkOperator("46000");
		phone.setNetworkOperatorName("China Mobile");
		phone.setSimOperator("46002");
		phone.setSimCountryIso("cn");
	}

	private static void assertSent(String... parts) {
		String sent = logs(TalkingDataGA.TAG);
		for (String part : parts) {
			assertTrue(sent, sent.contains(part));
		}
	}

	@Test
	public void eachHelperSendsItsEventWithTheDeviceFields() {
		// The two numbers become one map entry, the first as the key and the second as the value,
		// which gives 3=1.
		TGCustomEvent.CustomEvent4StartPay(context, 3, 1);
		assertSent("onEvent PayRequest {", "3=1", "phoneType=861234567890123", "netWorkOperator=46000",
				"netWorkOperatorName=China Mobile", "simOperator=46002", "countryIso=cn", "networkType=");
		TGCustomEvent.CustomEvent4PayCode(context, 5);
		// A null message is still sent, as the text null, rather than being dropped.
		TGCustomEvent.CustomEvent4InitDone(context, null);
		TGCustomEvent.CustomEvent4PayDone_AliPay(context);
		TGCustomEvent.CustomEvent4PayFail_AliPay(context, "4000");
		TGCustomEvent.CustomEvent4What_AliPay(context, "ok", 7);
		assertSent("onEvent PayCode {", "PayCode=5", "onEvent PayInit {", "Msg=null", "onEvent onChargeSuccess_AliPay {",
				"onEvent onChargeFail_AliPay {", "Code=4000", "onEvent handleMessage_AliPay {", "Result=ok", "What=7");
		// A null key sends an empty map and ignores the value, while a null value keeps the key
		// mapped to null.
		TGCustomEvent.CustomEvent1("shop", null, "x");
		TGCustomEvent.CustomEvent1("shop", "item", null);
		assertSent("onEvent shop {}\n", "onEvent shop {item=null}\n");
	}

	@Test
	public void withoutANetworkTheTelephonyFieldsStay() {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		TGCustomEvent.CustomEvent4PayDone(context);
		assertSent("onEvent onChargeSuccess {", "networkType=null", "phoneType=861234567890123", "simOperator=46002");
	}
}
