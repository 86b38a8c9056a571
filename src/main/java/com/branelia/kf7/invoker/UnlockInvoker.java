/*
 * Asks the server to open one rune slot on a general and reports whether it opened. run copies the
 * returned general over the local one, then looks up the slot by id among the updated slots.
 * onSuccess plays a sound and sets an opened or failed message on the reward before showing it.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.HeroRuneCreateResponse;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

import java.util.List;

public final class UnlockInvoker extends Invoker {
    private Officer general;
    private RuneSlot slot;
    private HeroRuneCreateResponse unlockResult;
    /**
     * Stays true unless run finds the slot still locked; a slot id missing from the updated list
     * also counts as success.
     */
    private boolean success = true;

    public UnlockInvoker(Officer general, RuneSlot slot) {
        this.general = general;
        this.slot = slot;
    }

    @Override
    protected final void run() throws GameException {
        unlockResult = GameServerClient.getInstance().requestRuneCreate(
                general.getId(), slot.getId());
        general.copyFrom(unlockResult.getHero());

        // The server call can return normally while the slot stays locked, so success is decided
        // from the returned state and not from the call returning.
        for (RuneSlot s : (List<RuneSlot>) general.getRuneSlots()) {
            if (s.getId() == slot.getId() && !s.isUnlocked()) {
                success = false;
                break;
            }
        }
    }

    @Override
    protected final void onSuccess() {

        if (success) {
            SoundPlayer.play(R.raw.sfx_tips2);
            unlockResult
                    .getReward()
                    .setMessage(
                            "开启成功<br/><br><br><font size='11' color='#BF1F2E'>对应数量的物品已经被扣除</font>");
        } else {
            SoundPlayer.play(R.raw.sfx_tips3);
            unlockResult
                    .getReward()
                    .setMessage(
                            "开启失败<br/><br><br><font size='11' color='#BF1F2E'>对应数量的物品已经被扣除</font>");
        }
        context.showResult(unlockResult.getReward(), false, true);

    }

    @Override
    protected final String getFailMessage() {
        return "开启失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "开启...";
    }
}
