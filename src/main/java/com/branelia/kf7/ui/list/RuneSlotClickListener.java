/*
 * Handles clicks on unlocked rune rows. An empty slot opens the slot picker for the officer, and a
 * filled slot opens HeroRuneDialog with the rune's next definition.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.ui.alert.HeroRuneDialog;

final class RuneSlotClickListener implements View.OnClickListener {
	final RuneInfoAdapter adapter;
	private RuneSlot slot;
	
	public RuneSlotClickListener(RuneInfoAdapter adapter, RuneSlot slot) {
		this.adapter = adapter;
		this.slot = slot;
	}

	@Override
	public final void onClick(View v) {
		if(!slot.isSlotFilled()){
			GameContext.getInstance().openRuneSlot(adapter.officer, slot);
		}else{
			RuneDefine skill = slot.getSkill();
			// The next definition is null when the slot is filled but holds no skill.
			RuneDefine define = (skill != null ? CacheMgr.runeDefineCache.getNext(skill) : null);
			new HeroRuneDialog(adapter.officer, slot, define).show();
		}
	}

}
