/*
 * Background load for a FiefDialog: run may refresh owner.info from the army stats cache when the
 * army's owner is not a special hero id, then always loads the army's detail, and onSuccess asks
 * the dialog to redraw with the results.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.CacheMgr;

final class LoadDataTask extends Invoker {
	final FiefDialog owner;
	
	LoadDataTask(FiefDialog owner) {
		this.owner = owner;
	}

	@Override
	protected final void run() throws GameException {
		// Special owner ids skip the info lookup entirely but still reach loadDetail below.
		if (!Hero.isSpecialId(owner.army.getOwnerId())) {
			if (owner.army.isOwnSide()) {
				LevelCache player = GameSession.player;
				// The dirty flag is cleared before reading, so the cache lookup runs once per
				// change; a null bag leaves info unchanged.
				if (GameSession.protectionState.isDirty()) {
					GameSession.protectionState.setDirty(false);
					ItemBag bag = GameSession.protectionState.getData();
					if (bag != null) {
						owner.info = CacheMgr.armyStatsCache.get(bag.getInfo().getCityId());
					}
				}
			} else if (owner.army.isLeaderAlive()) {
				// For the other side, info comes from the guild cache keyed by the leader's cost; a
				// dead leader leaves info unchanged.
				owner.info = CacheMgr.armyStatsCache.get(owner.army
						.getLeader().getCost().intValue());
			}
		}
		owner.army.loadDetail();
	}

	@Override
	protected final void onSuccess() {
		owner.showData();
	}

	@Override
	protected final String getFailMessage() {
		return "加载数据失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "加载数据";
	}
}
