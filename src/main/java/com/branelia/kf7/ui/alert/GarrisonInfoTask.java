/*
 * Background load of one province's garrison armies for GarrisonDialog. run fetches the armies for
 * the given city ids from the game server. onSuccess relabels the dialog, puts the province title
 * on the header, refills garrisonAdapter and shows it below the header.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.EntryGroup;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

final class GarrisonInfoTask extends Invoker {

	private List provinceIds;
	private EntryGroup province;
	private List cities;
	final GarrisonDialog owner;

	public GarrisonInfoTask(GarrisonDialog dialog, List provinceIds,
			EntryGroup province) {
		this.owner = dialog;
		this.provinceIds = provinceIds;
		this.province = province;
	}

	@Override
	protected void run() throws GameException {
		cities = GameServerClient.getInstance().fetchArmies(
				provinceIds);
	}

	@Override
	protected void onSuccess() {
		ViewUtil.setText(owner.dialogView, R.id.mode, "--请选择重镇--");
		ViewUtil.setText(owner.headerView, R.id.province,
				province.getTitle());
		owner.garrisonAdapter.clearItems();
		owner.garrisonAdapter.addItems(cities);
		// Clearing the adapter first lets the header be added. Setting garrisonAdapter afterwards
		// makes the ListView wrap it together with the header.
		owner.listView.setAdapter(null);
		owner.listView.addHeaderView(owner.headerView);
		owner.listView.setAdapter(owner.garrisonAdapter);
		owner.garrisonAdapter.notifyDataSetChanged();
	}

	@Override
	protected String getLoadingMessage() {
		return "获取重镇信息中";
	}

	@Override
	protected String getFailMessage() {
		return "获取重镇信息失败";
	}

}
