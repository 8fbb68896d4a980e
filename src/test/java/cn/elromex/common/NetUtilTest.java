/*
 * Before each test, starts a JDK HttpServer on a free loopback port. Its endpoints echo a header,
 * serve a fixed 5000-byte array, echo a POST's content type and body, and answer 404. Each call is
 * run on both cn.elromex.common.Net_Util and com.talvevio.tools.Net_Util so the copies must agree.
 * The network state tests don't use the server: they fake ConnectivityManager's wifi and mobile
 * NetworkInfo, with the mobile APN, through Robolectric shadows.
 */
package cn.elromex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvevio.tools.FileCommon;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** HTTP and network state, in both Net_Util copies, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {
	private static final byte[] DATA = new byte[5000];
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private String base;

	static {
		// Each byte is its index cast to byte, wrapping every 256, so any dropped or shifted byte
		// fails assertArrayEquals.
		for (int i = 0; i < DATA.length; i++) {
			DATA[i] = (byte) i;
		}
	}

	/**
	 * Sends the status and the exact length before the body; closing the stream ends the exchange.
	 */
	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port; base is built from the one actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Echoes X-Token, so the text shows whether request headers were sent. With no header,
		// string concatenation gives "null".
		server.createContext("/text", e -> reply(e, 200, ("line1\nline2 " + e.getRequestHeaders().getFirst("X-Token")).getBytes()));
		server.createContext("/data", e -> reply(e, 200, DATA));
		// Reply is the request's Content-Type, a space and the trimmed body, so one string checks
		// both.
		server.createContext("/echo", e -> reply(e, 200, (e.getRequestHeaders().getFirst("Content-Type") + " "
				+ FileCommon.ReadTxtFile(e.getRequestBody()).trim()).getBytes()));
		server.createContext("/missing", e -> reply(e, 404, "gone".getBytes()));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// stop(0) closes at once instead of waiting for open exchanges.
		server.stop(0);
	}

	private URL url(String path) throws Exception {
		return new URL(base + path);
	}

	@Test
	public void textAndBytesComeFromTheUrl() throws Exception {
		HashMap<String, String> heads = new HashMap<String, String>();
		heads.put("X-Token", "t1");
		// The reader drops line breaks, so "line1\nline2 null" comes back as "line1line2 null".
		assertEquals("line1line2 null", Net_Util.getStringFromUrl(url("/text")));
		assertEquals("line1line2 null", com.talvevio.tools.Net_Util.getStringFromUrl(url("/text")));
		assertEquals("line1line2 null", com.talvevio.tools.Net_Util.getStringFromUrl_android(url("/text")));
		assertEquals("line1line2 t1", Net_Util.getStringFromUrl(url("/text"), heads));
		assertEquals("line1line2 t1", com.talvevio.tools.Net_Util.getStringFromUrl(url("/text"), heads));
		// Null headers are accepted when reading bytes.
		assertArrayEquals(DATA, Net_Util.getbytesFromUrl(url("/data"), null));
		assertArrayEquals(DATA, com.talvevio.tools.Net_Util.getbytesFromUrl(url("/data"), heads));

		File a = folder.newFile();
		File b = folder.newFile();
		// The files are read back to check that getUrl2File wrote the whole body.
		Net_Util.getUrl2File(url("/data"), null, a.getPath());
		com.talvevio.tools.Net_Util.getUrl2File(url("/data"), null, b.getPath());
		assertArrayEquals(DATA, FileCommon.load2men(a.getPath()));
		assertArrayEquals(DATA, FileCommon.load2men(b.getPath()));
	}

	@Test
	public void anUnreachableUrlGivesEmptyTextAndThrowsForBytes() throws Exception {
		// Nothing listens on port 1, so the connection fails. The text readers swallow this and
		// return "", while reading bytes from a 404 throws IOException.
		assertEquals("", Net_Util.getStringFromUrl(new URL("http://127.0.0.1:1/")));
		assertEquals("", com.talvevio.tools.Net_Util.getStringFromUrl(new URL("http://127.0.0.1:1/"), null));
		try {
			com.talvevio.tools.Net_Util.getbytesFromUrl(url("/missing"), null);
			assertTrue("a 404 throws", false);
		} catch (IOException expected) {
		}
	}

	@Test
	public void downloadReportsProgressAndAFailureDeletesTheFile() throws Exception {
		final Net_Util.DLInfo[] seen = new Net_Util.DLInfo[1];
		final com.talvevio.tools.Net_Util.DLInfo[] seenCopy = new com.talvevio.tools.Net_Util.DLInfo[1];
		String a = new File(folder.getRoot(), "a").getPath();
		String b = new File(folder.getRoot(), "b").getPath();
		// dlFile returns the path on success. The last DLInfo sent to the observer has dlSize and
		// fileLen both at 5000.
		assertEquals(a, Net_Util.dlFile(url("/data"), a, (o, info) -> seen[0] = (Net_Util.DLInfo) info));
		Observer copy = (o, info) -> seenCopy[0] = (com.talvevio.tools.Net_Util.DLInfo) info;
		assertEquals(b, com.talvevio.tools.Net_Util.dlFile(url("/data"), b, copy));
		assertArrayEquals(DATA, FileCommon.load2men(a));
		assertEquals(DATA.length, seen[0].dlSize);
		assertEquals(DATA.length, seen[0].fileLen);
		assertEquals(DATA.length, seenCopy[0].dlSize);

		// A 404 or a refused connection gives null and leaves no file, even though a held a full
		// download from the first call. A null observer is accepted.
		assertNull(Net_Util.dlFile(url("/missing"), a, null));
		assertNull(com.talvevio.tools.Net_Util.dlFile(new URL("http://127.0.0.1:1/"), b, copy));
		assertFalse(new File(a).exists());
		assertFalse(new File(b).exists());
	}

	@Test
	public void postsSendAFormOrBytesAndGiveTheBodyOnlyOn200() throws Exception {
		List<NameValuePair> form = Arrays.<NameValuePair>asList(new BasicNameValuePair("k", "v w"));
		// Form encoding turns the space in "v w" into "+", and the content type carries the UTF-8
		// charset.
		String formReply = "application/x-www-form-urlencoded; charset=UTF-8 k=v+w";
		assertEquals(formReply, Net_Util.getStringFromUrl_Post(base + "/echo", form));
		assertEquals(formReply, com.talvevio.tools.Net_Util.getStringFromUrl_Post(base + "/echo", form));
		// Raw bytes are posted as application/octet-stream.
		assertEquals("application/octet-stream abc", Net_Util.http_PostByteArray(base + "/echo", "abc".getBytes()));
		assertEquals("application/octet-stream abc",
				com.talvevio.tools.Net_Util.http_PostByteArray(base + "/echo", "abc".getBytes()));
		// A non-200 status gives null, not the body "gone".
		assertNull(Net_Util.getStringFromUrl_Post(base + "/missing", form));
		assertNull(com.talvevio.tools.Net_Util.http_PostByteArray(base + "/missing", "abc".getBytes()));
	}

	/** Sets the wifi and mobile networks; the active one is the connected one, wifi first. */
	private Context network(boolean wifi, boolean mobile, String apn) {
		Context context = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo w = info(ConnectivityManager.TYPE_WIFI, wifi);
		NetworkInfo m = info(ConnectivityManager.TYPE_MOBILE, mobile);
		// The APN travels as the mobile NetworkInfo's extra info; the expected states change with
		// it.
		shadowOf(m).setExtraInfo(apn);
		cm.setActiveNetworkInfo(wifi ? w : mobile ? m : null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
		return context;
	}

	private static NetworkInfo info(int type, boolean connected) {
		// The last two arguments are isAvailable, always true here, and isConnected. The detailed
		// state matches the connected flag.
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
	}

	/**
	 * Checks all three answers on both copies at once.
	 */
	private static void assertState(Context context, boolean connected, String state, boolean wifi) {
		assertEquals(connected, Net_Util.isConnected(context));
		assertEquals(connected, com.talvevio.tools.Net_Util.isConnected(context));
		assertEquals(state, Net_Util.getNetWorkState(context));
		assertEquals(state, com.talvevio.tools.Net_Util.getNetWorkState(context));
		assertEquals(wifi, Net_Util.isWifi(context));
		assertEquals(wifi, com.talvevio.tools.Net_Util.isWifi(context));
	}

	@Test
	public void networkStateFollowsWifiAndTheMobileApn() {
		// Wifi wins over mobile. With mobile only, the APN's case doesn't matter: "CMNET" gives
		// "net", "cmwap" gives "wap", no APN gives null, and no connection gives "noNet" even with
		// an APN set.
		assertState(network(true, true, "cmnet"), true, "WIFI", true);
		assertState(network(false, true, "CMNET"), true, "net", false);
		assertState(network(false, true, "cmwap"), true, "wap", false);
		assertState(network(false, true, null), true, null, false);
		assertState(network(false, false, "cmnet"), false, "noNet", false);
		// A wifi-only tablet has no mobile network at all.
		Context tablet = network(true, false, null);
		// A null mobile NetworkInfo must not break any of the checks.
		shadowOf((ConnectivityManager) tablet.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertState(tablet, true, "WIFI", true);
	}
}
