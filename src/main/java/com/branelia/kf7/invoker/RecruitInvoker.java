/*
 * Recruits generals from the server by type and count and shows them. run stores the reply and,
 * for a single type 1 recruit, sets a guide-flag bit on the session player. onSuccess shows the
 * reward and fills the recruit dialog, reusing the one on screen or opening a new one.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.HeroRefreshResponse;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.ui.hero.RecruitDialog;

public final class RecruitInvoker extends Invoker {
    protected HeroRefreshResponse recruitResult;

    protected int recruitType;
    /**
     * Only the boolean constructor sets this, and it is passed on only when a new dialog is
     * opened.
     */
    protected boolean fromPanel = false;
    protected int recruitCount;

    public RecruitInvoker(int recruitType, int recruitCount) {
        this.recruitType = recruitType;
        this.recruitCount = recruitCount;
    }

    public RecruitInvoker(boolean fromDialog) {
        // The boolean form is always a single type 1 recruit, so it always goes through the
        // guide-flag step in run, which needs a session player.
        this(1, 1);
        this.fromPanel = fromDialog;
    }

    @Override
    protected final void run() throws GameException {
        recruitResult = GameServerClient.getInstance().requestHeroRefresh(recruitType, recruitCount);
        // Only a single type 1 recruit touches the guide flags.
        if (recruitType == 1 && recruitCount == 1) {
            long old = GameSession.player.getGuideFlags();
            // set bit 62 if it is not set yet
            if (((old >> 62) & 1) != 0x01) {
                // Example: flags 0x5 become 0x4000000000000005; if that bit is already set, no
                // update is made.
                GameSession.player.updateGuideFlags(old | 0x4000000000000000L);
            }
        }
    }

    @Override
    protected final void onSuccess() {
        SoundPlayer.play(R.raw.sfx_recruit);
        context.showResult(recruitResult.getReward());
        if (context.getCurrentPanel() instanceof RecruitDialog) {
            ((RecruitDialog) context.getCurrentPanel()).setup(recruitResult.getReward().getHeroId(),
                    recruitResult.getHeroes() ,recruitType, recruitCount);
        } else {
            new RecruitDialog().setup(recruitResult.getReward().getHeroId(),
                    recruitResult.getHeroes() ,recruitType, recruitCount,fromPanel);
        }
    }

    @Override
    protected final String getFailMessage() {
        return "招募将领失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "招募将领";
    }
}
