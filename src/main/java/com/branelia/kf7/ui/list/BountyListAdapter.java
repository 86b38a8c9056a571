package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.alert.BountyListDialog;
import com.branelia.kf7.ui.alert.BountyListPage;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BountyEntry;
import com.branelia.kf7.proto.BountyData;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of the bounty list (ui.alert.BountyListPage): the hunted player and the time the bounty has
 * left. A tap closes the list (onLeave) and shows the hunted player; the player's own entry opens
 * what the player does about the bounty (BountyListDialog).
 */
public final class BountyListAdapter extends ItemListAdapter {
	private final BountyListPage page;
	private final Callback onLeave;

	public BountyListAdapter(BountyListPage page, Callback onLeave) {
		this.page = page;
		this.onLeave = onLeave;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.bounty_item;
	}

	@Override
	public final void bindView(View view, Object obj, int pos) {
		final BountyEntry entry = (BountyEntry) obj;
		final BountyData data = entry.getData();
		ViewUtil.setText(view, R.id.name, data.getNickName());
		ViewUtil.setText(view, R.id.time, TimeUtil.formatDuration(
				data.getEndTime().intValue() - GameContext.getServerTimeSeconds()));
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (data.getCityId().intValue() == GameSession.player.getUserId()) {
					new BountyListDialog(page, entry).show();
					return;
				}
				onLeave.invoke();
				GameContext.getInstance().openHeroDetail(data.getTargetId().intValue());
			}
		});
	}
}
