/*
 * Builds the confirmation for resetting stage run counts. The first constructor prices one copy:
 * it charges items when all are on hand, otherwise gold, and records that choice in useGold. The
 * second prices a batch of exhausted copies in gold only and hands them to ResetChargeListener.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.RewardConfig;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ResetCopyDialog extends CustomDialog {

	Battle copy;
	int index;
	int copyCount;
	/**
	 * Starts at 0 so the batch constructor can sum into it.
	 */
	int goldCost = 0;
	Callback callback;
	/**
	 * Read by ResetCopyClickListener to choose between an item reset and a gold reset.
	 */
	boolean useGold;

	public ResetCopyDialog(StageProgress stage, Battle copy, int copyCount,
			int index, Callback callback) {
		super("重置副本", 1);
		this.copy = copy;
		this.index = index;
		this.copyCount = copyCount;
		this.callback = callback;
		Reward3 reward = copy.getResetReward(index);
		StringBuilder msg = new StringBuilder("消耗");
		StringBuilder confirm = new StringBuilder();
		int[] times = copy.getTimes(index);
		List<ItemDisplay> itemExchangeRewardList = reward.build();
		goldCost = copy.getResetCost(index);
		// A null or empty item list counts as having no item cost, and the reset is then paid in
		// gold only.
		boolean isFree = (itemExchangeRewardList == null || itemExchangeRewardList
				.size() == 0);
		if (!isFree) {
			msg.append(
					ArmyText.formatItems(reward.build()));
			boolean allEnough = true;
			// Any single item that is short switches the whole reset to gold.
			for (ItemDisplay itemDisplay : itemExchangeRewardList) {
				if (!itemDisplay.isEnough()) {
					allEnough = false;
					break;
				}
			}
			// falls back to gold when the items are short
			if (allEnough) {
				confirm.append("将扣除")
						.append(ArmyText.formatItems(reward.build()))
						.append("进行重置");
				useGold = false;
			} else {
				confirm.append("您的物品不足,可消耗").append(goldCost)
						.append("元宝进行重置");
				useGold = true;
			}
			// The restored count is the stage capacity plus times[1] from this copy's times for
			// the index.
			confirm.append(",成功后当前副本恢复为").append(GameSession.getCapacity(stage) + times[1]).append("次");
		} else {
			// With a zero cost the message names no price and reads only the prefix and the
			// closing text.
			if (goldCost > 0)
				msg.append(goldCost).append("元宝");
			confirm.append("将扣除").append(goldCost)
					.append("元宝进行重置,成功后当前副本恢复为")
					.append(GameSession.getCapacity(stage) + times[1]).append("次");
			useGold = true;
		}
		msg.append("可重置副本");
		ViewUtil.setText(dialogView, R.id.msg, msg.toString());
		ViewUtil.setText(dialogView, R.id.confirm, confirm.toString());
		setButton(0, "确定", new ResetCopyClickListener(this));
		setButton(1, "取消", closeListener);

	}

	public ResetCopyDialog(StageProgress stage, List<Battle> copys, int index,
			Callback callback) {
		// This constructor leaves copy unset and stores the stage id in copyCount; its button goes
		// to ResetChargeListener instead of ResetCopyClickListener.
		super("副本次数不足", 0);
		this.copyCount = stage.getId();
		this.index = index;
		this.callback = callback;
		for (Battle copy : copys) {
			goldCost += copy.getResetCost(index);
		}
		// the stage config gives the charged share of the summed cost in percent
		RewardConfig rewardConfig = stage.findLevel(index);
		// Example: costs 20 and 30 sum to 50; a rate of 80 gives 50 * 80 / 100 = 40, and integer
		// division drops any remainder.
		goldCost = goldCost * rewardConfig.getRate() / 100;
		String _copyCount = "" + copys.size();
		// The count and the price are wrapped in font markup so they stand out in the confirm
		// text.
		_copyCount = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>"
				+ _copyCount + "</font>";
		String _goldCost = goldCost + "元宝";
		_goldCost = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>"
				+ _goldCost + "</font>";
		ViewUtil.hideChild(dialogView, R.id.msg);
		ViewUtil.setText(dialogView, R.id.confirm, "有" + _copyCount
				+ "个副本的次数已耗尽,无法扫荡!是否花费" + _goldCost + "将其重置?");
		setButton(0, "重置次数", new ResetChargeListener(
				this, copys));
		setButton(1, "取消", closeListener);

	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.setoff_confirm);
	}

}
