/*
 * Shows a tip on the back button while a RecruitDialog is current. Once tapped, it empties the
 * guide window and returns home; nextStep returns null, so nothing follows.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.RecruitDialog;
import com.branelia.kf7.util.ViewUtil;

public class Step1111 extends BaseStep {
    private View goBackBtn;

    @Override
    protected boolean shouldShow() {
        BasePanel panel = GameContext.getInstance().getCurrentPanel();
        return panel != null && panel instanceof RecruitDialog;
    }

    @Override
    protected void buildStep() {
        // The lookup goes through app.findViewById rather than findTargetView; if no view with id
        // backBt is found, captureView receives null.
        View targetView = app.findViewById(R.id.backBt);
        goBackBtn = captureView(targetView);
        postTip(goBackBtn, 0, "点击返回主城");
    }

    @Override
    protected View getTargetView() {
        return goBackBtn;
    }

    @Override
    protected void onComplete() {
        // Guide children are removed before going home so no tip stays over the city. The cast
        // requires guideWindow to be a ViewGroup.
        ViewUtil.clear((ViewGroup) GameContext.getInstance().findViewById(R.id.guideWindow));
        app.goHome();
    }

    @Override
    protected BaseStep nextStep() {
        return null;
    }
}
