package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.CampaignType;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * The campaign screen the castle's campaign button opens ("战役"): one row per campaign type that
 * the player's level opens (prop_act_type.csv), each leading to its stages (CampaignListPage).
 */
public final class CampaignTypePage extends FrameListPage {

	@Override
	protected final void initView() {
		super.initFrame("战役");
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		ItemListAdapter types = new ItemListAdapter() {
			public int getLayoutId() {
				return R.layout.new_act_type_item;
			}

			public void bindView(View view, Object row, int position) {
				final CampaignType type = (CampaignType) row;
				ViewUtil.setText(view, R.id.name, type.getTitle());
				ViewUtil.setText(view, R.id.desc, type.getDescription());
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						new CampaignListPage().setCampaign(type);
					}
				});
			}
		};
		types.addItems(CacheMgr.actTypeCache.getAvailableTypes());
		return types;
	}
}
