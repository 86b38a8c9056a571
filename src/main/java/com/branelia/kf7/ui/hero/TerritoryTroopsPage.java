/*
 * List page showing one territory's troops under a header panel for its guard. loadRegion must run
 * first: it stores the region, creates a blank hero and starts LoadTerritoryTask, which fills
 * adapter2 and the hero or garrison fields before opening the page.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.HeroItemView;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reinforcement;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.TroopListAdapter;

public final class TerritoryTroopsPage extends FrameListPage {

	TroopListAdapter adapter2;
	CommanderInfo garrisonHero;
	Reinforcement territoryInfo;
	private HeroItemView heroPanel;
	Officer hero;
	Army region;
	
	public TerritoryTroopsPage() {
		adapter2 = new TroopListAdapter();
	}

	public void loadRegion(Army national) {
		this.region = national;
		hero = Officer.create();
		new LoadTerritoryTask(this, (byte) 0).start2();
	}

	@Override
	protected View createHeaderView() {
		ViewGroup headerView = null;
		// With a local record the header shows the page's own hero; otherwise the fetched garrison
		// commander, and with neither null is returned.
		if (GameSession.fiefManager.hasRecord(region.getArmyId())) {
			heroPanel = new HeroItemView(hero, region);
			headerView = heroPanel.getView();
		} else if (garrisonHero != null) {
			heroPanel = new HeroItemView(garrisonHero, (byte) 0);
			headerView = heroPanel.getView();
		}
		return headerView;
	}

	@Override
	public void show() {
		super.show();
		if (heroPanel != null)
			heroPanel.reload();
		// Each show with a local record starts SetGuardTask, whose start2 skips unchanged guards.
		if (GameSession.fiefManager.hasRecord(region.getArmyId()))
			new SetGuardTask(this, (byte) 0).start2();
	}

	@Override
	protected void initView() {
		super.initFrame("领地部队");
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return adapter2;
	}
}
