/*
 * Carries out the dispatch chosen in a DispatchDialog. A mode 2 dispatch without enough money
 * shows a shortage dialog and closes the dialog. Otherwise a sound plays and one invoker, picked
 * by attack kind, is started with the dialog's source, target, heroes and extra. The click
 * listeners in this package build one of these per click and call execute once.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.invoker.ExpeditionInvoker;
import com.branelia.kf7.invoker.ExpeditionLogInvoker;
import com.branelia.kf7.invoker.MoveArmyInvoker;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.proto.BattleType;
import com.branelia.kf7.sound.SoundPlayer;

final class DispatchAction {

    /**
     * type becomes mode: the listeners pass 1 for a grain or item cost and 2 for a currency cost.
     * count is the cost, passed on to the shortage dialog and to some invokers. extra is read only
     * for kind 3.
     */
    public DispatchAction(DispatchDialog dialog, int type, int attackKind, boolean enough, int count, int extra) {
        this.dialog = dialog;
        this.mode = type;
        this.kind = attackKind;
        this.enough = enough;
        this.count = count;
        this.extra = extra;
    }

    final DispatchDialog dialog;

    private int mode;
    private int kind;
    private boolean enough = false;
    private int count;
    private int extra;

    public void execute() {
        // 钱不够时要提示
        if (!enough && mode == 2) {
            new GoldShortageDialog(count).show();
            // 收回弹窗
            dialog.dismiss();
        } else {
            SoundPlayer.play(R.raw.sfx_assault);
            // A kind outside 1 to 6 matches no case, so only the sound plays.
            switch (kind) {
                case 1:
                    // Outside a player city, or when the owner id is special, the count passed on
                    // is 0. Otherwise the dialog's own count is used.
                    if (!dialog.target.isInPlayerCity() || Hero.isSpecialId(dialog.target.getOwnerId())) {
                        new ExpeditionLogInvoker(mode, BattleType.E_BATTLE_COMMON_ATTACK.getNumber(), dialog.source,
                                dialog.target, dialog.heroes, dialog.extra, 0).start2();
                    } else {
                        new ExpeditionLogInvoker(mode, BattleType.E_BATTLE_COMMON_ATTACK.getNumber(), dialog.source,
                                dialog.target, dialog.heroes, dialog.extra, dialog.getCount()).start2();
                    }
                    break;
                case 2:
                    // 掠夺
                    new ExpeditionLogInvoker(mode, BattleType.E_BATTLE_PLUNDER_ATTACK.getNumber(), dialog.source,
                            dialog.target, dialog.heroes, dialog.extra, 0).start2();
                    break;
                case 3:
                    // 远征
                    new ExpeditionInvoker(mode, dialog.source, dialog.target, dialog.heroes, dialog.extra,
                            this.extra).start2();
                    break;
                case 4:
                    new MoveArmyInvoker(mode, dialog.source, dialog.target, dialog.heroes, dialog.extra).start2();
                    break;
                case 5:
                    new ExpeditionLogInvoker(mode, BattleType.E_BATTLE_DUEL_ATTACK.getNumber(), dialog.source,
                            dialog.target, dialog.heroes, dialog.extra, count).start2();
                    break;
                case 6:
                    // 屠城
                    new ExpeditionLogInvoker(mode, BattleType.E_BATTLE_MASSACRE_ATTACK.getNumber(), dialog.source,
                            dialog.target, dialog.heroes, dialog.extra, count).start2();
                    break;
            }
        }
    }
}
