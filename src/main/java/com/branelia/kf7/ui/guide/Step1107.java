/*
 * Highlights the first visible row of the WinePage list while that page is current, using the page
 * that shouldShow caches. Once the row is tapped, the chain moves on to Step1108.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.HeroRecruitPage;
import com.branelia.kf7.ui.hero.WinePage;

public class Step1107 extends BaseStep {
    private WinePage tavernPanel;
    private View guideView;
    @Override
    protected boolean shouldShow() {
        BasePanel panel=GameContext.getInstance().getCurrentPanel();
        if(panel!=null&&panel instanceof WinePage) {
            // buildStep reads the list through this field, so it depends on shouldShow having
            // returned true first.
            tavernPanel=(WinePage) panel;
            return true;
        }
        return false;
    }

    @Override
    protected void applyOverlay() {
        guideWindow.setBackgroundColor(GameContext.getInstance().getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onPrepare() {
        guideWindow.setBackgroundColor(GameContext.getInstance().getResources().getColor(R.color.half_black));
    }

    @Override
    protected void buildStep() {
        ListView listView=tavernPanel.getListView();
        // getChildAt counts visible rows, so this is the top row on screen. It is null if the list
        // has no laid-out children yet, and captureView then gets null.
        View targetView=listView.getChildAt(0);
        guideView=captureView(targetView);
        postTip(guideView,7,"点击招募将领");
    }

    @Override
    protected View getTargetView() {
        return guideView;
    }

    @Override
    protected void onComplete() {
        // Opens HeroRecruitPage directly instead of clicking the row, so Step1108 finds that panel
        // current.
        new HeroRecruitPage().open();
    }

    @Override
    protected BaseStep nextStep() {
        return new Step1108();
    }
}
