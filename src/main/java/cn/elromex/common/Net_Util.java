/*
 * Static network helpers for downloading a URL into a file or into memory, fetching text, posting
 * forms or bytes through the Apache HTTP client, and querying connectivity through
 * ConnectivityManager. getInputStreamConnection opens the header-aware connection that the
 * two-argument getStringFromUrl and getbytesFromUrl read from, and getUrl2File builds on
 * getbytesFromUrl. Most failures are printed and turned into null or an empty or partial string
 * rather than thrown, except where a method declares throws. No state is kept between calls.
 */
package cn.elromex.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Net_Util {
	/**
	 * Progress record for dlFile. One instance is updated in place and passed to the observer
	 * after every chunk. fileLen is the declared content length, or -1 when the server sends none.
	 */
	public static class DLInfo {
		public int fileLen = 0;
		public int dlSize = 0;
	}

	/**
	 * Returns the given path once the whole body is written, or null after deleting the partial
	 * file if anything fails.
	 */
	public static String dlFile(URL url, String file, Observer obr) {
		InputStream ins = null;
		FileOutputStream fos = null;
		File f = new File(file);
		try {
			fos = new FileOutputStream(f);
			URLConnection conn = url.openConnection();
			ins = conn.getInputStream();
			byte[] buff = new byte[4096];
			int len = -1;
			DLInfo dfi = new DLInfo();
			dfi.fileLen = conn.getContentLength();
			while ((len = ins.read(buff)) != -1) {
				fos.write(buff, 0, len);
				dfi.dlSize += len;
				// The Observable argument is null. After two reads of 4096 bytes each, the
				// observer sees dlSize 8192 against, say, a fileLen of 20000.
				if (obr != null)
					obr.update(null, dfi);
			}
		} catch (Exception e) {
			close(fos, ins);
			f.delete();
			e.printStackTrace();
			file = null;
		} finally {
			close(fos, ins);
		}
		return file;
	}


	/**
	 * Headers must be set before getInputStream connects, because setRequestProperty throws
	 * IllegalStateException once connected. Connection errors propagate to the caller.
	 */
	public static InputStream getInputStreamConnection(URL url,
			HashMap<String, String> extras) throws IOException {
		URLConnection url_con = url.openConnection();
		if (extras != null) {
			for (Map.Entry<String, String> item : extras.entrySet()) {
				url_con.setRequestProperty(item.getKey(), item.getValue());
			}
		}
		return url_con.getInputStream();
	}

	private static void close(FileOutputStream fos, InputStream ins) {
		try {
			if (ins != null) {
				ins.close();
			}
			if (fos != null) {
				fos.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns "noNet" when no active network is connected, "net" or "wap" for mobile, "WIFI" for
	 * wifi, and null on any exception.
	 */
	public static String getNetWorkState(Context context) {
		String netState = "noNet";
		try {

			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isConnected()) {
				// connected through a network that is neither mobile nor wifi yields null
				netState = null;
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					// Only extra info equal to "cmnet", ignoring case, gives "net"; any other
					// value gives "wap".
					String netMode = activeNetInfo.getExtraInfo();
					if (netMode.toLowerCase().equals("cmnet")) {
						netState = "net";
					} else {
						netState = "wap";
					}
				} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					netState = "WIFI";
				}
			}

			if (netState != null) {
				return netState;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * readLine drops line terminators, so the lines are joined without newlines. On failure the
	 * text read so far is returned, which may be empty.
	 */
	public static String getStringFromUrl(URL url) {
		StringBuffer sb_json = new StringBuffer();
		InputStream input = null;
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("GET");

			connection.setIfModifiedSince(999999999);
			connection.setRequestProperty("Referer", "http://localhost:80");
			connection.setRequestProperty("User-Agent", "test");
			connection.connect();

			input = connection.getInputStream();
			inputReader = new InputStreamReader(input);
			bufReader = new BufferedReader(inputReader);
			String s_line = null;
			while ((s_line = bufReader.readLine()) != null) {
				sb_json.append(s_line);
			}

			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bufReader.close();
				inputReader.close();
				input.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return sb_json.toString();
	}

	/**
	 * Reads the same way as the other overload, but the connection and its extra headers come from
	 * getInputStreamConnection.
	 */
	public static String getStringFromUrl(URL url, HashMap<String, String> extras) {
		StringBuffer sb_json = new StringBuffer();
		InputStream input = null;
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;
		try {
			input = getInputStreamConnection(url, extras);
			inputReader = new InputStreamReader(input);
			bufReader = new BufferedReader(inputReader);
			String s_line = null;
			while ((s_line = bufReader.readLine()) != null) {
				sb_json.append(s_line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bufReader.close();
				inputReader.close();
				input.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return sb_json.toString();
	}

	/**
	 * Sends urlparams as a UTF-8 form body and returns the response body only on status 200, else
	 * null. Each call makes its own client and shuts it down, so no connection is reused.
	 */
	public static String getStringFromUrl_Post(String url,
			List<NameValuePair> urlparams) {
		HttpPost httppost = new HttpPost(url);
		DefaultHttpClient httpclient = new DefaultHttpClient();
		String strResult = null;
		try {
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(urlparams,
					"UTF-8");
			httppost.setEntity(ent);
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(response.getEntity());
			}

		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return strResult;

	}

	/**
	 * Reads until the end of the stream and returns every byte; closing ins is left to the caller.
	 */
	public static byte[] getbytesFromInputStream(InputStream ins)
			throws IOException {
		byte[] buff = new byte[1024];
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int len = -1;
		while ((len = ins.read(buff)) != -1) {
			bos.write(buff, 0, len);
		}
		byte[] r = bos.toByteArray();
		bos.close();
		return r;
	}

	/**
	 * Errors while opening the connection propagate; errors while reading are printed and give
	 * null, and the stream is closed either way.
	 */
	public static byte[] getbytesFromUrl(URL url, HashMap<String, String> extras)
			throws Exception {
		byte[] data = null;
		InputStream ins = getInputStreamConnection(url, extras);
		try {
			data = getbytesFromInputStream(ins);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				ins.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * The whole body is held in memory first, so dst is only created after the download has
	 * finished.
	 */
	public static void getUrl2File(URL url, HashMap<String, String> extras,
			String dst) throws Exception {
		byte[] data = getbytesFromUrl(url, extras);
		FileOutputStream dstOs = new FileOutputStream(dst);
		try {
			dstOs.write(data);
		} finally {
			dstOs.close();
		}
	}

	/**
	 * Follows the same flow as getStringFromUrl_Post, but sends the raw bytes as an
	 * application/octet-stream body.
	 */
	public static String http_PostByteArray(String url, byte[] data) {

		HttpPost httppost = new HttpPost(url);
		DefaultHttpClient httpclient = new DefaultHttpClient();
		String strResult = null;
		try {

			ByteArrayEntity ent = new ByteArrayEntity(data);
			ent.setContentType("application/octet-stream");
			httppost.setEntity(ent);
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(response.getEntity());
			}

		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return strResult;
	}

	/**
	 * Looks only at the active network's type, not at whether it is connected.
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null
				&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when wifi is connected, or when mobile is connected while wifi exists but is
	 * not. Both checks use per-type info, not the active network.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A device without wifi or mobile radio has no info for that type.
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo gprsInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
		NetworkInfo.State gprs = gprsInfo == null ? null : gprsInfo.getState();
		if (wifi != null && gprs != null
				&& NetworkInfo.State.CONNECTED != wifi
				&& NetworkInfo.State.CONNECTED == gprs) {
			return true;
		}
		else if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {
			return true;
		}
		return false;
	}
}
