/*
 * Shows a fief's details and action buttons. loadFief stores the fief and starts
 * FamousFiefLoadTask. That task fills ownerInfo and fiefDetail, sets which buttons are visible and
 * enabled, binds the info views and finally shows the dialog. Most fields are package-private for
 * that reason. onClick dismisses the dialog and sends each button to its page, dialog or favorite
 * request.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.AddFavoriteInvoker;
import com.branelia.kf7.invoker.RemoveFavoriteInvoker;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.ui.hero.HolyDetailPage;
import com.branelia.kf7.ui.hero.TerritoryDialog;
import com.branelia.kf7.ui.hero.TroopDispatchPage;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.widget.FiefViewHelper;

public final class FamousFiefDialog extends CustomDialog implements
        View.OnClickListener {
    Button evilButton;
    Button guardButton;
    Button withdrawButton;
    Button occupyButton;
    Button plunderButton;
    Button detailButton;
    Button favoriteButton;
    Button closeButton;
    Button battleButton;
    /**
     * Set by loadFief. ownerInfo is filled only for own-side fiefs, and fiefDetail may stay null
     * when the load task finds nothing.
     */
    Army fief;
    SiegeEntry ownerInfo;
    ArmyStats fiefDetail;

    /** The delay (ms) before the dialog shows, set while the fief loads. */
    int showDelay;

    private Button assistAttackButton;
    private Button assistDefendButton;

    /**
     * Each button is looked up in contentView. Close uses the base closeListener; every other
     * button routes through onClick.
     */
    public FamousFiefDialog() {
        super(2);

        evilButton = (Button) contentView.findViewById(R.id.evilBtn);
        evilButton.setOnClickListener(this);

        guardButton = (Button) contentView.findViewById(R.id.guardBtn);
        guardButton.setOnClickListener(this);

        withdrawButton = (Button) contentView.findViewById(R.id.withdrawBtn);
        withdrawButton.setOnClickListener(this);

        occupyButton = (Button) contentView.findViewById(R.id.occupyBtn);
        occupyButton.setOnClickListener(this);

        plunderButton = (Button) contentView.findViewById(R.id.plunderBtn);
        plunderButton.setOnClickListener(this);

        detailButton = (Button) contentView.findViewById(R.id.detailBtn);
        detailButton.setOnClickListener(this);

        favoriteButton = (Button) contentView.findViewById(R.id.favoriteBtn);
        favoriteButton.setOnClickListener(this);

        closeButton = (Button) contentView.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this.closeListener);

        battleButton = (Button) contentView.findViewById(R.id.battleBtn);
        battleButton.setOnClickListener(this);

        assistAttackButton = (Button) contentView
                .findViewById(R.id.assistAttackBtn);
        assistAttackButton.setOnClickListener(this);
        assistDefendButton = (Button) contentView
                .findViewById(R.id.assistDefendBtn);
        assistDefendButton.setOnClickListener(this);
    }

    /**
     * Shows the assist-defend button always. When the fief is not on the defending side, the
     * button is disabled and its listener is cleared, so clicks cannot reach onClick even if it is
     * enabled again elsewhere.
     */
    final void updateAssistDefend() {
        ViewUtil.show(assistDefendButton);
        if (!fief.isDefendSide()) {
            ViewUtil.disable(assistDefendButton);
            assistDefendButton.setOnClickListener(null);
        }
    }

    /**
     * Same pattern as updateAssistDefend, keyed on the fief being on the attacking side.
     */
    final void updateAssistAttack() {
        ViewUtil.show(assistAttackButton);
        if (!fief.isAttackSide()) {
            ViewUtil.disable(assistAttackButton);
            assistAttackButton.setOnClickListener(null);
        }
    }

    /**
     * Needs a non-null fief, because the load task dereferences it at once.
     */
    public void loadFief(Army fief) {
        this.fief = fief;
        showDelay = 1000;
        new FamousFiefLoadTask(this).start2();
    }

    @Override
    protected View createView() {
        return engine.inflate(R.layout.alert_famous_fief, dialogView);
    }

    /**
     * Redraws the detail layout with the same helper call that the load task makes.
     */
    protected void refreshDetailLayout() {
        FiefViewHelper.setFiefDetail(fief, (ViewGroup) contentView.findViewById(R.id.detailLayout),
                R.drawable.setoff_cnt);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == evilButton) {
            new HolyDetailPage().setHoly(this.fief);
        } else if (v == guardButton) {
            // Guard dispatches mode 4 from the current city's report to the fief.
            new TroopDispatchPage().setup(
                    GameSession.fiefManager
                            .getCard(GameSession.cityInfo.getId())
                            .toReport(), fief, null,
                    4);
        } else if (v == withdrawButton) {
            // Withdraw also uses mode 4, but with the fief as source and the current city's report
            // as target.
            new TroopDispatchPage().setup(this.fief, GameSession.fiefManager
                            .getCard(GameSession.cityInfo.getId())
                            .toReport(), null,
                    4);
        } else if (v == plunderButton) {
            new TroopDispatchPage().setup(
                    GameSession.fiefManager
                            .getCard(GameSession.cityInfo.getId())
                            .toReport(), fief, null,
                    2);
        } else if (v == occupyButton) {
            new TroopDispatchPage().setup(
                    GameSession.fiefManager
                            .getCard(GameSession.cityInfo.getId())
                            .toReport(), fief, null,
                    1);
        } else if (v == detailButton) {
            TerritoryDialog territoryDialog = new TerritoryDialog();
            territoryDialog.open(this.fief);
        } else if (v == favoriteButton) {
            // When isBlocked holds for the army id, the favorite is removed; otherwise it is
            // added. The load task picks the button label from the same check.
            if (GameSession.isBlocked(this.fief.getArmyId())) {
                RemoveFavoriteInvoker invoker = new RemoveFavoriteInvoker(this.fief.getArmyId(),
                        null);
                invoker.start2();
            } else {
                AddFavoriteInvoker invoker = new AddFavoriteInvoker(this.fief.getArmyId());
                invoker.start2();
            }
        } else if (v == battleButton) {
            engine.showBattle(this.fief);
        } else if (v == assistAttackButton) {
            // Both assist buttons dispatch with mode 3 and no unit.
            new TroopDispatchPage().setup(
                    GameSession.fiefManager
                            .getCard(GameSession.cityInfo.getId())
                            .toReport(), fief, null,
                    3);
        } else if (v == assistDefendButton) {
            new TroopDispatchPage().setup(
                    GameSession.fiefManager
                            .getCard(GameSession.cityInfo.getId())
                            .toReport(), fief, null,
                    3);
        }
    }

}
