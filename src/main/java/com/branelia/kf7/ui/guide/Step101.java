/*
 * Second hero-guide step, which shows a centred hero card with a fixed tip only over the castle
 * panel. Completing it does nothing, and Step102 follows.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;

public class Step101	extends BaseStep
{
	@Override
	protected final boolean shouldShow() {
		if(GameContext.getInstance().getCurrentPanel()==null)
			return false;
		else
			return GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
	}

	@Override
	protected final void buildStep() {
	    String tips = "小女子愿跟随领主大人征战天下！<br>副本是磨练全军实力的好地方，<br>请大人发下号令，一起踏平副本！";
		// loadHeroTip also sets a one-second click delay.
		loadHeroTip(42002, tips);
	}

	@Override
	protected final View getTargetView() {
		return guideWindow;
	}

	@Override
	protected final void onComplete() {
	}

	@Override
	protected final BaseStep nextStep() {
		return new Step102();
	}

}
