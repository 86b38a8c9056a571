/*
 * Promotes the member to elder. run() sends the position assignment and then records the member in
 * the family's local elder list. onSuccess closes the dialog and announces the new elder in the
 * k7_color5 color.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

/**
 * Promotes the dialog's member to elder: position 1 of assignGuildPosition.
 */
final class PromoteElderTask extends Invoker {
	final MemberManageDialog owner;

	private PromoteElderTask(MemberManageDialog dialog) {
		owner = dialog;
	}

	// package-visible entry point used by other classes of this package
	PromoteElderTask(MemberManageDialog dialog, byte marker) {
		this(dialog);
	}

	@Override
	protected final String getFailMessage() {
		return "提升长老失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "提升长老";
	}

	@Override
	protected final void onSuccess() {
		owner.dismiss();
		context.alert("<font color='"
				+ GameContext.getInstance().getColorString(R.color.k7_color5) + "'>" + owner.member.getLabel()
				+ "</font>" + "已成为" + owner.guild.getInfo().getName() + "家族的长老了");
	}

	@Override
	protected final void run() throws GameException {
		GameServerClient.getInstance().assignGuildPosition(owner.guild.getInfo().getCityId(),
				owner.member.getId().intValue(), 1);
		// Reached only when assignGuildPosition returns without throwing, so the local elder list
		// follows the server's accepted change.
		owner.guild.getInfo().addElder(owner.member.getId().intValue());
	}
}
