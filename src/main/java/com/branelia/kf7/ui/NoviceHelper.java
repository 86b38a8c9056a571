/*
 * Drives the novice help view: setState switches among three display modes and onClick tries to
 * claim novice relief. setState keeps the last mode and ignores repeats, so a repeated call does
 * not restart the blinking finish image. Mode 2 shows the help view and blinks the finish image
 * with the alpha animation built in the constructor; modes 1 and 3 stop that animation before
 * hiding the image or the whole view. A click reads the first task from GameSession and either
 * starts NoviceReliefInvoker or alerts the player.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.util.ViewUtil;

public final class NoviceHelper implements View.OnClickListener {

    private View helpView;
    private View finishImage;
    private Animation blinkAnimation;
    
    /**
     * Last mode applied; it starts at 0, so the first call with 1, 2 or 3 always takes effect.
     * Values other than 1 to 3 change no view but are still stored.
     */
    private int state;
    
    public NoviceHelper(ViewGroup container) {
        this.helpView = container.findViewById(R.id.noviceHelp);
        this.helpView.setOnClickListener(this);
        
        this.finishImage = helpView.findViewById(R.id.finishImg);
        this.blinkAnimation = new AlphaAnimation(1.0f, 0.1f); // 眨眼动画
        this.blinkAnimation.setStartOffset(800);    // 动画延时
        this.blinkAnimation.setDuration(1000);  // 动画持续时间
        this.blinkAnimation.setRepeatMode(Animation.RESTART);// 动画重复模式
        this.blinkAnimation.setRepeatCount(Animation.INFINITE);// 动画重复次数
        this.blinkAnimation.setInterpolator(new LinearInterpolator()); // 动画插值器
        this.finishImage.setAnimation(blinkAnimation);
    }

    // 1: 显示助手并隐藏完成图标, 2: 显示并闪烁完成图标, 3: 隐藏助手
    public final void setState(int state) {
        if (this.state == state) {
            return;
        }
        if (state == 1) {
            View helpView = this.helpView;
            if (!ViewUtil.isVisible(helpView)) {
                ViewUtil.show(helpView);
            }
            finishImage.clearAnimation();
            View finishImage = this.finishImage;
            if (!ViewUtil.isGone(finishImage)) {
                ViewUtil.hide(finishImage);
            }
        } else if (state == 2) {
            View helpView = this.helpView;
            if (!ViewUtil.isVisible(helpView)) {
                ViewUtil.show(helpView);
            }
            View finishImage = this.finishImage;
            if (!ViewUtil.isVisible(finishImage)) {
                ViewUtil.show(finishImage);
            }
            // The animation restarts on each move into mode 2, since repeats of mode 2 return
            // early above.
            finishImage.startAnimation(blinkAnimation);
        } else if (state == 3) {
            finishImage.clearAnimation();
            View helpView = this.helpView;
            if (!ViewUtil.isGone(helpView)) {
                ViewUtil.hide(helpView);
            }
        }
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        // A null first task ends the click with no message.
        QuestProgress qp = GameSession.getFirstTask();
        if (qp != null) {
            if (qp.isCompleted()) {
                new NoviceReliefInvoker(this, qp).start2();
            } else {
                GameContext.getInstance().alert(
                        "抱歉，在副本中再失败"
                                + qp.getTotalValue() + "次，才能领取新手救济");
            }
        }
    }
}
