/*
 * Places the player's main city from the device location in the background. The constructor packs
 * the location into one long cell position, or 0 when no location is known. run asks the server
 * for a unit id at that position and then for the lay-down result, making at most three attempts
 * while the session city still has no id. onSuccess shows the returned manor info.
 */
package com.branelia.kf7.ui.hero;

import android.location.Location;
import android.util.Log;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;
import com.branelia.kf7.message.ManorInfoResponse;
import com.branelia.kf7.message.LongResultResponse;
import com.branelia.kf7.net.GameServerClient;

final class LayDownInvoker extends SilentInvoker {
	final CastlePanel panel;
	private long position;
	private ManorInfoResponse layDownResult;

	LayDownInvoker(CastlePanel castlepanel) {
		super();
		panel = castlepanel;
		long location = 0;
		Location loc = context.getLocation();
		if (null != loc) {
			double lon = loc.getLongitude();
			double lat = loc.getLatitude();
			// Degrees are taken to micro-degrees, then to arc-seconds, then divided by 4, e.g.
			// longitude 120.5 gives 120500000, then 433800, then 108450, which is stored in the
			// high 32 bits.
			int longitude = (int) (lon * 1000000);
			int latitude = (int) (lat * 1000000);
			int y = (int) (latitude / 1000000f * 3600);
			int x = (int) (longitude / 1000000f * 3600);
			// longitude cell in the high 32 bits, latitude cell in the low 32 bits
			location = ((long) x / 4) & 0xffffffff;
			location = location << 32;
			location = location | (((long) y / 4) & 0xffffffffL);
		}
		position = location;
	}
	@Override
	protected void run() throws GameException {
		// At most three attempts are made, and the loop ends early once the city has an id. Each
		// failure is logged, and only the last attempt's failure is rethrown.
		int k = 3;
		while (!GameSession.cityInfo.hasId() && k > 0) {
			k--;
			try {
				LongResultResponse unitIdRes = GameServerClient.getInstance().fetchUnit(position);
				layDownResult = GameServerClient.getInstance().fetchLayDown(unitIdRes.getValue());
			} catch (GameException e) {
				Log.e("LayDownInvoker", e.getMessage());
				if (k <= 0) {
					throw e;
				}
			}
		}
	}
	@Override
	protected void onSuccess() {
		context.showResult(layDownResult.getManorInfo());
	}

}
