package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BountyEntry;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

/**
 * Returns the bounty on the player to its hunter: a bounty on the player the wanted status names
 * (publishWanted); its cost is shown.
 */
public final class ReturnBountyTask extends Invoker {
	private final BountyEntry bounty;
	private Reward3 result;

	public ReturnBountyTask(BountyEntry bounty) {
		this.bounty = bounty;
	}

	@Override
	protected void run() throws GameException {
		result = GameServerClient.getInstance().publishWanted(bounty.getData().getTargetId().intValue());
	}

	@Override
	protected void onSuccess() {
		context.showResult(result);
		context.alert("你已对 " + bounty.getData().getNickName() + " 发出了追杀令");
	}

	@Override
	protected String getFailMessage() {
		return "发布追杀令失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "发布追杀令";
	}
}
