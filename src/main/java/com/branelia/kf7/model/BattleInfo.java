package com.branelia.kf7.model;

import com.branelia.kf7.proto.BattleInfoMsg;

import java.io.Serializable;

/**
 * One battle around a city that the player's battle list (GameSession.missionManager) holds.
 * State 2 runs until time (server seconds) and then is 3, finished; states 0 and 4 are over.
 */
public final class BattleInfo implements Serializable {
	private long battleId;
	private long detailId;
	private int state;
	private int time;
	private int attackerId;
	private int defenderId;
	private int displayState;
	private BattleDetail detail;

	public static BattleInfo fromMessage(BattleInfoMsg msg) {
		BattleInfo info = new BattleInfo();
		info.battleId = msg.getBattleId();
		info.detailId = msg.getDetailId();
		info.state = msg.getState();
		info.time = msg.getTime();
		info.attackerId = msg.getAttackerId();
		info.defenderId = msg.getDefenderId();
		info.displayState = info.state;
		return info;
	}

	public final long getBattleId() {
		return battleId;
	}

	public final long getDetailId() {
		return detailId;
	}

	public final int getState() {
		return state;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final int getTime() {
		return time;
	}

	public final void setTime(int time) {
		this.time = time;
	}

	public final int getAttackerId() {
		return attackerId;
	}

	public final int getDefenderId() {
		return defenderId;
	}

	/**
	 * The state as last shown, which runs ahead of the server's state once the time has passed.
	 */
	public final int getDisplayState() {
		return displayState;
	}

	public final void setDisplayState(int displayState) {
		this.displayState = displayState;
	}

	/**
	 * The outcome once the battle is over and it was fetched; null before.
	 */
	public final BattleDetail getDetail() {
		return detail;
	}

	public final void setDetail(BattleDetail detail) {
		this.detail = detail;
	}
}
