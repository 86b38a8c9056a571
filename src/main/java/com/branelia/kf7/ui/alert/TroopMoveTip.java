package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.BattleType;

/**
 * The tip after troops set off (the dispatch invokers): what was sent where, what the march
 * cost and how long it takes.
 */
public final class TroopMoveTip {
	private static final String[] KINDS = { "", "出征", "掠夺", "增援", "调遣", "单挑", "屠城" };

	/**
	 * An attack of that BattleType number: occupy, plunder, duel or massacre.
	 */
	public final void showAttack(int battleType, int troops, int cost, int limit, int seconds,
			int heroCost, long position) {
		int kind = battleType == BattleType.E_BATTLE_PLUNDER_ATTACK.getNumber() ? 2
				: battleType == BattleType.E_BATTLE_DUEL_ATTACK.getNumber() ? 5
						: battleType == BattleType.E_BATTLE_MASSACRE_ATTACK.getNumber() ? 6 : 1;
		show(kind, troops, cost, limit, seconds, heroCost, position);
	}

	/**
	 * A dispatch of that kind (1 occupy … 6 massacre, as TroopDispatchPage numbers them) to the
	 * grid cell centred at position.
	 */
	public final void show(int kind, int troops, int cost, int limit, int seconds, int heroCost,
			long position) {
		StringBuilder sb = new StringBuilder();
		// position is the cell's centre in map units (GridUtil.gridCenterOf): the cell is told
		sb.append(KINDS[kind < KINDS.length ? kind : 0]).append("部队已出发<br>前往 ")
				.append((int) (position >> 32) / GameContext.gridSize).append(",")
				.append((int) position / GameContext.gridSize).append("<br>兵力 ").append(troops);
		if (limit > 0) {
			sb.append("/").append(limit);
		}
		if (cost > 0) {
			sb.append("<br>消耗 ").append(cost);
		}
		if (heroCost > 0) {
			sb.append("<br>将领出征 ").append(heroCost);
		}
		sb.append("<br>行军 ").append(seconds).append(" 秒");
		GameContext.getInstance().showToast(sb.toString());
	}
}
