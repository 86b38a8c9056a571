/*
 * Sends one report for a task id in the background through SilentInvoker's run hook. It makes sure
 * the shared DeviceInfo holds identifiers, picks the first usable one, and issues a GET request.
 * The request carries the identifier type, the identifier, the task id and an MD5 check code.
 */
package com.branelia.kf7.tracking;

import android.provider.Settings;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.SilentInvoker;
import com.branelia.kf7.net.HttpConnector;

import java.io.IOException;

final class ReportTask extends SilentInvoker {

	final DeviceInfo owner;
	private int taskId;
	private String deviceId;
	private String idType;

	public ReportTask(DeviceInfo owner, int taskId) {	
		this.owner = owner;
		this.taskId = taskId;
	}

	@Override
	protected final void run() {
		try {
			// Identifiers are collected only when all three are blank, so later reports reuse the
			// cached values even if one of them stayed empty.
			if ((owner.imei == null || owner.imei.trim().length() == 0)
					&& (owner.androidId == null || owner.androidId.trim().length() == 0)
					&& (owner.serialNumber == null || owner.serialNumber.trim().length() == 0)) {
				owner.imei = owner.getImei();
				owner.androidId = (owner.androidId == null || owner.androidId.trim().length() == 0) ? Settings.Secure.getString(
						GameContext.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID) : owner.androidId;
				owner.serialNumber = owner.getSerialNumber();
					
				
			}
			// Priority is IMEI, then Android ID, then serial. An IMEI of 0 is skipped, e.g. imei
			// "0" with a non-blank Android ID sends Android_ID.
			if (owner.imei != null && owner.imei.trim().length() != 0 && !"0".equals(owner.imei.trim())) {
				deviceId = owner.imei;
				idType = "IMEI";				
			} else if (owner.androidId != null && owner.androidId.trim().length() != 0) {
				deviceId = owner.androidId;
				idType = "Android_ID";				
			} 
			else if (owner.serialNumber != null && owner.serialNumber.trim().length() != 0) {
				deviceId = owner.serialNumber;
				idType = "serial_Number";
			}	
			
			// With no usable identifier, nothing is sent.
			if (deviceId == null || deviceId.trim().length() == 0 || idType == null || idType.trim().length() == 0) {
				return;
			}
			
			// The check code is the MD5 of ad id 0, the device id, the task id and the salt,
			// joined by commas in that order.
			String url = "http://www.91taojin.com.cn/91taojin?adID=0"
			+ "&" + idType + "=" + deviceId
			+ "&taskID=" + taskId + "&code="
			+ DeviceInfo.md5("0," + deviceId + ","
					+ taskId + ",YOUR_SALT");
			
			HttpConnector.getInstance();
			HttpConnector.get(url);
		} catch (IOException e) {
			// Network failures are only printed; the report is not retried.
			e.printStackTrace();
		}
	}

	@Override
	protected final void onSuccess() {
	}
}
