/*
 * Keeps the device identifiers used for task reporting and starts reports for a fixed set of task
 * ids. getInstance lazily creates one shared object, and ReportTask reads and fills its imei,
 * androidId and serialNumber fields. reportTask filters by channel and task id, then starts a
 * ReportTask on this object. md5 builds the lowercase hex digest that each request carries.
 */
package com.branelia.kf7.tracking;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.branelia.kf7.core.GameContext;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class DeviceInfo {

	/**
	 * Only a game whose channel id equals this value sends reports.
	 */
	private final int appKey = 10384;
	private final int adId = 0;
	private final String salt = "YOUR_SALT";
	private final String reportUrl = "http://www.91taojin.com.cn/91taojin";

	String imei = "";
	String androidId = "";
	String serialNumber = "";
	
	private List validTaskIds;
	
	/**
	 * Task ids 1 to 5 are the only ones accepted; they are stored boxed, so contains(id) matches
	 * after autoboxing.
	 */
	private DeviceInfo(){
		validTaskIds = new ArrayList();
		validTaskIds.add(1);
		validTaskIds.add(2);
		validTaskIds.add(3);
		validTaskIds.add(4);
		validTaskIds.add(5);
	}


	private static DeviceInfo instance;
	
	public static DeviceInfo getInstance(){
		if(instance == null){
			instance = new DeviceInfo();
		}
		return instance;
	}
	
	final String getImei() {
		// A non-blank cached IMEI is returned without asking the system again.
		if (imei == null || imei.trim().length() == 0) {
			TelephonyManager tm = (TelephonyManager) GameContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			try {
				imei = tm.getDeviceId();
			} catch (Exception e) {
				
			}
			if (imei == null || imei.trim().length() == 0) {
				// 0 stands for no IMEI; ReportTask treats it as absent and tries the next
				// identifier.
				imei = "0";
			}
		}
		return imei;
	}

	static String md5(String str) {
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(str.getBytes());
			byte b[] = md.digest();
			int i;
			StringBuffer buf = new StringBuffer("");
			// Each byte is shifted into 0..255 and written as two hex digits, e.g. -1 becomes 255,
			// "ff", and 10 becomes "0a", giving 32 characters.
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				if (i < 0){
					i += 256;
				}
				if (i < 16){
					buf.append("0");
				}
				buf.append(Integer.toHexString(i));
			}
			result = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the method returns an empty string.
			e.printStackTrace();
		}
		return result;
	}

	final String getSerialNumber() {
		if (serialNumber == null || serialNumber.trim().length() == 0) {
			try {
				  Class clazz = Class.forName("android.os.SystemProperties");
				  // Reflectively calls the static SystemProperties.get(key, default); the receiver
				  // argument is ignored for a static method.
				  Method method = clazz.getMethod("get", new Class[]{String.class, String.class});
				  serialNumber = (String)method.invoke(clazz, new Object[]{"ro.serialno","unknown"});
								
			} catch (Exception e) {
			
			}		
           
			// The first call returns "unknown" when the property is absent, so this retry runs
			// only if that call threw or returned blank.
			if (serialNumber == null || serialNumber.trim().length() == 0) {
				try {
				  Class clazz = Class.forName("android.os.SystemProperties");
				  // falls back to SystemProperties.get(String, String)
				  Method method = clazz.getMethod("get", new Class[]{String.class, String.class});
				  serialNumber = (String)method.invoke(clazz,new Object[] {new String("ro.serialno"), new String("Unknown")});							
			    } catch (Exception e) {
			
		        }
		    }		
		}
		return serialNumber;
	}

	public final void reportTask(int id) {
		if(appKey != GameContext.getChannelId()){
			return;
		}
		// A rejected channel or task id starts nothing and reports no error.
		if (!validTaskIds.contains(id)){
			return;
		}
		new ReportTask(this, id).start2();
	}

}
