/*
 * Dismisses one general on the server and shows what that yields. run sends the general's id, then
 * removes that id from the session city store and sets the general's end time to zero. onSuccess
 * plays a sound and shows the reward, with either an empty-reward alert or a success message, then
 * refreshes the game context.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.HeroInfoResponse;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

public final class DismissGeneralInvoker extends Invoker {
    protected Officer general;
    protected HeroInfoResponse dismissResult;

    public DismissGeneralInvoker(Officer general) {
        this.general = general;
    }

    @Override
    protected final void run() throws GameException {
        dismissResult = GameServerClient.getInstance().dismissGeneral(general.getId());
        // These local changes come after the server call, so a thrown error leaves both the store
        // and the general unchanged.
        GameSession.cityStore.removeById(general.getId());
        general.setEndTime(0L);
    }

    @Override
    protected final void onSuccess() {
        SoundPlayer.play(R.raw.sfx_break);
        Reward3 reward = dismissResult.getReward();
        if (reward.isEmpty()) {
            context.alert("分解将领", "分解将领成功，可惜你什么也没得到。再接再厉，下次会好运",
                    false);
        } else {
            reward.setMessage("将领分解成功");
        }
        context.showResult(reward);
        GameContext.getInstance().refresh();
    }

    @Override
    protected final String getFailMessage() {
        return "将领分解失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "将领分解…";
    }
}
