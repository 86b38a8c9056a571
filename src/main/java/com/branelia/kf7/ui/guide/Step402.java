/*
 * Puts a tip on the attackBt view while the castle panel is current. On completion it opens the
 * screen returned by app.getFiefScreen() rather than clicking the button, and Step403 follows.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;

public class Step402 extends BaseStep {

    private View attackBt;

    @Override
    protected boolean shouldShow() {
        return GameContext.getInstance().getCurrentPanel() == null ? false :
                (GameContext.getInstance().getCurrentPanel() instanceof CastlePanel);
    }

    @Override
    protected void buildStep() {
        View targetView = findTargetView(R.id.attackBt);
        // attackBt holds the captured view, which getTargetView returns as the tap target.
        attackBt = captureView(targetView);
        postTip(attackBt, 3, "开始闯荡世界");
    }

    @Override
    protected View getTargetView() {
        return attackBt;
    }

    @Override
    protected void onComplete() {
        app.getFiefScreen().open();
    }

    @Override
    protected BaseStep nextStep() {
        return new Step403();
    }
}
