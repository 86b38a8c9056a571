/*
 * Highlights the first row of the RecruitPage list once that page is current. shouldShow caches
 * the page, buildStep takes adapter item 0 and captures row 0 as the tap target, and onComplete
 * gives that item to a new HeroDetailDialog before Step1104, which expects a HeroDetailDialog to
 * be current.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.HeroDetailDialog;
import com.branelia.kf7.ui.hero.RecruitPage;

public class Step1103 extends BaseStep {
    private RecruitPage recruitPanel;
    private View guideView;
    private ItemRecord item;

    @Override
    protected boolean shouldShow() {
        BasePanel panel = GameContext.getInstance().getCurrentPanel();
        if (panel != null && panel instanceof RecruitPage) {
            // Cached for buildStep; the instanceof test just above guarantees the cast.
            recruitPanel = (RecruitPage) panel;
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
        // Item and row both use index 0, but getChildAt counts visible rows, so they match only
        // while the list is scrolled to its top.
        item=(ItemRecord)listView.getAdapter().getItem(0);
        guideView=captureView(listView.getChildAt(0));
        postTip(guideView,7,"点击选择盾卫");
    }

    @Override
    protected View getTargetView() {
        return guideView;
    }

    @Override
    protected void onComplete() {
        HeroDetailDialog heroDetailDialog=new HeroDetailDialog();
        heroDetailDialog.setItem(item);
    }

    @Override
    protected BaseStep nextStep() {
        return new Step1104();
    }
}
