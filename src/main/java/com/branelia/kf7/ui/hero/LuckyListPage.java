package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.MachinePlayType;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.LuckyListAdapter;

import java.util.List;

/**
 * E8, the lucky winners: who won what from the lucky machines (LuckyListAdapter, as the server
 * lists them: requestRewardList); the player tries the bronze machine (requestLucky), and the
 * list is read again.
 */
public final class LuckyListPage extends ListPage implements View.OnClickListener {

	@Override
	protected final void initView() {
		adapter = new LuckyListAdapter();
		super.initFrame("幸运儿");
		setBelowButton("试试手气", this);
		reload();
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	public final void loadPage(PagedList page) throws GameException {
		List winners = GameServerClient.getInstance().requestRewardList();
		page.setTotal(winners.size());
		page.setItems(winners);
	}

	@Override
	public final void onItemSelected(Object item) {
	}

	@Override
	public final void onClick(View v) {
		new Invoker() {
			private Reward3 reward;

			@Override
			protected void run() throws GameException {
				reward = GameServerClient.getInstance().requestLucky(MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR.getNumber());
			}

			@Override
			protected void onSuccess() {
				reward.setMessage("恭喜你获得了奖励");
				context.showResult(reward, false, true);
				reload();
			}

			@Override
			protected String getFailMessage() {
				return "抽奖失败";
			}

			@Override
			protected String getLoadingMessage() {
				return "抽奖中...";
			}
		}.start2();
	}
}
