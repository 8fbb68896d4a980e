/*
 * Static helpers that fetch text or bytes over HTTP GET, post form fields or raw bytes, save a
 * download to a file, and read Android connectivity state. getbytesFromUrl chains
 * getInputStreamConnection and getbytesFromInputStream, and getUrl2File builds on getbytesFromUrl.
 * dlFile streams to disk and reports progress to an Observer through one DLInfo. Most methods
 * print exceptions and return an empty string, null or false instead of throwing, so callers must
 * check the result.
 */
package com.talvevio.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Net_Util {
	
	/**
	 * 得到文件的内容
	 * @param url
	 * @return
	 */
	public static String getStringFromUrl(URL url) {
		// readLine strips line terminators and lines are appended with no separator, so a
		// multi-line body comes back as one joined line; after a failure, whatever was read so far
		// (possibly nothing) is returned.
		StringBuffer json = new StringBuffer();
		InputStream input = null;
		InputStreamReader isreader = null;
		BufferedReader reader = null;

		try {

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("GET");
			conn.setIfModifiedSince(999999999);
			conn.setRequestProperty("Referer", "http://localhost:80");
			conn.setRequestProperty("User-Agent", "test");
			conn.connect();
			input = conn.getInputStream();
			isreader = new InputStreamReader(input);
			reader = new BufferedReader(isreader);
			String inputLine;
			while ((inputLine = reader.readLine()) != null) {
				json.append(inputLine);
			}
			// Reached only when reading succeeds; on an exception the finally block still closes
			// the reader chain.
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
				isreader.close();
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return json.toString();

	}
	
	/**
	 * 得到文件的内容
	 * @param url
	 * @return
	 */
	public static String getStringFromUrl_android(URL url) {
		StringBuffer json = new StringBuffer();
		InputStream input = null;
		InputStreamReader isreader = null;
		BufferedReader reader = null;

		try {

			// Same request as getStringFromUrl(URL) except that setDoOutput is not called here.
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setIfModifiedSince(999999999);
			conn.setRequestProperty("Referer", "http://localhost:80");
			conn.setRequestProperty("User-Agent", "test");
			conn.connect();
			input = conn.getInputStream();
			isreader = new InputStreamReader(input);
			reader = new BufferedReader(isreader);
			String inputLine;
			while ((inputLine = reader.readLine()) != null) {
				json.append(inputLine);
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
				isreader.close();
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return json.toString();

	}	
	
	/**
	 * post 方法，获取返回的文本
	 * @param reqUrl
	 * @param jparams
	 * @return
	 */
	public static String getStringFromUrl_Post(String reqUrl,
			List<NameValuePair> jparams) {
		// Stays null unless the server answers exactly 200 and no exception occurs.
		String strResult = null;
		HttpPost httpRequest = new HttpPost(reqUrl);
		HttpClient httpclient = new DefaultHttpClient();
		try {
			// Encodes the pairs as an application/x-www-form-urlencoded body in UTF-8.
			HttpEntity httpentity = new UrlEncodedFormEntity(jparams, "UTF-8");
			httpRequest.setEntity(httpentity);
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());

			}
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// A new DefaultHttpClient is built on every call, so shutting down its connection
			// manager here releases that call's connections whatever the outcome.
			httpclient.getConnectionManager().shutdown();
		}
		return strResult;
	}
	
	/** 
     * 从输入流中获取字节数组 
     * @param in 
     * @return 
     * @throws IOException 
     */  
    public static byte[] getbytesFromInputStream(InputStream in) throws IOException {  
        // Copies in 1024-byte chunks until read returns -1; a 2500-byte stream whose reads fill
        // the buffer takes writes of 1024, 1024 and 452. The caller still owns and must close in.
        byte[] buffer = new byte[1024];  
        ByteArrayOutputStream bos = new ByteArrayOutputStream();  
        int len = 0;  
        while ((len = in.read(buffer)) != -1) {  
        	bos.write(buffer, 0, len);  
        }  
        byte[] a = bos.toByteArray();
        bos.close();  
        return a;  
    }  
 
    public static InputStream getInputStreamConnection(URL url, HashMap<String,String> heads) throws IOException{
    	// Each entry in heads becomes a request header before getInputStream, which is what sends
    	// the request; null heads sends only the defaults, and open or HTTP errors propagate to
    	// the caller.
    	URLConnection conn = url.openConnection();
    	if(heads != null){
    		for(Map.Entry<String, String> item : heads.entrySet()){
    			conn.setRequestProperty(item.getKey(),item.getValue());
    		}
    	}
        return conn.getInputStream(); 
    }
    
    public static byte[] getbytesFromUrl(URL url,HashMap<String,String> heads) throws Exception{
    	// Failures while opening propagate as exceptions, but a failure while reading is printed
    	// and gives null.
    	InputStream in = getInputStreamConnection(url,heads);
    	byte[] data = null;
    	try{
    		data = getbytesFromInputStream(in);
    	}catch (Exception e) {
    		e.printStackTrace();
		} finally{
			try{
				in.close();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
    	
    	return data;
    }
    
    public static String getStringFromUrl(URL url,HashMap<String,String> heads) {
		StringBuffer json = new StringBuffer();
		InputStream in = null;
		InputStreamReader isreader = null;
		BufferedReader reader = null;

		try {
			in = Net_Util.getInputStreamConnection(url, heads);
			isreader = new InputStreamReader(in);
			reader = new BufferedReader(isreader);
			
			String inputLine;
			
			while ((inputLine = reader.readLine()) != null) {
				json.append(inputLine);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
				isreader.close();
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return json.toString();
	}
    
    
    public static void getUrl2File(URL url,HashMap<String,String> heads,String path) throws Exception{
    	// The whole body is held in memory before the file at path is created; fos is closed even
    	// when write throws.
    	byte[] data = getbytesFromUrl(url,heads);
    	FileOutputStream fos = new FileOutputStream(path);
    	try {
    		fos.write(data);
    	} finally {
    		fos.close();
    	}
    }
    
    /**
     * 下载进度：文件总长度与已下载长度
     */
    public static class DLInfo{
    	/**
    	 * Taken from getContentLength, which is -1 when the server sends no length.
    	 */
    	public int fileLen =0;
    	/**
    	 * Running total of bytes written so far.
    	 */
    	public int dlSize = 0;
    }
    /**
     * 文件下载，失败时删除文件并返回 null
     * @param url
     * @param savepath
     * @param filesObserver
     * @return
     */
    public static String dlFile(URL url,String savepath,Observer filesObserver){
    	FileOutputStream fout = null;
    	InputStream in = null;
    	// The file is created before the connection opens, so a failed connection also leaves a
    	// file that the catch block deletes; success returns savepath, failure returns null.
    	File f = new File(savepath);
    	try{
    		fout = new FileOutputStream(f);
    		URLConnection conn = url.openConnection();
    		in = conn.getInputStream();
    		byte[] buffer = new byte[4096];
    		int size=0;
    		// One DLInfo instance is mutated and passed to every update call, so an observer
    		// keeping the reference sees later values.
    		DLInfo info = new DLInfo();
    		info.fileLen = conn.getContentLength();
    		while(true){
    			size = in.read(buffer);
    			if(size == -1){
    				break;
    			}
    			fout.write(buffer, 0, size);
    			info.dlSize+=size;
    			if(filesObserver != null){
    				// Called once per chunk with a null Observable; with a 10000-byte body and
    				// reads that fill the 4096-byte buffer, dlSize goes 4096, 8192, 10000.
    				filesObserver.update(null, info);
    			}
    		}
    	}catch (Exception e) {
    		savepath = null;
    		// Streams are closed before delete so the file is no longer held open; the finally
    		// block then calls close again on the same streams.
    		close(fout,in);
    		f.delete();
    		e.printStackTrace();
		}finally{
			close(fout,in);
		}
    	return savepath;
    }
    
    /**
     * Null-safe for either stream; any error is printed, not thrown.
     */
    private static void close(FileOutputStream out,InputStream in){
    	try{
	    	if(in != null){
	    		in.close();
	    	}
	    	if(out != null){
	    		out.close();
	    	}
	    }catch (Exception e) {
			e.printStackTrace();
		}
    }
    public static boolean isConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	
		// A device without wifi or mobile radio has no info for that type.
		NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();

		NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
		boolean IsConnect = false;
		// Yields true when wifi is connected, or when wifi info exists without being connected and
		// mobile is connected; every other combination, including null wifi state, yields false.
		if (wifiState != null && mobileState != null
				&& State.CONNECTED != wifiState
				&& State.CONNECTED == mobileState) {
			IsConnect = true;
		} else if (wifiState != null && State.CONNECTED == wifiState) {
			IsConnect = true;
		}
		return IsConnect;
	}

    public static String getNetWorkState(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
	        String netType = null;
	        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
	        // "noNet" covers both no active network and an active network that is not connected.
	        if (networkInfo == null || !networkInfo.isConnected()) {
	            return "noNet";
	        }
	        
	        int nType = networkInfo.getType();
	        
	        if (nType == ConnectivityManager.TYPE_WIFI) {
	            netType = "WIFI";
	        }

		    else if (nType == ConnectivityManager.TYPE_MOBILE) {
	            String extraInfo = networkInfo.getExtraInfo();
	            // Mobile networks report "net" only when extraInfo equals "cmnet" ignoring case,
	            // otherwise "wap"; any other network type or an exception returns null.
	            if (extraInfo.toLowerCase().equals("cmnet")) {
	                netType = "net";
	            } else {
	                netType = "wap";
	            }
	        }
			if (netType != null) {
				return netType;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
    
    public static boolean isWifi(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Looks only at the active network's type, not whether it is connected.
		if (activeNetInfo != null
				&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}
    
    public static String http_PostByteArray(String url, byte[] data) {  
    	String strResult = null;  
    	HttpPost httpRequest = new HttpPost(url);  
    	HttpClient httpclient = new DefaultHttpClient();  
    	try {  
    	ByteArrayEntity byteArrEntity = new ByteArrayEntity(data);  
    	// Sends the bytes unchanged as application/octet-stream; the 200 check, null result and
    	// client shutdown match getStringFromUrl_Post.
    	byteArrEntity.setContentType("application/octet-stream");  
    	httpRequest.setEntity(byteArrEntity);
    	HttpResponse httpResponse = httpclient.execute(httpRequest);  
    	if (httpResponse.getStatusLine().getStatusCode() == 200) {  
    	strResult = EntityUtils.toString(httpResponse.getEntity());  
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
}
