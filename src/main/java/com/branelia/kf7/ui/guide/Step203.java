/*
 * Ends the soul-exchange guide by capturing the soulbt view of the first grid cell on the current
 * BackpackPage. Completing sets bit 2 of the guide flags, stores them and hands them to a
 * LoadRewardInvoker. It then sets GameContext.guideState to 0 and clicks the exchange button if
 * one was found; nextStep returns null.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;
import android.widget.GridView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.ui.hero.BackpackPage;
import com.branelia.kf7.ui.hero.BasePanel;

public class Step203 extends BaseStep {
    private View soulSwapBtn;
    private View guideView;

    @Override
    protected void buildStep() {
        BasePanel panel = app.getCurrentPanel();
        if (panel instanceof BackpackPage) {
            BackpackPage backpackPage = (BackpackPage) panel;
            GridView gridView = backpackPage.getGridView();
            // If the panel is not a BackpackPage or the grid has no children, no tip is posted and
            // both soulSwapBtn and guideView stay null.
            if (gridView != null && gridView.getChildCount() > 0) {
                View targetView = gridView.getChildAt(0);
                soulSwapBtn = targetView.findViewById(R.id.soulbt);
                guideView = captureView(soulSwapBtn);
                postTip(guideView, 0, "点击兑换");
            }
        }
    }

    @Override
    protected View getTargetView() {
        return guideView;
    }

    @Override
    protected void onComplete() {
        long flags=GameSession.player.getGuideFlags();
        flags|=0b100L;
        GameSession.player.updateGuideFlags(flags);
        new LoadRewardInvoker(flags).start2();
        GameContext.guideState=0;
        if(soulSwapBtn!=null){
            soulSwapBtn.performClick();
        }
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }
}
