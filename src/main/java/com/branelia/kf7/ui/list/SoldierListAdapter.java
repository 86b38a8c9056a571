package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.ArmItem;

/**
 * Soldiers (ArmItem), one row each: name and count (the army reviews: SwitchableListPage,
 * ArmyListPage).
 */
public final class SoldierListAdapter extends ItemListAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.battle_log_txt;
	}

	@Override
	public void bindView(View v, Object obj, int pos) {
		ArmItem item = (ArmItem) obj;
		((TextView) v).setText(item.getRecord().getNameText()
				+ " x" + item.getCount());
	}
}
