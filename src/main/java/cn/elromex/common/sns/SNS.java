/*
 * Reads device data through Android services: the phone's device id from the telephony service,
 * and how many inbox SMS bodies contain a given code. The public count method opens the inbox
 * cursor, the private overload walks it, and the caller closes it afterward.
 */
package cn.elromex.common.sns;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;

public class SNS {

	public static String getPhoneIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
	
	/**
	 * Queries the inbox newest first with four columns, though only "body" is inspected.
	 */
	public static int isGetCode(Activity context, String Code) {  
		int count=0;
        String[] projection = new String[] { "_id", "address", "person", "body" };  
        Uri uri = Uri.parse("content://sms/inbox");  
        // Not a managed query: the activity would query a managed cursor again on restart, after it
        // is closed here.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date desc");  
        count=isGetCode(Code, "body", cursor);  
        cursor.close();  
        return count;  
    }  

    private static int isGetCode(String code, String columnString, Cursor c) { 
    	int count=0;
        while (c.moveToNext()) {  
            String body = c.getString(c.getColumnIndex(columnString));  
            // Null bodies are skipped, and the match is a substring test on the trimmed body, so
            // code "12" also counts a body "x123".
            if (body == null|| body.trim().contains(code)==false)
                continue;  
            else {
            	count++;
            }
        }  
        return count;  
    }  
	
}
