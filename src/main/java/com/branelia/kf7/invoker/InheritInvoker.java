/*
 * Passes one general's growth to a target general on the server and shows the outcome. run first
 * copies the source general, then sends the source id, target id, materials and count. onSuccess
 * shows the reward and updates the city store. It then opens a panel comparing the saved copy with
 * the resulting general, and runs the optional callback.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.HeroInheritResponse;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.HeroInheritPanel;

import java.util.List;

public final class InheritInvoker extends Invoker {
    private Officer sourceGeneral;
    private long targetId;
    private List materials;
    private int count;
    private Callback callback;

    private Officer sourceState;
    private Officer targetGeneral;
    private Reward3 result;
    private HeroInheritResponse inheritResult;

    public InheritInvoker(Officer sourceGeneral, long targetId, List materials, int count,
            Callback callback) {
        this.sourceGeneral = sourceGeneral;
        this.targetId = targetId;
        this.materials = materials;
        this.count = count;
        this.callback = callback;
    }

    @Override
    protected final void run() throws GameException {
        // The copy is taken before the server call so the panel can show the source as it was
        // before inheriting.
        sourceState = sourceGeneral.duplicate();
        inheritResult = GameServerClient.getInstance().inherit(sourceGeneral.getId(), targetId,
                materials, count);
        // getReward supplies the reward shown to the player, and getHero supplies the resulting
        // general.
        result = inheritResult.getReward();
        targetGeneral = inheritResult.getHero();
    }

    @Override
    protected final void onSuccess() {
        context.showResult(result);
        // The store changes only here, after the call has returned its reply, and not in run.
        GameSession.cityStore.addOrMerge(targetGeneral);
        GameSession.cityStore.removeById(targetId);
        new HeroInheritPanel(sourceState, targetGeneral).open();
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    protected final String getFailMessage() {
        return "传承失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "正在传承中";
    }
}
