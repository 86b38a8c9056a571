/*
 * Saves the edited profile in the background. showLoading snapshots a copy of the session player
 * and fills it from the page, run sends that copy through updatePlayer, and onSuccess writes the
 * page fields into the session player itself before showing the server result. run reads profile,
 * so it depends on showLoading having filled it first.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;

final class SaveProfileTask extends Invoker {
    final UserInfoEditPage owner;

    private LevelCache profile;
    private Reward3 result;

    SaveProfileTask(UserInfoEditPage page) {
        owner = page;
    }

    @Override
    protected void run() throws GameException {
        result = GameServerClient.getInstance().updatePlayer(profile);
    }

    @Override
    protected void onSuccess() {
        // The session player is changed only here, after the server call has succeeded, so a
        // failed save leaves it untouched.
        UserInfoEditPage.fillProfile(owner, GameSession.player);

        GameActivity engine = owner.engine;
        LevelCache player = GameSession.player;
        engine.hideLoading();
        // The server's message is blanked before the result is shown.
        result.setMessage("");
        engine.showResult(result);
    }

    @Override
    protected String getFailMessage() {
        return "";
    }
    
    @Override
    protected void showLoading() {
        profile = GameSession.player.copy();
        UserInfoEditPage.fillProfile(owner, profile);
        super.showLoading();
    }
    
    @Override
    protected String getLoadingMessage() {
        return "保存用户资料中..";
    }
}
