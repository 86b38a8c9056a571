/*
 * Unlocks a locked rune slot through UnlockInvoker, unless the known cost is unmet, in which case
 * it shows a toast instead.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.UnlockInvoker;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.RuneLevelInfo;
import com.branelia.kf7.model.RuneSlot;

final class RuneUnlockClickListener implements View.OnClickListener {

	final RuneInfoAdapter adapter;
	private RuneSlot slot;
	private RuneLevelInfo levelInfo;
	private ItemStack stack;
	
	public RuneUnlockClickListener(RuneInfoAdapter adapter, RuneSlot slot, RuneLevelInfo levelInfo, ItemStack stack) {
		this.adapter = adapter;
		this.slot = slot;
		this.levelInfo = levelInfo;
		this.stack = stack;
	}

	@Override
	public final void onClick(View v) {
		// The toast shows only when the level info exists, is enabled, and the held stack is
		// missing or short, such as 3 held against 5 needed; null or disabled level info unlocks
		// directly.
		if(levelInfo != null && levelInfo.isEnabled() && (stack == null || stack.getQuantity() < levelInfo.getRequiredCount())){
			GameContext.getInstance().showToast(CacheMgr.textCache.getText((short) 1511));
		}else
			new UnlockInvoker(adapter.officer, slot).start2();
	}
	
}
