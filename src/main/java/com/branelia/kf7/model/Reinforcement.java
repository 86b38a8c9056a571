package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.FamilyMsg;
import com.branelia.kf7.proto.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The reinforcement a fief holds: the hero entry leading it and how many more are pending.
 */
public final class Reinforcement {
	private BaseEntry reward;
	private int count;
	private List troops = new ArrayList();
	private List extras = new ArrayList();

	/**
	 * A null message gives null; without a hero entry the reward stays null.
	 */
	public static Reinforcement fromMessage(ItemData data) throws GameException {
		if (data == null) {
			return null;
		}
		FamilyMsg fief = data.getFamily();
		Reinforcement result = new Reinforcement();
		if (fief.hasHero()) {
			result.reward = BaseEntry.fromProto(fief.getHero());
		}
		result.count = fief.getCount();
		result.troops = ArmItem.fromList(fief.getMemberList());
		result.extras = fief.getExtraList();
		return result;
	}

	public final BaseEntry getReward() {
		return reward;
	}

	public final int getCount() {
		return count;
	}

	/**
	 * The troops (ArmItem) standing in the fief.
	 */
	public final List getTroops() {
		return troops;
	}

	/**
	 * The other things standing in the fief, as the fief message lists them.
	 */
	public final List getExtras() {
		return extras;
	}
}
