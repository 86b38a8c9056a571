package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage2;
import com.branelia.kf7.model.ArenaUserInfo;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.ui.list.ArenaUserAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The arena (竞技场) that the main city opens: the player's rank over the players of the arena
 * list (ArenaUserAdapter); the player's own row sets up the team, the others are challenged.
 */
public final class ArenaPage extends ListPage2 {
	/** The players of the list, the player among them, as the server sent them. */
	private final List users = new ArrayList();
	private TextView rankView;

	/**
	 * Loads the players of the arena list, then opens the page (or shows them again when the page
	 * is open).
	 */
	public void showPage() {
		new Invoker() {
			private List list;

			@Override
			protected void run() throws GameException {
				list = GameServerClient.getInstance().requestArenaUsers();
			}

			@Override
			protected void onSuccess() {
				users.clear();
				users.addAll(list);
				if (!isActive()) {
					open();
					return;
				}
				bindUsers();
			}

			@Override
			protected String getFailMessage() {
				return "读取竞技场失败";
			}

			@Override
			protected String getLoadingMessage() {
				return "正在读取竞技场";
			}
		}.start2();
	}

	@Override
	protected void initView() {
		super.initFrame("竞技场");
		bindUsers();
	}

	@Override
	protected View createHeaderView() {
		rankView = new TextView(engine.getContext());
		rankView.setPadding(8, 8, 8, 8);
		return rankView;
	}

	@Override
	protected ItemListAdapter createAdapter() {
		// the players' rows pass the list and the player's saved team on to the challenge
		return new ArenaUserAdapter(users, GameSession.territoryData == null ? new ArrayList()
				: GameSession.territoryData.getEffects());
	}

	/** The player's rank: "No.n", or 未定级 before the qualifying match. */
	private void bindUsers() {
		adapter.setItems(users);
		adapter.notifyDataSetChanged();
		ArenaUserInfo own = findOwn(users);
		ViewUtil.setText(rankView, "我的排名: " + (own != null && own.getRank() > 0 ? "No." + own.getRank() : "未定级"));
	}

	/** The player's own entry of the list, or null. */
	public static ArenaUserInfo findOwn(List users) {
		for (Iterator it = users.iterator(); it.hasNext();) {
			ArenaUserInfo info = (ArenaUserInfo) it.next();
			if (info.getUser() != null && info.getUser().getId().intValue() == GameSession.player.getUserId())
				return info;
		}
		return null;
	}
}
