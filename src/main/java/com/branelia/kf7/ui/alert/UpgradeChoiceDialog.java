/*
 * Lets the player pick how to upgrade a rune slot. For each of two cost types, the dialog looks up
 * the cost entry that fits the slot's current level. A found entry becomes a button labelled with
 * its cost and wired to the matching listener: type 2 on button 0 and type 1 on button 1. A
 * missing entry leaves that button unset, while button 2 always closes the dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.model.HeroRuneSlotUpgradeEntry;

import java.util.Iterator;
import java.util.List;

public final class UpgradeChoiceDialog extends CustomDialog {
	Officer owner;
	RuneSlot rune;

	public UpgradeChoiceDialog(Officer owner, RuneSlot rune) {
		super("请选择提升方式", 0);
		this.owner = owner;
		this.rune = rune;

		HeroRuneSlotUpgradeEntry upYuanbao = findUpgradeCost(2);
		if (upYuanbao != null) {
			this.setButton(0, upYuanbao.getCost() + "元宝提升", new UpgradeYuanbaoListener(
					this));
		}
		HeroRuneSlotUpgradeEntry upGongxun = findUpgradeCost(1);
		if (upGongxun != null) {
			this.setButton(1, upGongxun.getCost() + "功勋提升", new UpgradeGongxunListener(
					this));
		}

		this.setButton(2, "关闭", closeListener);

	}

	// first entry whose capacity range holds the slot's capacity
	private HeroRuneSlotUpgradeEntry findUpgradeCost(int type) {
		// For example, entries with ranges 1 to 5 and 6 to 10 and a slot at level 6 return the
		// second entry; a level that falls in no range returns null.
		List<HeroRuneSlotUpgradeEntry> list = CacheMgr.upgradeCostCache.getGroup((long) type);
		Iterator it = list.iterator();
		while (it.hasNext()) {
			HeroRuneSlotUpgradeEntry result = (HeroRuneSlotUpgradeEntry) it.next();
			if(result.getRequiredLevel() <= rune.getLevel() && result.getRequiredStar() >= rune.getLevel()){
				return result;
			}
		}
		return null;
	}

	@Override
	protected View createView() {
		return null;
	}
}
