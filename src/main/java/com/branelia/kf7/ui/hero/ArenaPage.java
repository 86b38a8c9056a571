package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.ArenaUserInfo;
import com.branelia.kf7.model.PagedList;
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
 * list (ArenaUserAdapter); the player's own row sets up the team, the others are challenged. The
 * right button switches the list to the arena log (ArenaLogSource) and back.
 */
public final class ArenaPage extends FrameListPage {
	/** The players of the list, the player among them, as the server sent them. */
	private final List users = new ArrayList();
	private ViewGroup header;
	private TextView rankView;
	private WoodButton logButton;
	/** The arena log, while the list shows it; null while it shows the players. */
	private ArenaLogSource log;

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
		header = (ViewGroup) engine.inflate(R.layout.arena_header);
		rankView = (TextView) header.findViewById(R.id.desc);
		ViewUtil.setText(header, R.id.listTitle, "竞技场的对手");
		return header;
	}

	@Override
	protected View createLeftButton() {
		return new SunkenButton("规则说明", new RuleButtonListener(this)).getView();
	}

	@Override
	protected View createRightButton() {
		logButton = new WoodButton("日志");
		logButton.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (log == null)
					showLog();
				else
					showUsers();
			}
		});
		return logButton.getButton();
	}

	/** The list shows the arena log, a page of it loaded. */
	private void showLog() {
		log = new ArenaLogSource();
		log.setContainer(header);
		log.reload();
		logButton.setName("排名");
		listView.setAdapter(log.getAdapter());
		final ArenaLogSource source = log;
		final PagedList page = new PagedList();
		new Invoker() {
			@Override
			protected void run() throws GameException {
				source.loadPage(page);
			}

			@Override
			protected void onSuccess() {
				source.getAdapter().addItems(page.getItems());
				source.getAdapter().notifyDataSetChanged();
				if (source.getAdapter().isEmpty())
					context.showToast(source.getEmptyText());
			}

			@Override
			protected String getFailMessage() {
				return "读取日志失败";
			}

			@Override
			protected String getLoadingMessage() {
				return "正在读取日志";
			}
		}.start2();
	}

	/** The list shows the players again. */
	private void showUsers() {
		log = null;
		logButton.setName("日志");
		ViewUtil.show(header.findViewById(R.id.bonusLayout));
		ViewUtil.show(header.findViewById(R.id.listTitle));
		listView.setAdapter(adapter);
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
