package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage2;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.HeroRefreshResponse;
import com.branelia.kf7.model.Mission;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;

/**
 * The Tavern's recruit row: the ways of recruiting (hero_refresh.csv) with their price; a tap
 * recruits, and the heroes it brings join the player's list.
 */
public final class RecruitPage2 extends ListPage2 implements AdapterView.OnItemClickListener {

	/**
	 * The Tavern opens the page with show(): the first time it is opened.
	 */
	@Override
	public final void show() {
		if (!isActive()) {
			open();
			return;
		}
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("招募将领");
		listView.setOnItemClickListener(this);
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		ItemListAdapter options = new ItemListAdapter() {
			@Override
			public int getLayoutId() {
				return R.layout.common_item;
			}

			@Override
			public void bindView(View view, Object item, int position) {
				Mission option = (Mission) item;
				ViewUtil.setText(view, R.id.name, option.getName());
				ViewUtil.setRichText(view, R.id.value, "#rmb#" + option.getHp());
			}
		};
		options.addItems(CacheMgr.mapCache.getAll());
		return options;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		final Mission option = (Mission) parent.getItemAtPosition(position);
		new Invoker() {
			private HeroRefreshResponse response;

			@Override
			protected void run() throws GameException {
				response = GameServerClient.getInstance().requestHeroRefresh(option.getId(),
						option.getLevel());
			}

			@Override
			protected void onSuccess() {
				GameSession.applyResponse(response.getHero());
				StringBuilder names = new StringBuilder("招募到:");
				for (Iterator it = response.getRewards().iterator(); it.hasNext();) {
					Officer hero = (Officer) it.next();
					names.append("<br>").append(hero.getTitleHtml()).append(" ").append(hero.getName());
				}
				context.alert(names.toString());
			}

			@Override
			protected String getFailMessage() {
				return "招募失败";
			}

			@Override
			protected String getLoadingMessage() {
				return "正在招募";
			}
		}.start2();
	}
}
