/*
 * Background query that looks up the account using the user id saved by FindPasswordTask together
 * with owner.userName. With several roles it opens a role picker; otherwise it stores the account
 * and confirms success. Both paths pass FindPasswordDialog.getListener(owner) on to the next step.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.VerifyInvoker;
import com.branelia.kf7.message.VerifyResult;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.net.GameServerClient;

final class VerifyTask extends VerifyInvoker {
	private VerifyResult result;
	final FindPasswordDialog owner;

	public VerifyTask(FindPasswordDialog owner) {
		this.owner = owner;
	}

	@Override
	protected final void run() throws GameException {
		// The id is read from preferences and is 0 if FindPasswordTask never saved one. The result
		// is kept in a field because onSuccess reads it later.
		this.result = GameServerClient
				.getInstance()
				.queryAccount(owner.prefs.getInt("TEMPUSERID", 0), owner.userName, GameContext.getToken());
	}

	@Override
	protected final void onSuccess() {
		// several roles: let the player pick one first
		if (this.result.getRoles().size() > 1) {
			// The dialog is dismissed before the role picker opens, and this path returns without
			// saving anything.
			owner.dismiss();
			(new RoleSelectDialog(this.result.getRoles(),
					FindPasswordDialog.getListener(owner))).show();
			return ;
		}
		// Reached when there are zero roles or exactly one; getUser is saved under
		// GameContext.accountKey before the success alert.
		LevelCache user = this.result.getUser();
		GameContext.getInstance().getStorage().save(user, GameContext.accountKey);
		GameContext.getInstance().alert("验证成功",
				FindPasswordDialog.getListener(owner));
		owner.dismiss();
	}
}
