/*
 * Shows the result of a successful dungeon sweep. It builds a reward grid from the report's reward
 * items, with one item view per known type. It adds a loss section with the loss count and view,
 * or hides either section when it has no data. The confirm button gets a ConfirmClickListener
 * holding the reward.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.LossInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.RewardItem;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.CustomDialog;

import java.util.List;

public final class SweepResultDialog extends CustomDialog {

    public SweepResultDialog(BattleReport report, Reward3 reward) {
        super("扫荡副本成功", 1);
        List items = report.getRewardItems();

        // A null or empty reward list hides the whole reward frame.
        if (items == null || items.size() == 0) {
            ViewUtil.hideChild(dialogView, R.id.rewardFrame);
        } else {
            ViewGroup gridView = (ViewGroup) dialogView
                    .findViewById(R.id.reward);
            for (RewardItem item : (List<RewardItem>)items) {
                // Entries without an item are skipped, and unknown types add nothing. Types 1 and
                // 3 pass 0 as the level; type 2 passes the campaign's level, so it needs a
                // non-null campaign.
                if (item.getItem() != null) {
                    switch (item.getType()) {
                        case 1:
                            View v = ViewUtil.createItemView(item.getItem(), 1, gridView, 0, null);
                            gridView.addView(v);
                            break;
                        case 2:
                            v = ViewUtil.createItemView(item.getItem(), 2, gridView, report.getCampaign()
                                    .getLevel(), null);
                            gridView.addView(v);
                            break;
                        case 3:
                            v = ViewUtil.createItemView(item.getItem(), 3, gridView, 0, null);
                            gridView.addView(v);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        LossInfo loss = report.getLoss();
        // Without loss data the loss frame is hidden; otherwise the loss count is shown and a loss
        // view is added when one is created.
        if (loss == null) {
            ViewUtil.hideChild(dialogView, R.id.lossFrame);
        } else {
            ViewGroup lossLayout = (ViewGroup) dialogView
                    .findViewById(R.id.loss);
            ViewUtil.setText(dialogView, R.id.lossDesc, "" + loss.getCount()
                    + "");
            View lossView = ViewUtil.createLossView(report.getLoss(), lossLayout);
            if (lossView != null)
                lossLayout.addView(lossView);
        }

        // The confirm button goes in button slot 0 and carries the reward to its listener.
        this.setButton(0, "确定", new ConfirmClickListener(this, reward));
    }

    @Override
    protected View createView() {
        // Inflates the sweep result layout into dialogView.
        return engine.inflate(R.layout.alert_act_clear_win,
                dialogView);
    }
}
