/*
 * Handles a tap on a clan menu entry. Id 9001 opens page 3, 9002 opens page 4, 9003 opens the clan
 * view, and any other id opens a chat with that hero.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.LevelCache;

final class ClanMenuClickListener implements OnClickListener {
	final ClanView menu;
	private Hero item;

	public ClanMenuClickListener(ClanView menu, Hero item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Ids 9001 to 9003 are fixed entries, every other id is a user
		if (item.getId() == 9001) {
			GameContext.getInstance().openPage(3);
		} else if (item.getId() == 9002) {
			GameContext.getInstance().openPage(4);
		} else if (item.getId() == 9003) {
			LevelCache lealcache = GameSession.player;
			// Without a city only a toast is shown. With a city but no loaded data, ClanInfoTask
			// fetches the data and shows the clan when it finishes; otherwise the held data is
			// shown at once.
			if (GameSession.protectionState.hasCity()) {
				if (GameSession.protectionState.getData() == null) {
					new ClanInfoTask(menu).start2();
					return;
				}
				GameContext.getInstance().showClan(GameSession.protectionState.getData());
				return;
			}
			GameContext.getInstance().showToast("请先加入一个家族");
		}  else {
			GameContext.getInstance().openChat(item);
		}
	}
}
