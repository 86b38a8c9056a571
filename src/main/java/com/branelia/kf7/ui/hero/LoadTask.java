/*
 * Task run through Invoker from the recruit page's start frame. run asks the game server for a
 * count, only while the team's recruit info has no records, and stores it on the team's sally or
 * attack side. onSuccess then hides the start frame and plays a card flip on every grid child
 * toward the fifth child's screen position. The fail and loading texts come from the two message
 * overrides.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.animation.CardFlipAnimator;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.util.ViewUtil;

final class LoadTask extends Invoker {

    final RecruitFragment owner;

    LoadTask(RecruitFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void run() throws GameException {
        // When records already exist, run does nothing, but onSuccess still hides the frame and
        // animates.
        if (owner.team.getCityBinding().getRecruitInfo().getRecordCount() <= 0) {
            int lycian = GameServerClient.getInstance().requestCount(
                    owner.team.getCityId());
            // The sally side is checked first; a team on neither side gets the count stored
            // nowhere.
            if (owner.team.isSallySide()) {
                owner.team.getCityBinding().getRecruitInfo().setSallyValue(lycian);
            } else if (owner.team.isAttackSide()) {
                owner.team.getCityBinding().getRecruitInfo().setAttackValue(lycian);
            }
        }
    }

    @Override
    protected void onSuccess() {
        ViewUtil.hide(owner.findView(R.id.startFrame));
        // No animation when the grid has fewer than five children.
        if (owner.gridView.getChildCount() > 4) {
            // 以第5个子视图的位置为目标位置
            int[] picAbsolute = new int[2];
            // Index 4 is the fifth child, which the guard above guarantees exists.
            owner.gridView.getChildAt(4).getLocationOnScreen(picAbsolute);
            for (int i = 0; i < owner.gridView.getChildCount(); i++) {
                // 获得卡片的绝对位置
                int[] cardAbsolute = new int[2];
                owner.gridView.getChildAt(i).getLocationOnScreen(cardAbsolute);
                // Every child, including the fifth itself, flips from its own screen position
                // toward the target, each with a fresh RecruitRefreshListener for the owner.
                new CardFlipAnimator(
                        owner.gridView.getChildAt(i), cardAbsolute,
                        picAbsolute, new RecruitRefreshListener(owner)).playFlip();
            }
        }
    }

    @Override
    protected String getFailMessage() {
        return "获取数据失败";
    }

    @Override
    protected String getLoadingMessage() {
        return "正在加载";
    }
}
