/*
 * Lists every cached rune definition for one hero's slot and opens an inlay dialog for the tapped
 * rune. The adapter and the click listener both read the officer and slot, so setSlot stores them
 * before it calls open().
 */
package com.branelia.kf7.ui.window;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.ui.alert.HeroRuneDialog;
import com.branelia.kf7.ui.list.HeroRuneSkillAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

/**
 * The runes that can be set into an empty slot of a hero (HeroRuneSkillAdapter); a tap on a rune
 * opens the inlay dialog for it.
 */
public final class RuneSkillListWindow extends FrameListPage {
	private Officer officer;
	private RuneSlot slot;

	public final void setSlot(Officer officer, RuneSlot slot) {
		this.officer = officer;
		this.slot = slot;
		open();
	}

	@Override
	protected final void initView() {
		super.initFrame("镶嵌符石");
		listView.setOnItemClickListener(new RuneClickListener());
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		HeroRuneSkillAdapter runeAdapter = new HeroRuneSkillAdapter(officer, slot);
		// All definitions are added without filtering; the adapter is given the officer and slot
		// alongside them.
		runeAdapter.addItems(CacheMgr.runeDefineCache.getAll());
		return runeAdapter;
	}

	private final class RuneClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			// The cast to RuneDefine holds because the adapter is filled only from the rune
			// definition cache. The dialog gets the same officer and slot the list was built for.
			new HeroRuneDialog(officer, slot, (RuneDefine) parent.getItemAtPosition(position))
					.show();
		}
	}
}
