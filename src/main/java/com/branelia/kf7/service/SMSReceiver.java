package com.branelia.kf7.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.branelia.kf7.core.GameContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verification code of an incoming SMS (android.provider.Telephony.SMS_RECEIVED), the
 * first run of 4 to 8 digits in its text, into GameContext.smsCode; ui.alert.SmsRetrieveDialog
 * registers it while it waits for the code.
 */
public final class SMSReceiver extends BroadcastReceiver {
	private static final Pattern CODE = Pattern.compile("\\d{4,8}");

	@Override
	public void onReceive(Context context, Intent intent) {
		for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
			Matcher code = CODE.matcher(String.valueOf(message.getMessageBody()));
			if (code.find()) {
				GameContext.smsCode = Integer.parseInt(code.group());
				return;
			}
		}
	}
}
