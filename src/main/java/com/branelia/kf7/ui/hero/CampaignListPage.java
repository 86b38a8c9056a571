/*
 * Lists the campaigns available for one CampaignType, read from the GameSession status data by the
 * campaign's index. setCampaign must run first, because both createAdapter and show use the
 * campaign.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.CampaignType;
import com.branelia.kf7.ui.list.ItemListAdapter;

public final class CampaignListPage extends FrameListPage {
	
	private CampaignType campaign;
	
	public final void setCampaign(CampaignType campaign) {
		this.campaign = campaign;
		open();
	}
	
	@Override
	protected final int getRefreshDelay() {
		return 60 * 1000;
	}

	@Override
	public final void show() {
		// Each show rebuilds the list from the current status data, so entries that changed since
		// the last view are displayed.
		adapter.clearItems();
		adapter.addItems(GameSession.statusData.getAvailable(campaign.getIndex()));
		adapter.notifyDataSetChanged();
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("战役列表");
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		CampaignListAdapter adapter = new CampaignListAdapter(this);
		adapter.addItems(GameSession.statusData.getAvailable(campaign.getIndex()));
		return adapter;
	}
}
