/*
 * Lists ArmItem entries as rows with an icon, troop name and count. getView inflates or recycles a
 * row with a WarInfoHolder and calls bindView, which binds the icon together with the ItemList3
 * data source through ViewBinder.bindXClick.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.ViewBinder;

public final class WarInfoAdapter extends ItemListAdapter {

	/**
	 * Passed along with each item to ViewBinder.bindXClick.
	 */
	private ItemList3 dataSource;

	public WarInfoAdapter(ItemList3 dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.war_info_list;
	}

	@Override
	public final void bindView(View v, Object data, int pos) {
		// The item is read again through getItem(pos) rather than from data, so pos must be the
		// list position.
		ArmItem item = (ArmItem) getItem(pos);
		WarInfoHolder holder = (WarInfoHolder) v.getTag();

		ViewBinder.bindXClick(holder.icon, item, dataSource);

		ViewUtil.setText(holder.troopName, "" + item.getRecord().getNameText());

		// The count gets a multiplication sign in front, so 12 shows as ×12.
		ViewUtil.setText(holder.troopSum, "×" + item.getCount());
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;

		if ((v = convertView) == null) {
			v = GameContext.getInstance().inflate(R.layout.war_info_list);
			WarInfoHolder holder = new WarInfoHolder(this);
			holder.icon = v.findViewById(R.id.icon);
			holder.troopName = v.findViewById(R.id.troopName);
			holder.troopSum = v.findViewById(R.id.troopSum);
			v.setTag(holder);
		}

		bindView(v, getItem(position), position);

		return v;
	}
}
