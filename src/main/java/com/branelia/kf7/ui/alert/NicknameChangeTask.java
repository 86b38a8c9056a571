/*
 * Sends a nickname change to the server as a full profile update. showLoading copies the current
 * player profile into a LevelCache request with the new name, and run sends that request.
 * onSuccess sets the local name, shows the server result, closes the dialog and refreshes the page
 * below.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

final class NicknameChangeTask extends Invoker {

	final NicknameDialog dialog;
	private String nickname;
	private Reward3 result;
	private LevelCache request;

    public NicknameChangeTask(NicknameDialog nicknameDialog,
			String nickname) {
		super();
		this.dialog = nicknameDialog;
		this.nickname = nickname;
	}

	@Override
	protected void run() throws GameException {
		// request is assigned only in showLoading, so it is null here unless showLoading has run
		// first.
		result = GameServerClient.getInstance().updatePlayer(request);
	}

	@Override
    protected void onSuccess() {
		// The local name is set only after the server call succeeds, so a failed request leaves
		// the shown name unchanged.
		GameSession.player.setName(this.nickname);
		
		this.dialog.engine.showResult(result);
		this.dialog.dismiss();
		// the page under the dialog shows the new name
		this.dialog.engine.refresh();
	}

	@Override
	protected String getFailMessage() {
		return "修改姓名失败";
	}

	@Override
	protected String getLoadingMessage() {
		return "修改姓名…";
	}
	
	@Override
	protected void showLoading() {
		// copy the current profile into the request, with the new nickname
		request = new LevelCache(GameSession.player.getCacheId(), GameSession.player.getSummaryText());
		request.setCacheId(GameSession.player.getCacheId());
		request.setGender(GameSession.player.getGender());
		request.setName(nickname);
		request.setBirthday(GameSession.player.getBirthday());
		request.setProvince(GameSession.player.getProvince());
		request.setCity(GameSession.player.getCity());
		request.setMarriage(GameSession.player.getMarriage());
		request.setStyle(GameSession.player.getStyle());
		request.setSignature(GameSession.player.getSignature());
		request.setFaceId(GameSession.player.getFaceId());
		request.setImage(GameSession.player.getImage());
		super.showLoading();
	}

}
