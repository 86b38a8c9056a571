/*
 * Loads the data a FamousFiefDialog needs and then sets up and shows it. run fills the dialog's
 * ownerInfo and fiefDetail and calls loadDetail on the fief. onSuccess binds the title, picks the
 * visible buttons by side and battle state, fills the info and detail layouts, and calls show
 * last. Both methods read and write the dialog's package-private fields.
 */
package com.branelia.kf7.ui.alert;

import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.task.LevelBinder;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.PriceCalculator;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.widget.FiefViewHelper;
import com.branelia.kf7.heroui.ViewBinder;

@SuppressWarnings("rawtypes")
final class FamousFiefLoadTask extends Invoker {
    private final FamousFiefDialog dialog;

    FamousFiefLoadTask(FamousFiefDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    protected void run() throws GameException {
        // Own-side fiefs take their owner card from the fief manager. Stats come from the
        // protection state only when it is dirty, and the flag is cleared first, so a later load
        // leaves fiefDetail as it was.
        if (dialog.fief.isOwnSide()) {
            dialog.ownerInfo = GameSession.fiefManager
                    .getCard(dialog.fief.getArmyId());
            LevelCache lCache = GameSession.player;
            if (GameSession.protectionState.isDirty()) {
                GameSession.protectionState
                        .setDirty(false);
                ItemBag bag = GameSession.protectionState.getData();
                if (bag != null) {
                    dialog.fiefDetail = CacheMgr.armyStatsCache.get(bag.getInfo().getCityId());
                }
            }
        } else if (dialog.fief.isLeaderAlive()) {
            // For other fiefs with a living leader, the stats are looked up by the leader's cost
            // value.
            dialog.fiefDetail = CacheMgr.armyStatsCache
                    .get(dialog.fief.getLeader().getCost().intValue());
        }

        // Runs in every branch, including own-side fiefs and fiefs whose leader is dead.
        dialog.fief.loadDetail();
    }

    @Override
    protected void onSuccess() {
        // Binds the title view to the grid center of the fief's army id.
        new LevelBinder(dialog.getTitleView(), GridUtil.gridCenterOf(dialog.fief
                .getArmyId()), (byte) 2);
        ViewUtil.show(dialog.closeButton);
        if (dialog.fief.isOwnSide()) {
            ViewUtil.show(dialog.evilButton);
            dialog.evilButton.setOnClickListener(dialog);

            // l is the owner record's finish time and e the server time divided by 1000. The evil
            // button is disabled while the difference is positive. Example: finish 1000500, now
            // 1000000 gives 500, so disabled. With no owner card both are 0, so it is enabled.
            int l = 0;
            int e = 0;
            if (dialog.ownerInfo != null) {
                l = dialog.ownerInfo.getRecord().getFinish();
                e = (int) (GameContext.getServerTime() / 1000);
            }
            int diff = l - e;
            if (diff > 0) {
                ViewUtil.disable(dialog.evilButton);
            } else {
                ViewUtil.enable(dialog.evilButton);
            }

            // Battle controls appear unless the resolved state is 0 or 4; otherwise the peaceful
            // action buttons appear.
            int fiefActState = PriceCalculator.resolveState(dialog.fief
                    .getState(), dialog.fief.getProgress());
            boolean fiefDisplayBattle = (0 != fiefActState)
                    && (4 != fiefActState);
            if (fiefDisplayBattle) {
                ViewUtil.show(dialog.battleButton);
                dialog.updateAssistAttack();
                dialog.updateAssistDefend();
            } else {
                ViewUtil.show(dialog.guardButton);
                ViewUtil.show(dialog.withdrawButton);
                ViewUtil.show(dialog.detailButton);
            }
        } else {
            ViewUtil.show(dialog.favoriteButton);
            int fiefActState = PriceCalculator.resolveState(dialog.fief
                    .getState(), dialog.fief.getProgress());
            boolean fiefDisplayBattle = (0 != fiefActState)
                    && (4 != fiefActState);
            if (fiefDisplayBattle) {
                dialog.updateAssistAttack();
                dialog.updateAssistDefend();
                ViewUtil.show(dialog.battleButton);
            } else {
                // Plunder is made invisible here, while occupy and detail are shown.
                ViewUtil.setInvisible(dialog.plunderButton);
                ViewUtil.show(dialog.occupyButton);
                ViewUtil.show(dialog.detailButton);
            }

            // The favorite label follows the same isBlocked check that onClick uses.
            if (!GameSession.isBlocked(dialog.fief
                    .getArmyId())) {
                ViewUtil.setText(dialog.favoriteButton, "收藏");
            } else {
                ViewUtil.setText(dialog.favoriteButton, "取消收藏");
            }
        }


        // The info and detail layouts are filled for both sides, and fiefDetail may be null at
        // this point.
        ViewGroup detailLayout = (ViewGroup) dialog.contentView.findViewById(R.id.infoLayout);
        ViewBinder.bindStateful(detailLayout, dialog.fief);
        FiefViewHelper.setFiefInfo(detailLayout, dialog.fief, false);
        FiefViewHelper.setFiefStats(detailLayout, dialog.fiefDetail,
                dialog.closeCallback);
        FiefViewHelper.setFiefDetail(dialog.fief, (ViewGroup) dialog.contentView.findViewById(R.id.detailLayout),
                R.drawable.setoff_cnt);

        // Showing comes last, so the dialog opens with every button and layout already set.
        dialog.show();
    }

    @Override
    protected String getFailMessage() {
        return "";
    }

    @Override
    protected String getLoadingMessage() {
        return "";
    }

}
