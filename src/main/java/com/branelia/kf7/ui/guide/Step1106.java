/*
 * Points the player, on the castle panel, at the building whose rectangle getFiefRect(5600)
 * returns. A 270 by 260 arrow tip is centred over it and raised 30 scaled units above its top.
 * Completing the step opens a WinePage, which Step1107 then needs as the current panel.
 */
package com.branelia.kf7.ui.guide;

import android.graphics.Rect;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.WinePage;

public class Step1106 extends BaseStep {
    private int panelWidth=270;
    private int panelHeight=260;

    @Override
    protected boolean shouldShow(){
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
        Rect rect5600=app.getCastlePanel().getDragPanel().getFiefRect(5600);
        int offsetX=(rect5600.right-rect5600.left-panelWidth)/2;
        // Scaled by GameContext.scale, then truncated by the int cast below: at scale 1.5 the tip
        // sits 45 above the rectangle, half the 90 that Step1102 uses.
        float offsetY=30*GameContext.scale;
        showArrow(rect5600.left+offsetX,(int) (rect5600.top-offsetY),panelWidth,panelHeight,
                3,0,0,
                "这里是酒馆，可以招募更强的将领，点击建筑进去看看");
    }

    @Override
    protected View getTargetView() {
        return guideWindow;
    }

    @Override
    protected void onComplete() {
        new WinePage().open();

    }

    @Override
    protected BaseStep nextStep() {
        return new Step1107();
    }
}
