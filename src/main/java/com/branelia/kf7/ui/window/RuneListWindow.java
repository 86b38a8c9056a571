package com.branelia.kf7.ui.window;

import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.RuneInfoAdapter;

/**
 * The rune slots of one hero; a tap on a slot opens it (RuneInfoAdapter). It shows the slots
 * anew each time it comes back on top, so an inlay or an upgrade shows at once.
 */
public final class RuneListWindow extends FrameListPage {
	private Officer officer;

	public final void setOfficer(Officer officer) {
		this.officer = officer;
		open();
	}

	@Override
	public final void show() {
		if (adapter != null) {
			adapter.clearItems();
			adapter.addItems(officer.getRuneSlots());
			adapter.notifyDataSetChanged();
		}
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("符石");
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		RuneInfoAdapter runeAdapter = new RuneInfoAdapter(officer);
		runeAdapter.addItems(officer.getRuneSlots());
		return runeAdapter;
	}
}
