/*
 * Builds a family record from an ItemData response. It holds the id, the member list converted by
 * ArmItem.fromList, an optional BuildingHolder info and the raw extra list.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ItemData;
import java.util.List;

public final class FamilyInfo {
	private List members;
	private BuildingHolder info;
	private List extraList;
	private long id;

	private FamilyInfo() {
	}

	public FamilyInfo(byte dummy) {
		this.id = 0L;
	}

	/**
	 * Null data gives null. Id, members and extras are read from data.getFamily() unconditionally,
	 * but info is built only when hasFamily and hasInfo both hold, and otherwise stays null.
	 */
	public static FamilyInfo fromResponse(ItemData data) throws GameException {
		boolean isNull = data == null;
		if (isNull) {
			return null;
		}

		FamilyInfo result = new FamilyInfo();

		result.id = data.getFamily().getId();
		result.members = ArmItem.fromList(data.getFamily().getMemberList());

		boolean hasFamilyInfo = data.hasFamily() && data.getFamily().hasInfo();
		if (hasFamilyInfo) {
			result.info = BuildingHolder.fromMessage(data.getFamily().getInfo());
		}

		result.extraList = data.getFamily().getExtraList();

		return result;
	}

	public final long getId() {
		return id;
	}

	public final List getMembers() {
		return members;
	}

	public final BuildingHolder getInfo() {
		return info;
	}
}
