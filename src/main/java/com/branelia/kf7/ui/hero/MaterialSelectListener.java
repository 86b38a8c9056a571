/*
 * Builds the list of heroes eligible to be consumed as material and opens the picker. The chosen
 * entry is read back by MaterialRefreshCallback from the same list held on the page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SlotInfo;

import java.util.Collections;
import java.util.List;

final class MaterialSelectListener implements View.OnClickListener {
	final HeroInheritPage page;

	MaterialSelectListener(HeroInheritPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// The list is cleared in place because MaterialRefreshCallback reads page.materialList
		// after the picker closes.
		page.materialList.clear();
		List all = GameSession.cityStore.getAll();
		Collections.sort(all);
		for (int i = 0; i < all.size(); i++) {
			Officer g = (Officer) all.get(i);
			// Excludes the target hero itself, any hero below the quality threshold looked up from
			// levelCache, and any hero for which territoryData reports an effect.
			if ((g.getId() != page.heroToInherit.getId())
					&& (g.getTemplate().getQuality() >= CacheMgr.levelCache.getValue(1422, 2))
					&& (!GameSession.territoryData.hasEffect(g.getId()))) {
				SlotInfo slot = new SlotInfo();
				slot.setHero(g);
				// Every candidate starts unselected, so an earlier choice is never preselected.
				slot.setSelected(false);
				page.materialList.add(slot);
			}
		}
		page.materialList = page.materialList;
		if ((page.materialList == null)
				|| (page.materialList.size() == 0)) {
			// Empty results alert the user with the required quality by name and stop before the
			// picker opens, so the page state remains unchanged.
			page.engine
					.alert("没有合适的材料将领！<br><br>只有"
							+ CacheMgr.troopDescCache.getColoredName(
									CacheMgr.levelCache.getValue(1422, 2)) + "或更高天赋的将领才可作为素材将领");
			return;
		}
		new MaterialSelectPage(page.heroToInherit,
				page.materialList, new MaterialRefreshCallback(
						this)).open();
	}
}
