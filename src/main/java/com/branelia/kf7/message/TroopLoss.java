package com.branelia.kf7.message;

/**
 * The soldiers one troop lost in a bout.
 */
public final class TroopLoss {
	private Integer troopId;
	private Integer loss;

	public TroopLoss(int troopId, int loss) {
		this.troopId = Integer.valueOf(troopId);
		this.loss = Integer.valueOf(loss);
	}

	public final Integer getTroopId() {
		return troopId;
	}

	public final Integer getLoss() {
		return loss;
	}
}
