package com.branelia.kf7.cache;

import com.branelia.kf7.model.BattleInfo;

/**
 * Told of the changes of the player's battle list (BattleInfoCache), through the controller's
 * getBattleNotifier(). Events: 1 a battle of the player has finished, 2 a battle is over and its
 * outcome fetched, 3 a battle has started.
 */
public interface BattleNotifier {
	void onBattleEvent(int event, BattleInfo battle);

	void onBattleRemoved(long battleId);
}
