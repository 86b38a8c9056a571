/*
 * Last hero-guide step. It highlights the castle action button, and on completion it opens the
 * activity, sets the hero-guide bit and sends the new flags with LoadRewardInvoker.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.hero.CastlePanel;

//battle
public class Step102	extends BaseStep
{
    private View actionView;
	
	@Override
	protected final boolean shouldShow() {
        if(GameContext.getInstance().getCurrentPanel()==null)
            return false;
        boolean flag = GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
        return flag;
    }
	
	@Override
	protected final void buildStep() {
	    actionView = findTargetView(R.id.actBt);
	    actionView = captureView(actionView);
	    postTip(actionView, 3, "点击挑战副本");
	}

	@Override
	protected final View getTargetView() {
		return actionView;
	}

	@Override
	protected final void onComplete() {
		app.openActivity();
		// mark the hero guide (bit 1) as done
		long flag = 1<<1;
		// ORing keeps the bits already set; for example, flags 9 (binary 1001) become 11 (binary
		// 1011).
		flag |= GameSession.player.getGuideFlags();
		GameSession.player.updateGuideFlags(flag);
		new LoadRewardInvoker(flag).start2();
	}

	@Override
	protected final BaseStep nextStep() {
		// There is no next step, so advance hides the overlay.
		return null;
	}

}
