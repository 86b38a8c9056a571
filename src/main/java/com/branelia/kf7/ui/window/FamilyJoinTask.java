/*
 * Sends one guild application for the chosen family through the shared server client. On success
 * it alerts the player to wait for the chief's answer, and it supplies its own fail and loading
 * texts to the Invoker base.
 */
package com.branelia.kf7.ui.window;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.RichFamilyInfo;
import com.branelia.kf7.net.GameServerClient;

/**
 * Applies to join another guild (requestGuild); its chief answers the application.
 */
public final class FamilyJoinTask extends Invoker {
	/**
	 * Set once in the constructor and read twice: once to address the request by city id, and once
	 * to name the family in the alert.
	 */
	private final RichFamilyInfo family;

	public FamilyJoinTask(RichFamilyInfo family) {
		this.family = family;
	}

	@Override
	protected void run() throws GameException {
		GameServerClient.getInstance().requestGuild(family.getInfo().getCityId(), 0, "");
	}

	@Override
	protected void onSuccess() {
		context.alert("已向" + family.getInfo().getName() + "家族发出申请，请等待族长的答复");
	}

	@Override
	protected String getFailMessage() {
		return "申请失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "发送申请";
	}
}
