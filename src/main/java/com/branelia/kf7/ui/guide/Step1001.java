/*
 * Battle step that highlights a capture of the castle panel's action button with a tip, opens the
 * activity when done and then ends the guide. It counts the runs that start and keeps a pending
 * flag, so callers can ask whether a hint may be shown or whether to wait.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;

//battle
public class Step1001 	extends BaseStep
{
    private View actionView;
    
	/**
	 * Goes up by one for each run that actually starts, so zero means the step has never been
	 * shown.
	 */
	private int repeatCount = 0; 
	
	private boolean pendingHide = false;
	
	@Override
	protected final boolean shouldShow() {
		if(GameContext.getInstance().getCurrentPanel()==null)
			return false;
		boolean flag = GameContext.getInstance().getCurrentPanel() instanceof CastlePanel;
		// Leaving the castle panel drops any pending request.
		if(!flag)
			pendingHide = false;
		return flag;
    }
	
	@Override
	protected final void applyOverlay() {
        // The overlay stays transparent while the step is up. onPrepare switches it to half_black
        // after a click, just before the window is cleared.
        guideWindow.setBackgroundColor(GameContext.getInstance().getResources().getColor(R.color.transparent)); 
    }
	
	@Override
	protected final void onPrepare() {
        guideWindow.setBackgroundColor(GameContext.getInstance().getResources().getColor(R.color.half_black)); 
    }
	
	@Override
	public final void run() {
	    // Does not start again while the guide window is still visible, and such a call is not
	    // counted.
	    if(!isTipVisible()){
	        repeatCount++;
	        super.run();
	    }
    }
	
	@Override
	protected final void hideGuide() {
        super.hideGuide();
        pendingHide = false;
    }
	
	public final boolean canShowHint() {
		return repeatCount <= 0 && !GameSession.canBuild();
	}
	
	public final void markPending() {
        pendingHide = true;
    }
	
	public final void clearPending() {
        pendingHide = false;
    }
	
	public final boolean shouldWait() {
        // True only before the first run, with nothing pending and no overlay showing.
        return repeatCount <= 0 && !pendingHide && !isTipVisible();
    }

	@Override
	protected final void buildStep() {
	    actionView = findTargetView(R.id.actBt);
        actionView = captureView(actionView);
	    postTip(actionView, 3, "点击挑战副本");
	    // The whole window gets clickListener, not only the snapshot.
	    guideWindow.setOnClickListener(clickListener);
	}

	@Override
	protected final View getTargetView() {
		return actionView;
	}

	@Override
	protected final void onComplete() {
		GameContext.getInstance().openActivity();
	}

	@Override
	protected final BaseStep nextStep() {
		return null;
	}

}
