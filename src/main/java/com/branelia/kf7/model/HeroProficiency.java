package com.branelia.kf7.model;

import com.branelia.kf7.proto.DetailInfo;

/**
 * One row of an honor ranking (RankPage): the ranked player and its guild, its entry of the list
 * (the general whose proficiency rose, and by how much), and the reward of its place.
 */
public final class HeroProficiency {
	private Hero hero;
	private ArmyStats troop;
	private DetailInfo detail;
	private ItemAction reward;
	private long time;
	private TroopInfo troopInfo;
	private TroopDesc troopDesc;

	public void setHero(Hero hero) {
		this.hero = hero;
	}

	public Hero getHero() {
		return hero;
	}

	/** The ranked player, null when it is not known. */
	public Hero getUser() {
		return hero;
	}

	public void setTroop(ArmyStats troop) {
		this.troop = troop;
	}

	/** The player's guild, null when it has none. */
	public ArmyStats getGuild() {
		return troop;
	}

	public void setDetail(DetailInfo detail) {
		this.detail = detail;
	}

	/** The entry of the list; its value is the proficiency gained. */
	public DetailInfo getProficiency() {
		return detail;
	}

	/** The proficiency gained, 0 without an entry. */
	public int getAmount() {
		return detail == null ? 0 : detail.getValue().intValue();
	}

	public void setReward(ItemAction reward) {
		this.reward = reward;
	}

	/** The reward of this place, null when the place has none. */
	public ItemAction getReward() {
		return reward;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getTime() {
		return time;
	}

	public void setTroopInfo(TroopInfo troopInfo) {
		this.troopInfo = troopInfo;
	}

	/** The general whose proficiency rose. */
	public TroopInfo getTroopInfo() {
		return troopInfo;
	}

	public void setTroopDesc(TroopDesc troopDesc) {
		this.troopDesc = troopDesc;
	}

	/** The quality of that general (its colour). */
	public TroopDesc getTroopDesc() {
		return troopDesc;
	}

	/** Yesterday's fighting of the ranked player (the mars honor's rows): the entry's value is the enemies killed; null without an entry. */
	public BattleStat getBattleStat() {
		return detail == null ? null : new BattleStat(getAmount());
	}
}
