/*
 * Background request that sends a password-recovery code to owner.contact. run stores the returned
 * user id on the dialog and in shared preferences, where VerifyTask later reads it, and it records
 * the number of tries left. onSuccess shows that number in an alert and then dismisses the dialog.
 * On the SMS path, closing the alert opens the code-entry dialog through AutoRetrieveCallback.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.AesKeyCache;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.RegisterResponse;
import com.branelia.kf7.net.GameServerClient;

final class FindPasswordTask extends Invoker {
	final FindPasswordDialog owner;
	private WaitDialog waitDialog;
	/**
	 * Stays 0 until run succeeds; onSuccess appends this number to the alert text.
	 */
	private int remainingTries;

	FindPasswordTask(FindPasswordDialog findPasswordDialog) {
		this.waitDialog = new WaitDialog();
		this.remainingTries = 0;
		this.owner = findPasswordDialog;
	}

	@Override
	protected final void run() throws GameException {
		RegisterResponse result;
		// mode 0 recovers by e-mail, otherwise by SMS
		if (owner.mode == 0) {
			// The contact goes in the second argument for e-mail and in the first for SMS, and the
			// other argument is null.
			result = GameServerClient.getInstance()
					.registerAccount(null, owner.contact, GameContext.getToken());
		} else {
			result = GameServerClient.getInstance()
					.registerAccount(owner.contact, null,GameContext.getToken());
		}
		owner.userId = result.getUserId();
		this.remainingTries = result.getRemaining();
		// The mode 0 argument is MODE_PRIVATE. commit writes synchronously, so TEMPUSERID is
		// stored before run returns and VerifyTask can later read it.
		GameContext
				.getInstance()
				.getContext()
				.getSharedPreferences("com.branelia.kf7.tempUserId", 0)
				.edit()
				.putInt("TEMPUSERID", owner.userId).commit();
		int tempUserId = owner.userId;
		AesKeyCache.clearKey();
	}// run

	@Override
	protected final void onSuccess() {

		if (owner.mode == 0) {
			GameContext
					.getInstance()
					.alert(
							"您的验证码已经发送到指定邮箱，请注意查收<br/>"
									+ "<font color='red'>"
									+ ("今日剩余找回次数：" + this.remainingTries)
									+ "</font>");
		} else {
			// Only the SMS alert has a callback, so only this path goes on to wait for the code
			// when the alert closes.
			GameContext.getInstance().alert(
					"您的验证码已经通过短信发送<br/>"
							+ "<font color='red'>"
							+ ("今日剩余找回次数：" + this.remainingTries)
							+ "</font>",
					new AutoRetrieveCallback(this));
		}
		// The alert is raised before the dialog is dismissed.
		owner.dismiss();
	}// onSuccess

	@Override
	protected final String getFailMessage() {
		// The mode picks the label used for failure messages: e-mail recovery or phone recovery.
		if (owner.mode == 0)
			return "邮箱找回";
		else
			return "手机找回";

	} // getFailMessage

	@Override
	protected final String getLoadingMessage() {
		return "验证中，请稍后...";
	}// getLoadingMessage

	/**
	 * Loading uses this task's own WaitDialog, created in the constructor.
	 */
	@Override
	protected final void showLoading() {
		waitDialog.show("验证中，请稍后...");
	}

	@Override
	protected final void hideLoading() {
		waitDialog.dismiss();

	}
}
