/*
 * Paged dialog listing the armies of one zone. The constructor sets the adapter mode and titles
 * from a HeroListInfo and calls reload(). loadPage() cuts the cached entries for the info's kind
 * and zone down to the current page and asks the server for those armies. Choosing an item closes
 * the dialog and moves the map to that army.
 */
package com.branelia.kf7.ui.alert;

import java.util.ArrayList;
import java.util.List;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPageBase;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.HeroListInfo;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.list.CityListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

public final class HeroListDialog extends ListPageBase {
	private List heroes = new ArrayList(); // 全部将领
	private List pagedHeroes = null;       // 当前分页下将领数据信息
	private HeroListInfo info;

	/**
	 * @param info 将领列表信息
	 */
	public HeroListDialog(HeroListInfo info) {
		this.info = info;
		// The cast relies on createAdapter() returning a CityListAdapter; the list type becomes
		// its display mode.
		if(this.adapter != null){
			((CityListAdapter) this.adapter).setMode(info.getType());
		}

		super.setTitle(info.getName());
		super.setTitle2(info.getName() + "信息");
		
		// info is assigned before reload(), since loadPage() reads it.
		this.reload();
	}

	/**
	 * 分页加载将领信息
	 */
	@Override
	public final void loadPage(PagedList pageData) throws GameException {
		
		// The list is reread from the cache on each page load, so every page reflects the current
		// cache contents.
		heroes = CacheMgr.cityCache.listByKindAndZone((byte)info.getType(), info.getId());
		
		int fromIndex = this.pageData.getProgress();
		// Example: progress 20 with page size 10 and 25 entries gives indices 20 to 25, a last
		// page of five.
		int endIndex = this.pageData.getPageSize() + fromIndex;
		
		if (endIndex > heroes.size()) {
			endIndex = heroes.size();
		}
		// subList would throw for a start past the end, so such a page is left empty while the
		// total still reports the full count.
		if(fromIndex > endIndex){
			//请求的页超出列表末尾，返回空页
			this.pageData.setItems(new ArrayList());
			this.pageData.setTotal(heroes.size());
		}else{
			//获取当前页数据
			this.pagedHeroes = GameServerClient.getInstance().fetchArmies(heroes.subList(fromIndex, endIndex));
			this.pageData.setItems(pagedHeroes);
			this.pageData.setTotal(heroes.size());			
		}
	}

	@Override
	public final void onItemSelected(Object item) {
		dismiss();

		Army army = (Army) item;
		GameContext.getInstance().getMapView().moveTo(army.getArmyId(), true, true);
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return new CityListAdapter();
	}

	@Override
	protected final void applyData() {
		super.applyData();
		// After the base class applies the data, the empty state is refreshed; getEmptyText()
		// supplies its text.
		updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "";
	}

}
