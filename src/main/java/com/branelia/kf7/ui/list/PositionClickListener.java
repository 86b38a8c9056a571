/*
 * Moves the fief map to a coordinate tapped in chat, after going home and opening the fief screen.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;

final class PositionClickListener implements OnClickListener {
	final ChatAdapter adapter;
	private String coords;

	public PositionClickListener(ChatAdapter adapter, String coords) {
		this.adapter = adapter;
		this.coords = coords;
	}

	@Override
	public final void onClick(View v) {
		// Only from level 10 on and with bit 4 of the player's flags set
		if (GameSession.player.getLevel() < 10 || !GameSession.cityInfo.hasId()
				|| (GameSession.player.getGuideFlags() >> 4 & 1L) != 1L) {
			return;
		}
		// Splits on an ASCII comma, a full-width comma or a dot; anything other than exactly two
		// parts does nothing.
		String[] xy = coords.split("[,，.]");
		if (xy.length == 2) {
			int x = Integer.valueOf(xy[0]);
			int y = Integer.valueOf(xy[1]);
			GameContext.getInstance().goHome();
			GameContext.getInstance().getFiefScreen().open();
			// x fills the high 32 bits and y the low ones, so "12,34" gives 51539607586.
			GameContext.getInstance().getFiefScreen().getMap().moveTo(((long) x << 32) | y, true, true);
		}
	}
}
