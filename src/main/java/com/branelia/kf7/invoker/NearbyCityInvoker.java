/*
 * Silently turns the device location into a tile id and then a grid id, and looks up the city and
 * its level in caches. It then sends an updated copy of the player to the server and applies the
 * store level to the live player. hideLoading is repurposed to schedule a location retry while the
 * player's country id is 0.
 */
package com.branelia.kf7.invoker;

import android.location.Location;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.LocationRetryTask;

public final class NearbyCityInvoker extends SilentInvoker {
	/**
	 * Both start at 0 and stay 0 without a location, so the copy gets findStatD(0) and findStore
	 * is skipped.
	 */
	private int cityId = 0;
	private int level = 0;
	private Reward3 result;

	@Override
	protected final void run() throws GameException {
		if(GameSession.player == null || !GameSession.player.isValid()){
			return;
		}
		if (GameContext.getInstance().getLocation() != null) {
			Location location = GameContext.getInstance().getLocation();
			long tileId;
			if (location == null) {
				tileId = 0;
			} else {
				// Degrees become integer microdegrees, then float degrees times 3600 give
				// arc-seconds. For example, longitude 120.5 gives 433800, which is 108450 after
				// dividing by 4 and goes into the high 32 bits, with latitude masked into the low
				// 32.
				int longitude = (int) (location.getLongitude() * 1E06);
				int latitude = (int) (location.getLatitude() * 1E06);
				// longitude and latitude in units of 4 arc-seconds, packed into one id
				tileId = (long) ((int) (longitude / 1E06F * 3600.0F) / 4) << 32
						| ((int) (latitude / 1E06F * 3600.0F) / 4) & 0xFFFFFFFFL;
			}
			// Each half is divided by gridSize using integer division, and the int cast of the low
			// half restores latitude's sign.
			long gridId = (long) ((int) (tileId >> 32) / GameContext.gridSize) << 32
					| ((int) (tileId & ~0L) / GameContext.gridSize) & 0xFFFFFFFFL;
			cityId = CacheMgr.gridCityCache.getCityId(gridId);
			level = CacheMgr.cityLevelCache.get(cityId).getLevel();
		}
		// findStatD works on a copy that is sent to updatePlayer, while findStore below changes
		// the live player and runs only after the update returns.
		LevelCache cache = GameSession.player.copy();
		cache.findStatD(cityId);
		this.result = GameServerClient.getInstance().updatePlayer(cache);
		if(level > 0){
			GameSession.player.findStore(level);
		}
	}

	@Override
	protected final void onSuccess() {
		GameContext.getInstance();
		LevelCache cache = GameSession.player;
		GameContext.getInstance().showResult(result);
	}
	
	@Override
	protected final void hideLoading() {
		if (GameSession.player.getCountryId() == 0) {
			// check again in 30 seconds
			GameContext.getInstance().getHandler()
									.postDelayed(new LocationRetryTask(), 30000);
		}
	}
}
