package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroDevourResponse;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.list.DevourChooseAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Tavern's upgrade row: pick the hero to raise, then the heroes it devours (its experience
 * grows by theirs, up to nine at once); the devoured heroes leave the player's list. The Tavern
 * opens it with show().
 */
public final class HeroUpgradePage extends FrameListPage implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	/** The hero being raised; null while it is being picked. */
	private Officer target;
	/** The heroes checked to be devoured (nine at most, DevourChooseAdapter keeps the count). */
	private final List selected = new ArrayList();

	@Override
	public final void show() {
		if (!isActive()) {
			open();
			return;
		}
		// a copy: the store's own list is not to change
		List heroes = new ArrayList(GameSession.cityStore.getAll());
		Collections.sort(heroes);
		if (target != null) {
			heroes.remove(target);
			for (int i = heroes.size() - 1; i >= 0; i--) {
				if (GameSession.territoryData != null
						&& GameSession.territoryData.hasEffect(((Officer) heroes.get(i)).getId())) {
					heroes.remove(i);
				}
			}
		}
		adapter.clearItems();
		adapter.addItems(heroes);
		adapter.notifyDataSetChanged();
		updateEmptyState();
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("将领升级");
		listView.setOnItemClickListener(this);
		setBelowButton("吞噬", this);
		belowButton.setVisibility(View.GONE);
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return new HeroPickAdapter();
	}

	@Override
	protected final String getEmptyDesc() {
		return target == null ? "您的幕府中一名将领都没有" : "没有可以吞噬的将领";
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (target == null) {
			target = (Officer) parent.getItemAtPosition(position);
			adapter = new DevourChooseAdapter(target, selected, null);
			listView.setAdapter(adapter);
			belowButton.setVisibility(View.VISIBLE);
			show();
		}
	}

	/**
	 * The devour button: sends the ids of the checked heroes.
	 */
	@Override
	public final void onClick(View v) {
		final List ids = new ArrayList();
		for (int i = 0; i < selected.size(); i++) {
			ids.add(Long.valueOf(((Officer) selected.get(i)).getId()));
		}
		if (ids.isEmpty()) {
			engine.showToast("请先选择要吞噬的将领");
			return;
		}
		new Invoker() {
			private HeroDevourResponse response;

			@Override
			protected void run() throws GameException {
				response = GameServerClient.getInstance().requestDevour(target.getId(), ids);
			}

			@Override
			protected void onSuccess() {
				GameSession.applyResponse(response.getReward());
				for (int i = 0; i < ids.size(); i++) {
					GameSession.cityStore.removeById(((Long) ids.get(i)).longValue());
				}
				selected.clear();
				if (response.getHero() != null) {
					target = response.getHero();
				}
				context.showToast("吞噬成功");
				show();
			}

			@Override
			protected String getFailMessage() {
				return "吞噬失败";
			}

			@Override
			protected String getLoadingMessage() {
				return "正在吞噬";
			}
		}.start2();
	}
}
