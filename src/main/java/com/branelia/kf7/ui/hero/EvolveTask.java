/*
 * Sends one evolve request for the dialog's hero and applies the result. run() snapshots the hero,
 * calls the server with the mode and keeps the response. onSuccess() applies the reward, copies
 * the returned hero into the dialog's hero and rebinds the dialog. It also refreshes the engine
 * once the hero reaches max stage, then shows a before/after result alert.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroEvolveResponse;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.EvolveResultAlert;

final class EvolveTask extends Invoker {
    private HeroEvolveResponse response;
    private Officer before;
    private Officer after;
    final HeroEvolveDialog dialog;
    // 2 when the evolve is confirmed from the soul-lack dialog
    private int mode;

    public EvolveTask(HeroEvolveDialog dialog) {
        this.dialog = dialog;
        // Mode 1 marks an evolve started directly from the evolve button.
        mode = 1;
    }

    public EvolveTask(HeroEvolveDialog dialog, byte flag) {
        this.dialog = dialog;
        mode = 2;
    }

    @Override
    protected final void run() throws GameException {
        // The copy must be taken here, because onSuccess overwrites dialog.hero and the alert
        // needs the pre-evolve state.
        before = dialog.hero.duplicate();
        response = GameServerClient.getInstance().requestEvolve(
                dialog.hero.getId(), mode);
        after = response.getHero();
    }

    @Override
    protected final void onSuccess() {
        GameSession.applyResponse(response.getReward());
        // The returned hero is copied into the object the dialog shows, so the bindViews that
        // follows reflects the new stage.
        dialog.hero.copyFrom(response.getHero());
        dialog.bindViews();
        if (dialog.hero.isMaxStage())
            dialog.engine.refresh();

        new EvolveResultAlert(before, after, response.getReward()).show();
    }

    @Override
    protected final String getFailMessage() {
        return "将领进化失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "将领进化";
    }
}
