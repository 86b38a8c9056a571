/*
 * Harvests in the background for a ManorBuildingAlert's building. run() requests the harvest by
 * the holder's id. onSuccess() closes the alert, plays a sound, shows the manor info as the result
 * and copies the returned fief into the cached city info.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.ManorStateResponse;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

final class ReceiveRewardTask extends Invoker{
	ManorBuildingAlert parent;
	ReceiveRewardTask(ManorBuildingAlert parent){
		this.parent = parent;
	}

	private ManorStateResponse result;

	@Override
	protected void run() throws GameException {
		result = GameServerClient.getInstance().harvest(parent.holder.getId());
	}

	@Override
	protected void onSuccess() {
		parent.dismiss();
		SoundPlayer.play(R.raw.sfx_receive);
		result.getManorInfo().setMessage("收获成功");
		context.showResult(result.getManorInfo(), false, true);
		// Updates GameSession.cityInfo in place, so code reading it sees the post-harvest state.
		GameSession.cityInfo.copyFrom(result.getFief());
	}

	@Override
	protected String getFailMessage() {
		return "收获失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "收获中";
	}

}
