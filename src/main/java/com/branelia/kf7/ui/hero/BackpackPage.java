/*
 * Shows the hero's backpack as a page with four tabs over one GridView, refilling the current
 * tab's adapter from GameSession.heroes each time show runs. A tab click goes through onClick to
 * selectTab, which swaps the grid's adapter and column count and then calls show. setTab is the
 * entry point from outside and does the same after forcing initialization. Tabs 0 and 1 share
 * itemAdapter, tab 2 uses skillAdapter and tab 3 uses soulAdapter, whose order depends on the
 * sortByLevel flag. When the shown adapter is empty, the grid is hidden and an inflated empty view
 * with a per-tab message takes its place.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.SoulItemAdapter;
import com.branelia.kf7.ui.list.StoreBookAdapter;
import com.branelia.kf7.ui.list.StoreGridAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackpackPage extends FramePage implements View.OnClickListener{
	private View emptyView;
	private WoodButton bannerView;
	private GridView gridView;
	private ImageButton[] tabButtons;
	private StoreGridAdapter itemAdapter;
	private SoulItemAdapter soulAdapter;
	private StoreBookAdapter skillAdapter;
    /**
     * Tab images indexed the same way as tabButtons and currentTab, so this order must match the
     * tab checks in show and selectTab.
     */
    private int[] tabTextIds = new int[]{R.drawable.text_gift,
			R.drawable.text_tools,R.drawable.text_skill,R.drawable.text_soul};
    private int[] tabBackgroundIds = new int[]{R.drawable.button_bg,R.drawable.button_bg_press};

	/**
	 * Index 0 to 3 of the active tab; when it falls outside that range, show stops after the base
	 * show and loads no data.
	 */
	private int currentTab = 0;
	/**
	 * Picks the comparator for tab 3 in show; only enableSortByLevel sets it, and nothing here
	 * clears it again.
	 */
	private boolean sortByLevel = false;
	
	public BackpackPage(){
		itemAdapter = new StoreGridAdapter();
		skillAdapter = new StoreBookAdapter();
		soulAdapter = new SoulItemAdapter(); 
		bannerView = new WoodButton("");
	}

	// Entries that exist come first, then higher quality, then ascending level.
	static int compareEntries(BaseEntry first, BaseEntry second) {
		if (first != null && second == null)
			return -1;
		if (first == null && second != null)
			return 1;
		if (first != null && second != null) {
			// Two present entries of quality 5 and 3 give 3 - 5 = -2, so quality 5 sorts first;
			// equal qualities with levels 2 and 7 give -5, so level 2 sorts first; two nulls
			// compare equal.
			if (first.getTemplate().getQuality() == second.getTemplate().getQuality())
				return first.getLevel() - second.getLevel();
			return second.getTemplate().getQuality() - first.getTemplate().getQuality();
		}
		return 0;
	}

	@Override
	protected View createRightButton() {
		return bannerView.getButton();
	}

	@Override
	protected void initView() {
		super.initFrame("背包");

		setContentLayout(R.layout.store);

		// All four buttons share this page as their listener; onClick maps the clicked button back
		// to its array index, which becomes the tab number.
		tabButtons = new ImageButton[4];
		tabButtons[0] = (ImageButton) contentView.findViewById(R.id.tab1);
		tabButtons[0].setOnClickListener(this);

		tabButtons[1] = (ImageButton) contentView.findViewById(R.id.tab2);
		tabButtons[1].setOnClickListener(this);

		tabButtons[2] = (ImageButton) contentView.findViewById(R.id.tab3);
		tabButtons[2].setOnClickListener(this);

		tabButtons[3] = (ImageButton) contentView.findViewById(R.id.tab4);
		tabButtons[3].setOnClickListener(this);

		gridView = (GridView) contentView.findViewById(R.id.gridView);
		// emptyView is inflated and added beside the grid inside storeLayout so that
		// updateEmptyView can swap visibility between the two.
		ViewGroup rl = (ViewGroup) rootView.findViewById(R.id.storeLayout);
		emptyView = engine.inflate(R.layout.empty_show, rl);
		rl.addView(emptyView);
		TextView emptyDesc = (TextView) emptyView.findViewById(R.id.emptyDesc);
		emptyDesc.setTextSize(18);
		// The first tab is set up here, so a page opened without setTab shows its items.
		ViewUtil.updateTabs(tabButtons,tabTextIds,tabBackgroundIds,currentTab,GameConfig.tabWidth,GameConfig.tabHeight);
		gridView.setAdapter(itemAdapter);
	}

	@Override
	protected void clearState() {
		// Only removes rootView from the screen; the tab, the sort flag and the adapter contents
		// are kept for the next show.
		engine.removeFromScreen(rootView);
	}

	@Override
	public void show() {
		super.show();
		if(currentTab<0||currentTab>3)
			return;
		
		// Each branch clears its adapter before refilling it, so repeated show calls do not
		// duplicate rows.
		if (currentTab == 2) {
			skillAdapter.getItems().clear();
			List lists=new ArrayList();
			lists.addAll(GameSession.heroes.getType3Items());
			skillAdapter.getItems().addAll(lists);
			skillAdapter.notifyDataSetChanged();

			updateEmptyView(skillAdapter,currentTab);
		} else if (currentTab == 3) {
			soulAdapter.getItems().clear();
			List lists=new ArrayList();
			lists.addAll(GameSession.heroes.getType4Items());
			if (sortByLevel) {
				// Both comparators map a soul item's slot to an entry through heroSoulCache; the
				// priority version also puts slot 20241 ahead of every other slot.
				Collections.sort(lists, new ItemPriorityComparator(this));
			} else {
				Collections.sort(lists, new ItemOwnerComparator(this));
			}
			soulAdapter.getItems().addAll(lists);
			soulAdapter.notifyDataSetChanged();
			updateEmptyView(soulAdapter,currentTab);
		} else {
			itemAdapter.getItems().clear();
			// Tabs 0 and 1 load item types 1 and 2 into the same adapter; onDataChanged runs
			// before the grid is notified.
			itemAdapter.getItems().addAll(GameSession.heroes.getItemsByType(currentTab+1));
			itemAdapter.onDataChanged();
			itemAdapter.notifyDataSetChanged();
			updateEmptyView(itemAdapter, currentTab);
		}
		// The banner reads countNonDefault over a levelCache value, for example "12/50".
		bannerView.setName(GameSession.heroes.countNonDefault()+"/"+CacheMgr.levelCache.getValue(1201,1));
	}

	private void updateEmptyView(ItemListAdapter adapter, int tab) {
		if (adapter.isEmpty()) {
			ViewUtil.hide(gridView);
			ViewUtil.show(emptyView);
			// The message is picked by tab index; any index other than 0 to 3 gives an empty
			// string.
			ViewUtil.setRichText(emptyView, R.id.emptyDesc, tab == 0 ? "背包中尚无任何礼包" : (tab == 1 ? "背包中尚无任何道具"
					: (tab == 2 ? "背包中尚无任何书籍残章" : (tab == 3 ? "您目前没有将魂可供兑换" : ""))));
		} else {
			ViewUtil.show(gridView);
			ViewUtil.hide(emptyView);
		}
	}

	@Override
	public void onClick(View v) {
		int i = ViewUtil.indexOf(tabButtons,v);
		if (i != -1){
			SoundPlayer.play(R.raw.sfx_window_open);
			// Clicking the tab that is already active still plays the sound but skips the reload.
			if (currentTab != i) {
				selectTab(i);
			}
		}
	}

	private void selectTab(int current) {
		currentTab = current;
		ViewUtil.updateTabs(tabButtons,tabTextIds,tabBackgroundIds,currentTab,GameConfig.tabWidth,GameConfig.tabHeight);
		// The book and soul tabs show one entry per row and the item tabs a four-column grid;
		// adapter and column count are set before show, so the refreshed data lands in the right
		// layout.
		if(currentTab==2){
			gridView.setAdapter(skillAdapter);
			gridView.setNumColumns(1);
		}else if(currentTab==3){
			gridView.setAdapter(soulAdapter);
			gridView.setNumColumns(1);
		}else{
			gridView.setAdapter(itemAdapter);
			gridView.setNumColumns(4);
		}
		show();
	}
	/**
	 * Values wrap with %4, so 5 becomes tab 1; selectTab dereferences tabButtons and gridView,
	 * which only initView assigns, so initialization comes first; unlike onClick, this reloads
	 * even when the tab is already current.
	 */
	public final void setTab(int current) {
		currentTab = current%4;
		ensureInitialized();
		selectTab(currentTab);
	}
	public void enableSortByLevel() {
		sortByLevel = true;
	}

	public GridView getGridView() {
		return gridView;
	}

	@Override
	protected View getContentView() {
		return rootView;
	}
}
