/*
 * Targets the third visible row of the HeroRecruitPage list, caching the page in shouldShow and
 * the row in buildStep. On completion it tags and clicks that row itself. nextStep returns null,
 * so the chain stops here.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.HeroRecruitPage;

public class Step1108 extends BaseStep{
    private HeroRecruitPage recruitPanel;
    private View guideView;
    private View roomView;
    @Override
    protected boolean shouldShow() {
        BasePanel panel=GameContext.getInstance().getCurrentPanel();
        if(panel!=null&&panel instanceof HeroRecruitPage) {
            recruitPanel=(HeroRecruitPage) panel;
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
        ListView listView=recruitPanel.getListView();
        // Index 2 is the third child on screen, which is adapter position 2 only when the list is
        // at its top; with fewer than three laid-out rows it is null.
        roomView=listView.getChildAt(2);
        guideView=captureView(roomView);
        postTip(guideView,7,"点击招募将领");
    }

    @Override
    protected View getTargetView() {
        return guideView;
    }

    @Override
    protected void onComplete() {
        // The row gets a fresh Object tag immediately before performClick, so the click runs with
        // this tag in place.
        roomView.setTag(new Object());
        roomView.performClick();
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }
}
