/*
 * Checks the received code with the game server and signs in. run sends the temporary user id from
 * the prefs (0 if absent), the code and the session token. onSuccess dismisses the dialog and then
 * either offers a role choice or saves the returned user under the account key and reloads it.
 * Both paths end in SmsRetrieveCallback.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.VerifyInvoker;
import com.branelia.kf7.message.VerifyResult;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.net.GameServerClient;

final class SmsVerifyInvoker extends VerifyInvoker {
	private VerifyResult result;
	final SmsRetrieveDialog smsDialog;

	SmsVerifyInvoker(SmsRetrieveDialog smsDialog) {
		this.smsDialog = smsDialog;
	}

	@Override
	protected final void run() throws GameException {
		this.result = GameServerClient.getInstance().queryAccount(
				this.smsDialog.prefs.getInt("TEMPUSERID", 0), String.valueOf(this.smsDialog.code),
				GameContext.getToken());
	}

	@Override
	protected final void onSuccess() {
		// More than one role opens the role picker; one role or none takes the direct path through
		// result.getUser().
		if (this.result.getRoles().size() > 1) {
			this.smsDialog.dismiss();
			new RoleSelectDialog(this.result.getRoles(), new SmsRetrieveCallback(this.smsDialog)).show();
		} else {
			LevelCache levelCache = this.result.getUser();
			GameContext.getInstance().getStorage().save(levelCache, GameContext.accountKey);
			this.smsDialog.dismiss();
			
			GameContext.getInstance().reloadUser("", new SmsRetrieveCallback(smsDialog));
		}
	}

	@Override
	protected final String getFailMessage() {
		return super.getFailMessage();
	}

	@Override
	protected final void showLoading() {
		super.showLoading();
	}
}
