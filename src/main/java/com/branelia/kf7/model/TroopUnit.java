/*
 * Builds a troop unit from a StatBlock and its owner, resolving display data through caches.
 * fromData looks up the troop info by the block's level, then the quality description by that
 * info's attack value, and the name suffix by the block's extra. getDisplayName adds the suffix in
 * brackets only when it has non-blank text.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.StatBlock;

public final class TroopUnit {
	private long id;
	private int num;
	// 兵种信息
	private TroopInfo info;
	private TroopDesc desc;
	// 兵团等级
	private int level;
	// 当前兵团经验
	private int exp;
	private int rank;
	// 拥有者信息
	private ArmyStats owner;
	
	private String name;
	// 显示在名称后的括号内
	private String suffix;

	public static TroopUnit fromData(final StatBlock sb, final ArmyStats plyr)
			throws GameException {
		final TroopUnit tu = new TroopUnit();
		tu.id = sb.getSerial();
		tu.num = sb.getLevel();
		tu.info = (TroopInfo) CacheMgr.titleCache.get(sb.getLevel());
		// Needs info already set, since its attack value is the key into the description cache.
		tu.desc = (TroopDesc) CacheMgr.troopDescCache.get(tu.info.getAttack());
		tu.level = sb.getCount();
		tu.exp = sb.getRank();
		tu.rank = sb.getScore();
		tu.name = sb.getTitle();
		tu.suffix = ((HeroTroopNameEntry) CacheMgr.troopTypeCache.get(sb.getExtra()))
				.getName();
		tu.owner = plyr;
		return tu;
	}

	public long getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getExp() {
		return exp;
	}

	public int getRank() {
		return rank;
	}

	public TroopInfo getTroopInfo() {
		return info;
	}

	public TroopDesc getTroopDesc() {
		return desc;
	}

	public ArmyStats getOwner() {
		return owner;
	}
	public String getDisplayName() {
		String result = "";
		if(suffix == null || suffix.trim().length() == 0){
			result = name;
		}else{
			// e.g. name "A" and suffix "B" give "A  (B)", with two spaces before the bracket.
			result = name+"  (" + suffix + ")";
		}
		return result;
	}
}
