/*
 * Builds a display model for an item requirement or reward. create looks up the item definition in
 * the item cache and copies its name and icon. It takes the owned quantity from the hero store,
 * and for level-4 items it also takes a tip and a description from the extra cache. isEnough and
 * the progress text compare have against need.
 */
package com.branelia.kf7.model;

import android.util.Log;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.AttrType;

public final class ItemDisplay {

	private String name; // 物品名称
	private String icon; // 物品图标
	private String tip;
	private String desc;
	private int need; // 需要的物品数量
	private int have; // 拥有的物品数量
	private int attrType;
	private boolean flagged = false;

	/**
	 * A GameException from either cache lookup is logged and makes create return null, so callers
	 * must handle null.
	 */
	public static ItemDisplay create(int itemId, int need) {
		ItemDisplay display;
		try {
			display = new ItemDisplay();
			ItemAction itemDef = (ItemAction) CacheMgr.itemCache.get(itemId);
			display.name = itemDef.getName();
			display.icon = itemDef.getIconName();
			display.need = need;
			// have stays 0 when no owned stack matches the definition.
			ItemStack stack = GameSession.heroes.findByDef(itemDef);
			if (stack != null) {
				display.have = stack.getQuantity();
			}
			// Only level-4 items get a tip and a description; each one is filled only when its
			// definition exists and otherwise stays null.
			if (itemDef.getLevel() == 4) {
				ItemExtra extra = CacheMgr.itemExtraCache.findByItemId(itemId);
				if (extra != null) {
					if (extra.getTipDef() != null) {
						display.tip = extra.getTipDef().getTipText();
					}
					if (extra.getDescDef() != null) {
						display.desc = extra.getDescDef().getDescText();
					}
				}
			}
			// flagged marks an owned stack that is bound; it stays false when nothing is owned.
			if (stack != null && stack.isBound()) {
				display.flagged = true;
			}
		} catch (GameException e) {
			Log.e("ShowItem", e.getMessage());
			display = null;
		}
		return display;
	}

	public final String getName() {
		return name;
	}

	public final void setNeed(int need) {
		this.need = need;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setHave(int have) {
		this.have = have;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final int getNeed() {
		return need;
	}

	/**
	 * The amount shown: what a reward gives (its need).
	 */
	public final int getCount() {
		return need;
	}

	public final void setAttrType(int attrType) {
		this.attrType = attrType;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final int getHave() {
		return have;
	}

	public final void setTip(String tip) {
		this.tip = tip;
	}

	public final int getAttrType() {
		return attrType;
	}

	public final String getDesc() {
		return desc;
	}

	public final String getTip() {
		return tip;
	}

	public final boolean isEnough() {
		return this.have >= this.need;
	}
	
	public final boolean isStamina() {
		return attrType == AttrType.ATTR_TYPE_HERO_STAMINA.number;
	}

	// 进度条显示的字段
	public final String getProgressText() {
		// With have 3 and need 5, the 3 is wrapped in a colored font tag and followed by /5; with
		// have 5 and need 5 the result is plain 5/5.
		return (have >= need) ? (have + "/" + need)
				: (("<font color=\'"
						+ GameContext.getInstance().getColorString(R.color.k7_color8)
						+ "\'>" + have + "</font>") + "/" + need);
	}
}
