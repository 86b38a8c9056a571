/*
 * Rebirths one general on the server using a list of material generals, and shows the result. run
 * only stores the reply. onSuccess shows its reward, removes each material id from the city store,
 * runs the optional callback, then opens a panel with the returned general and its success flag.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.HeroRebornResponse;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.HeroRebornPanel;

import java.util.List;

public final class RebirthInvoker extends Invoker {
    private long generalId;
    private List materials;
    private Callback callback;

    private HeroRebornResponse rebirthResult;

    public RebirthInvoker(long generalId, List materials, Callback callback) {
        this.generalId = generalId;
        this.materials = materials;
        this.callback = callback;
    }

    @Override
    protected final void run() throws GameException {
        rebirthResult = GameServerClient.getInstance().requestReborn(generalId, materials);
    }

    @Override
    protected final void onSuccess() {
        context.showResult(rebirthResult.getReward());
        // The untyped list is read as Long ids; an element of any other type fails here with a
        // ClassCastException.
        for (Long mId : (List<Long>) materials) {
            GameSession.cityStore.removeById(mId);
        }
        if (callback != null) {
            callback.invoke();
        }
        new HeroRebornPanel(rebirthResult.getHero(),
                rebirthResult.isSuccess()).open();
    }

    @Override
    protected final String getFailMessage() {
        return "转生失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "正在转生中";
    }
}
