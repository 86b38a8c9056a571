/*
 * Renders each list item as one rich-text line in a battle_log_txt row for BattleLogDialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

final class BattleLogAdapter extends ItemListAdapter {
	
	final BattleLogDialog dialog;
	BattleLogAdapter(BattleLogDialog dialog) {
		this.dialog=dialog;
	}
	
	@Override
	public final int getLayoutId() {
		return R.layout.battle_log_txt;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		// The item is read back by position and cast to String, so only String items may be added.
		ViewUtil.setRichText(view,(String) getItem(position));
	}
}
