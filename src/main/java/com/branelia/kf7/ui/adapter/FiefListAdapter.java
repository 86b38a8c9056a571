package com.branelia.kf7.ui.adapter;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * Rows of a list of fiefs (Army) of FiefListPage: the kind of fief and its position (x,y), in the
 * page's mode; the page hands it the callback that refreshes the page when its fiefs change.
 */
public final class FiefListAdapter extends ItemListAdapter {
	private int mode;
	private Callback callback;

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.city_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		Army fief = (Army) item;
		ViewUtil.setText(view, R.id.name, fief.getCityInfo().getName());
		ViewUtil.hideChild(view, R.id.arrow);
		ViewUtil.setText(view, R.id.province, (int) (fief.getArmyId() >> 32) + "," + (int) fief.getArmyId());
	}
}
