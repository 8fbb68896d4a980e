/*
 * Drives both SIMCardInfo classes, Config.init and SNS.getPhoneIMEI against Robolectric's
 * telephony shadow, setting only the fields each case needs. providers() asks both classes at
 * once, so any disagreement between them fails the same assertion. The cases follow the detection
 * order: the subscriber ID first; when that is blank, the operator code, operator name or SIM
 * operator; and when all of these are empty, the SIM state.
 */
package com.talvevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.elromex.common.sns.SNS;

import com.talvevio.tools.SIMCardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Config.init, both SIMCardInfo copies and SNS.getPhoneIMEI read the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private Context context;
	private ShadowTelephonyManager phone;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		// Every test shares this device ID, and the Config test expects it back from Config, the
		// common SIMCardInfo and SNS alike.
		phone.setDeviceId("861234567890123");
	}

	/** The provider that each copy finds: cn.elromex.common's, then com.talvevio.tools'. */
	private String[] providers() {
		// A new instance is built on each call, so values set on the shadow between assertions are
		// seen even if a class reads them in its constructor.
		return new String[] { new cn.elromex.common.SIMCardInfo(context).getProvidersName(),
				new SIMCardInfo(context).getProvidersName() };
	}

	private void assertProviders(String expected) {
		assertArrayEquals(new String[] { expected, expected }, providers());
	}

	@Test
	public void configInitReadsTheDeviceAndPackage() throws Exception {
		phone.setSubscriberId("460071234567890");
		// The channel is taken exactly as passed, and the rest comes from the package and the
		// device; the expected operator follows from the subscriber ID set just above.
		Config.init("ch9", context);
		assertEquals("com.talvevio.jump", Config.gameId);
		assertEquals("ch9", Config.channel);
		assertEquals("1.0", Config.appVer);
		assertEquals("861234567890123", Config.IMEI);
		assertEquals("460071234567890", Config.IMSI);
		assertEquals("chinamobile", Config.Operator);
		assertEquals(Build.MODEL, Config.phoneType);
		assertEquals("861234567890123", new cn.elromex.common.SIMCardInfo(context).getIMEI());
		assertEquals("861234567890123", SNS.getPhoneIMEI(context));
	}

	@Test
	public void theImsiPrefixDecidesFirst() {
		phone.setNetworkOperator("46003");
		phone.setSubscriberId("460071234567890");
		assertProviders("chinamobile");
		phone.setSubscriberId("460011234567890");
		assertProviders("chinaunicom");
		// An ID matching neither prefix is expected to give null, even though a network operator
		// is still set.
		phone.setSubscriberId("310260000000000");
		assertProviders(null);
	}

	@Test
	public void withoutAnImsiTheOperatorCodesAndNameDecide() {
		// A subscriber ID of a single space counts as missing, so detection moves on to the
		// operator values.
		phone.setSubscriberId(" ");
		phone.setNetworkOperator("46001");
		assertProviders("chinaunicom");
		phone.setNetworkOperator("");
		// The surrounding spaces in the name must be tolerated, and the name alone gives the short
		// label ct.
		phone.setNetworkOperatorName(" 中国电信 ");
		assertProviders("ct");
		phone.setNetworkOperatorName("");
		phone.setSimOperator("46002");
		assertProviders("chinamobile");
	}

	@Test
	public void withNothingToReadTheSimStateDecides() {
		phone.setSubscriberId(null);
		phone.setNetworkOperator("");
		phone.setNetworkOperatorName("");
		phone.setSimOperator("");
		// Here the subscriber ID is null and the other values are empty, so only the SIM state is
		// left: absent gives nocard, and a ready SIM with nothing to read gives null.
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertProviders("nocard");
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		assertProviders(null);
	}
}
