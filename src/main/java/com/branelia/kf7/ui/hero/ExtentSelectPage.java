/*
 * Lists candidate heroes and keeps a header line showing their summed ratio and summed gold cost.
 * A caller supplies the list through setHeroes, which opens the page. The adapter built in
 * createAdapter refreshes the header through ExtentRefreshCallback whenever the list changes.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.SlotInfo;
import com.branelia.kf7.ui.list.HeroDevourAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.FrameListPage;

import java.util.ArrayList;
import java.util.List;

public final class ExtentSelectPage extends FrameListPage {
	/**
	 * Shared with the adapter in createAdapter, so the sums in updateTopDesc always reflect the
	 * same list instance the adapter displays.
	 */
	private List selectedHeroes = new ArrayList();

	final void updateTopDesc() {
		// The text reads "ratio%" followed by the gold cost, both summed by SlotInfo over the
		// whole current list.
		ViewUtil.setRichText(rootView, R.id.topDesc, "可提高转生成功率："
				+ SlotInfo.sumRatio(selectedHeroes)
				+ "%,需消耗金币："
				+ SlotInfo.sumValue(selectedHeroes));
	}

	public final void setHeroes(final List heroes) {
		// A null or empty list never opens the page; the user gets an alert with cached text 704
		// instead.
		if ((heroes == null) || (heroes.size() == 0)) {
			engine.alert(CacheMgr.textCache.getText(704));
		} else {
			selectedHeroes = heroes;
			// The list must be stored before open(), because createAdapter and initView read
			// selectedHeroes while the page is built.
			open();
		}
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		HeroDevourAdapter extentSelectListAdapter = new HeroDevourAdapter(
				new ExtentRefreshCallback(this));
		extentSelectListAdapter.addItems(selectedHeroes);
		return extentSelectListAdapter;
	}

	@Override
	protected final void initView() {
		super.initFrame("选择转生将领");
		setUpContent(R.layout.extent_review_top);
		setBelowButton("确定", new ExtentSelectConfirmListener(this));
		// Fills in the header immediately so it shows the initial sums before any adapter change
		// fires the callback.
		updateTopDesc();
		padContent();
	}
}
