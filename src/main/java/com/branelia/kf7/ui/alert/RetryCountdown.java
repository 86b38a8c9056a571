/*
 * Runs one second of the SMS countdown, posted on the dialog's content view. It moves the progress
 * bar, shows the seconds left and acts on a received code. It then reposts itself or stops, all
 * through the dialog's package-private fields.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.ViewUtil;

final class RetryCountdown implements Runnable {
	final SmsRetrieveDialog dialog;

	RetryCountdown(SmsRetrieveDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		ViewUtil.showChild(this.dialog.contentView, R.id.bar);
		// Post-decrement: on the first tick the bar gets 60 while the message shows 59.
		this.dialog.progressBar
				.set(dialog.remaining--, dialog.totalSeconds);//进度条 相关 读条//每执行一次调用减一次

		ViewUtil.setText(this.dialog.contentView, R.id.msg, this.dialog.engine
				.getResources().getString(R.string.verifi_msg)
				+ "("
				+ this.dialog.remaining + ")");
		dialog.code = GameContext.smsCode;
		if (dialog.code != 0) {
			dialog.engine.getContext().unregisterReceiver(this.dialog.smsReceiver);
			// running is cleared before dismiss, so dismiss doesn't unregister the receiver a
			// second time.
			dialog.running = false;
			if(this.dialog.input!=null){
				dialog.dismiss();
				dialog.input.setText(dialog.code + "");
			}else{
				new SmsVerifyInvoker(this.dialog).start2();
			}
			GameContext.smsCode = 0;
		}
		
		// At zero the bar hides and the idle tip returns; otherwise the next tick is posted 1000
		// ms later.
		if (dialog.remaining == 0) {
			ViewUtil.hideChild(dialog.contentView, R.id.bar);
			ViewUtil.setText(dialog.contentView, R.id.msg, dialog.idleText);
		} else {
			dialog.delay = 1000;
			dialog.restartCountdown();
		}
		
	}
}
