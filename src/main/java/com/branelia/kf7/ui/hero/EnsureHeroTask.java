/*
 * Background task that creates and initialises the shared cache helper in CacheMgr when it is
 * missing, then on success asks its owning refresher to redraw via refreshPage.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.CacheHelper;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;

final class EnsureHeroTask extends SilentInvoker {

	final TerritoryRefresher owner;
	
	private EnsureHeroTask(TerritoryRefresher owner) {
		this.owner = owner;
	}

	EnsureHeroTask(TerritoryRefresher owner, byte unused) {
		this(owner);
	}
	
	@Override
	protected final void run() throws GameException {
		// The null check means later runs reuse the existing helper, and init is called only on a
		// newly built instance.
		if (CacheMgr.cacheHelper == null) {
			CacheMgr.cacheHelper = new CacheHelper();
			CacheMgr.cacheHelper.init();
		}
	}
	
	@Override
	protected final void onSuccess() {
		owner.refreshPage();
	}
}
