/*
 * Raises the level of one rune slot on a general and reports the capacity change. The constructor
 * records the slot's level before the call. run sends the general id, slot id and upgrade level,
 * copies the returned general, updates the slot from the matching returned slot and keeps its new
 * level. onSuccess shows the reward and an alert with the old and new values.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.HeroRuneLevelupResponse;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.net.GameServerClient;

public final class UpgradeInvoker extends Invoker {
    private Officer general;
    private RuneSlot slot;
    private int upgradeLevel;
    private int oldCapacity;
    private int newCapacity;
    private HeroRuneLevelupResponse upgradeResult;

    public UpgradeInvoker(int upgradeLevel, Officer general, RuneSlot slot) {
        this.upgradeLevel = upgradeLevel;
        this.general = general;
        this.slot = slot;
        // Taken at construction, so the old value is the level when the invoker was created, not
        // when run starts.
        this.oldCapacity = slot.getLevel();
    }

    @Override
    protected final void run() throws GameException {
        upgradeResult = GameServerClient.getInstance().requestRuneLevelup(
                general.getId(), slot.getId(), upgradeLevel);

        general.copyFrom(upgradeResult.getHero());
        RuneSlot newSlot = upgradeResult.getHero().findSlot(slot);
        slot.update(newSlot);
        newCapacity = newSlot.getLevel();
    }

    @Override
    protected final void onSuccess() {
        context.showResult(upgradeResult.getReward());
        // Example: an old value of 3 and a new value of 5 give 2, shown as +2.
        int addition = newCapacity - oldCapacity;
        context.alert("提升成功<br/><br/>承载力" + oldCapacity + " → " + newCapacity + "("
                + getColoredCapacityAdd(addition) + ")");
    }

    private String getColoredCapacityAdd(int capadd) {
        String label;
        // Non-negative changes get a plus sign and one colour, so 0 shows as +0. Negative changes
        // keep their own minus sign, such as -1, and use the other colour.
        if (capadd >= 0) {
            label = (capadd < 0) ? String.valueOf(capadd) : "+"
                    + String.valueOf(capadd);
            label = "<font color='"
                    + GameContext.getInstance().getColorString(R.color.k7_color12)
                    + "'>" + label + "</font>";
        } else {
            label = (capadd < 0) ? String.valueOf(capadd) : "+"
                    + String.valueOf(capadd);
            label = "<font color='"
                    + GameContext.getInstance().getColorString(R.color.k7_color8)
                    + "'>" + label + "</font>";
        }
        return label;
    }

    @Override
    protected final String getFailMessage() {
        return "提升失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "提升中...";
    }
}
