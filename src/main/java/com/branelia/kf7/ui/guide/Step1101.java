/*
 * Corps-guide step that shows a hero tip. On completion it returns home, sets the castle panel
 * state if that panel exists, and moves on to Step1102. Static helpers read and set guide-flag
 * bits and send the result with LoadRewardInvoker.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.LoadRewardInvoker;

//corps
public class Step1101	extends BaseStep {
	
    public static boolean hasFlag11() {
        // Reads bit 11, whose value is 2048.
        return (GameSession.player.getGuideFlags()>>11 & 1) == 1;
    }
    
	public static void setFlag11() {
        long ll = 1<<11;
        ll |= GameSession.player.getGuideFlags();
        GameSession.player.updateGuideFlags(ll);
        new LoadRewardInvoker(ll).start2();
    }
	
	public static void setFlags() {
        // Sets bits 11, 12 and 13 together (2048 + 4096 + 8192 = 14336), ORed with the stored
        // flags so earlier bits stay set.
        long ll = 1<<11|1<<12|1<<13;
        ll |= GameSession.player.getGuideFlags();
        GameSession.player.updateGuideFlags(ll);
        new LoadRewardInvoker(ll).start2();
    }
	
	@Override
	protected final void buildStep() {
		String tips = "又赢了，大人果然英勇！<br>后面的副本会越来越难，" +
                "我为大人训练了一批骁勇的士兵，请跟我去招募吧！";
		loadHeroTip(42002, tips);
	}

	@Override
	protected final View getTargetView() {
	    return guideWindow;
	}

	@Override
	protected final void onComplete() {
	    app.goHome();
        // getCastlePanel may return null here, in which case the state is left as it is.
        if (app.getCastlePanel() != null) {
            app.getCastlePanel().setPanelState(5410);
        }
	}

	@Override
	protected final BaseStep nextStep() {
		return new Step1102();
	}

}
