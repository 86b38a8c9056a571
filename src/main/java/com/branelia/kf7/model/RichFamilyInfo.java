package com.branelia.kf7.model;

import com.branelia.kf7.proto.ShopRule;

/**
 * Another player's guild as the server tells it (OtherRichGuildInfoQueryRequest): its info (id,
 * chief, name, level, members), the guild its icon is drawn for and what its level allows (null
 * when the server sent no limit).
 */
public final class RichFamilyInfo {
	private final ShopRule info;
	private final ArmyStats icon = new ArmyStats();

	public RichFamilyInfo(ShopRule info) {
		this.info = info;
		icon.setTypeId(info.getCityId());
		icon.setLevel(info.getLevel());
		icon.setName(info.getName());
	}

	public final ShopRule getInfo() {
		return info;
	}

	public final ArmyStats getIcon() {
		return icon;
	}

	public final FamilyLevelProp getLevelProp() {
		return info.getMaxMember() > 0 ? new FamilyLevelProp(info.getMaxMember()) : null;
	}
}
