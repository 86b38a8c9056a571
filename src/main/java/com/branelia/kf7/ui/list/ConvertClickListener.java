/*
 * Handles a tap on a soul row's convert button. A confirmation dialog is shown for a limited
 * number of taps, and after that the conversion starts at once. The number of dialogs shown so far
 * is kept in shared preferences, and the limit is read from the level cache.
 */
package com.branelia.kf7.ui.list;

import android.content.SharedPreferences;
import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.CombatStats;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.ui.alert.AlertCustomDialog;

final class ConvertClickListener implements View.OnClickListener {
	final SoulItemAdapter adapter;
	ItemStack soul;
	CombatStats convertInfo;

	public ConvertClickListener(SoulItemAdapter soulItemListAdapter,
			ItemStack soul, CombatStats combatStats) {
		adapter=soulItemListAdapter;
		this.soul = soul;
		this.convertInfo = combatStats;
	}

	@Override
	public final void onClick(View v) {
		SharedPreferences shard = GameContext.getInstance().getContext().getSharedPreferences(
				"com.branelia.kf7.sharedPreferences", 0);

		int count = shard.getInt("SECOND_CONFIRM_COUNT", 0);
		// 跳转再确认
		if (count < CacheMgr.levelCache.getValue(1409, 28)) {
			new AlertCustomDialog(
					"转化确认",
					false,
					convertInfo.getDodge() + "个" + soul.getDetail().getName() + "可转化为1个同品质的其他将魂(有几率获得1个更高品质将魂),是否现在就转化？",
					"转化", new ConvertConfirmListener(this), "",
					null, "关闭", true).show();

			shard.edit().putInt("SECOND_CONFIRM_COUNT", count + 1).commit();
		} else {
			new ConvertTask(adapter,convertInfo,soul).start2();
		}
	}
}
