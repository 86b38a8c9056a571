/*
 * Builds a display entry from a TitleInfo record, resolving its icon file and rank name through
 * shared caches, then formats a rank-board line and a display name from it.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.proto.TitleInfo;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ImageUtil;
import com.branelia.kf7.util.NumberFormatter;

public final class GoodsEntry {
	private Hero kind;
	private String name;
	private String subtitle;
	private String iconPath;
	private long amount;
	private ArmyStats category;

	public static GoodsEntry create(TitleInfo entry, Hero kind,
			ArmyStats category) {
		GoodsEntry item = new GoodsEntry();
		item.kind = kind;
		item.name = entry.getTitle();
		item.iconPath = ImageUtil.getIconName(entry.getKind().intValue(), entry
				.getScore().intValue())
				+ ".png";
		// The subtitle is the rank name found in rankCache by the entry's rank, and amount comes
		// from the entry's duration.
		item.subtitle = CacheMgr.rankCache.search(
				entry.getRank().intValue()).getName();
		item.amount = entry.getDuration();
		item.category = category;
		return item;
	}

	public String describe(RankBoard entry) {
		String ret = "";
		// Only rank types 1, 3 and 4 add text, and any other type returns an empty string; type 1
		// turns amount into a VIP level through vipCache.
		switch (entry.getRankType()) {
		case 1:
			ret = ret
					+ "VIP等级: #player_vip#"
					+ ArmyText.numberImage("vip_",
							CacheMgr.vipCache.search(
									(int) this.amount).getLevel());
			break;
		case 3:
			ret = ret + "总杀数: #arm#" + NumberFormatter.format(this.amount);
			break;
		case 4:
			ret = ret + "等级: #lv#"
					+ ArmyText.numberImage("vip_", (int) this.amount);
			break;
		}
		return ret;
	}

	public ArmyStats getCategory() {
		return this.category;
	}

	public Hero getKind() {
		return this.kind;
	}

	public String getDisplayName() {
		boolean isNull = this.subtitle == null
				|| this.subtitle.trim().length() == 0;
		// A name Sword with subtitle Iron shows as Sword(Iron), while a blank subtitle shows just
		// Sword.
		if (isNull) {
			return this.name;
		}
		return this.name + "(" + this.subtitle + ")";
	}
}
