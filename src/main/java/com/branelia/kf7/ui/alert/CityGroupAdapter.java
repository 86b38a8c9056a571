package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.EntryGroup;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of the city search: the city groups (EntryGroup) with an arrow, or, once a group is
 * opened, its cities (holy fief ids, Long) by name.
 */
final class CityGroupAdapter extends ItemListAdapter {
	final CitySearchDialog dialog;

	CityGroupAdapter(CitySearchDialog dialog) {
		this.dialog = dialog;
		dialog.cityListView.setOnItemClickListener(dialog.itemHelper);
	}

	public final void setGroups(java.util.List groups) {
		setItems(groups);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.city_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		if (item instanceof EntryGroup) {
			ViewUtil.setText(view, R.id.name, ((EntryGroup) item).getTitle());
			ViewUtil.showChild(view, R.id.arrow);
		} else {
			ViewUtil.setText(view, R.id.name,
					CacheMgr.cityCache.getHolyName(((Long) item).longValue()));
			ViewUtil.hideChild(view, R.id.arrow);
		}
	}

	/**
	 * Lists the group's cities under a header row that leads back to the groups.
	 */
	final void openGroup(EntryGroup group) {
		ViewUtil.setText(dialog.dialogView, R.id.mode, group.getTitle());
		CityGroupAdapter cities = new CityGroupAdapter(dialog);
		cities.setItems(group.getEntries());
		dialog.cityListView.addHeaderView(dialog.headerView);
		dialog.cityListView.setAdapter(cities);
		cities.notifyDataSetChanged();
	}
}
