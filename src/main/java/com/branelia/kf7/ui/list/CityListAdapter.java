package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.util.ViewUtil;

/**
 * Lists cities (Army, one per map tile) by their display name, in the mode its dialog sets.
 */
public final class CityListAdapter extends ItemListAdapter {
	private int mode;

	public final void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.city_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ViewUtil.setText(view, R.id.name, ((Army) item).getDisplayName());
		ViewUtil.hideChild(view, R.id.arrow);
	}
}
