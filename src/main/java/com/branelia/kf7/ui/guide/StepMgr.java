/*
 * Chooses which new-player guide step to start. showEventStep maps three event ids to the stage
 * six to eight chains; showPendingSteps tries the other stages in a fixed priority; checkCityStep
 * consumes GameContext.cityGuideFlag; clearGuideWindow empties and hides the shared overlay.
 */
package com.branelia.kf7.ui.guide;

import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BuildingType;
import com.branelia.kf7.util.ViewUtil;

/**
 * 控制新手引导显示
 * 
 */
public class StepMgr {

    /**
     * 检查事件新手引导
     */
    public static void showEventStep(int eventId) {
        // Each chain runs only while its guide bit (6, 7 or 8) is clear; any other event id does
        // nothing.
        switch (eventId) {
        case 11041:
            if (!Step601.isTriggered())
                new Step601().run();
            break;
        case 11051:
            if (!Step701.isTriggered())
                new Step701().run();
            break;
        case 11061:
            if (!Step801.isTriggered())
                new Step801().run();
            break;
        default:
            break;
        }
    }

    /**
     * 检查未完成的新手引导
     */
    public static boolean showPendingSteps() {
        // ret becomes true once a step starts, and every later block tests it first, so one call
        // starts at most one step; each block also needs guideWindow to be hidden.
        boolean ret = false;
        if (!Step100.hasSeenHeroGuide()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            new Step100().run();
            ret = true;
        }

        // 将魂指引: the player holds a general's soul and has not been shown the exchange (bit 2,
        // which Step203 sets)
        if (!ret
                && ((GameSession.player.getGuideFlags() >> 2) & 1) != 1
                && !GameSession.heroes.getType4Items().isEmpty()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            new Step201().run();
            ret = true;
        }

        if (!ret
                && !Step401.isFlag4Set()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            // The done test sits in the outer condition and the readiness test sits here, so when
            // a stage is not done but not ready either, ret stays false and later stages are still
            // tried.
            if (Step401.canUnlockWorldMap()) {
                new Step401().run();
                ret = true;
            }
        }

        if (!ret
                && !Step301.isFlag3Set()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            if (Step301.shouldShowFirstGuide()) {
                new Step301().run();
                ret = true;
            }
        }

        if (!ret
                && !Step501.isDone()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            // Step501.isTriggered may itself send the bit 5 reward request when the city has
            // passed level 3, even though it then returns false.
            if (Step501.isTriggered()) {
                new Step501().run();
                ret = true;
            }
        }

        if (!ret
                && !Step901.isDone()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            if (Step901.isTriggered()) {
                new Step901().run();
                ret = true;
            }
        }

        if (!ret
                && !Step1105.isMoneyTrainingDone()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            if (Step1105.canStartMoneyTraining()) {
                new Step1105().run();
                // Marked done right after run is called, not when the step completes, so this
                // guide is offered only once; Step1109 below does the same.
                Step1105.markMoneyTrainingDone();
                ret = true;
            }
        }

        if (!ret
                && !Step1109.isRecruitDone()
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            if (Step1109.canShowRecruitGuide()) {
                new Step1109().run();
                Step1109.markRecruitDone();
                ret = true;
            }
        }

        if (!ret
                && !ViewUtil.isVisible((ViewGroup) GameContext.getInstance().findViewById(
                        R.id.guideWindow))) {
            // Bit 4 is set by Step404.onComplete, and Step1201 also needs
            // GameSession.canShowGuide.
            if (((GameSession.player.getGuideFlags() >> 4) & 1) == 1) {
                // 初步完成领主指引
                if (GameSession.canShowGuide()) {
                    new Step1201().run();
                    ret = true;
                }
            }
        }
        // 重置战斗结果标记
        GameContext.storyBattleResult = 0;
        // Both battle results are zeroed on every call, whether or not a step started, so the -1
        // checks in Step501 and Step901 see only a result set since the previous call.
        GameContext.battleResult = 0;
        return ret;
    }

    public static void checkCityStep() {
        // With a city id, a core slot and the required level, Step1101 starts and setFlag11 is
        // called; otherwise only setFlags runs.
        if (GameContext.cityGuideFlag == 1 && !Step1101.hasFlag11()) {
            if (GameSession.cityInfo != null && GameSession.cityInfo.hasId()
                    && GameSession.cityInfo.getCoreSlot() != null
                    && GameSession.hasRequiredLevel()) {
                new Step1101().run();
                Step1101.setFlag11();
            } else
                Step1101.setFlags();
        }

        // Cleared on every call, so each raised flag is handled by a single call.
        GameContext.cityGuideFlag = 0;
    }

    public static boolean showScriptedStep() {
        Step1001 step = GameContext.getInstance().getCastlePanel().getGuideStep();
        if (step != null && step.canShowHint()) {
            step.run();
            return true;
        }
        return false;
    }

    public static void clearGuideWindow() {
        ViewGroup guideWindow = (ViewGroup) GameContext.getInstance().findViewById(
                R.id.guideWindow);
        // Does nothing while the window is hidden; otherwise it removes the children, resets the
        // background to translucent black (alpha 0x77) and hides the window.
        if (ViewUtil.isVisible(guideWindow)) {
            if (guideWindow.getChildCount() > 0) {
                guideWindow.removeAllViews();
            }
            guideWindow.setBackgroundColor(0x77000000);
            ViewUtil.hide(guideWindow);
        }
    }

}
