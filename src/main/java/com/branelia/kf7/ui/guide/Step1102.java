/*
 * Points the player, while a CastlePanel is current, at the building whose map rectangle
 * getFiefRect(5410) returns, using an arrow tip centred above it. The window is transparent in
 * applyOverlay and half black in onPrepare, and the whole guide window is the tap target.
 * Completing the step opens a RecruitPage, which Step1103 needs as the current panel.
 */
package com.branelia.kf7.ui.guide;

import android.graphics.Rect;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.RecruitPage;

public class Step1102 extends BaseStep{
    /**
     * Tip panel size, in the same units as the building rectangle; buildStep uses the width to
     * centre the panel.
     */
    private int panelWidth=270;//270
    private int panelHeight=288;//288

    @Override
    protected boolean shouldShow() {
        BasePanel panel=GameContext.getInstance().getCurrentPanel();
        if(panel!=null&&panel instanceof CastlePanel){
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
        //建筑在主城地图上的区域
        Rect rect5410=app.getCastlePanel().getDragPanel().getFiefRect(5410);
        // Half the spare width, truncated: a 400-wide building gives (400-270)/2 = 65, while a
        // building narrower than 270 gives a negative offset, so the panel overhangs both sides.
        int offsetX=(rect5410.right-rect5410.left-panelWidth)/2;
        float offsetY=60*GameContext.scale;
        showArrow(rect5410.left+offsetX,(int) (rect5410.top-offsetY),panelWidth,panelHeight,
                3,0,0,
                "这里是募兵所，可以招募各种士兵，点击建筑进去看看");

    }

    @Override
    protected View getTargetView() {
        return guideWindow;
    }

    @Override
    protected void onComplete() {
        new RecruitPage().open();
    }

    @Override
    protected BaseStep nextStep() {
        return new Step1103();
    }
}
