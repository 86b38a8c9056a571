/*
 * Strengthening page for one Officer, whose header shows the icon, names and level. It also shows
 * an experience bar capped by a Range from soundCache and a stamina bar capped by the template's
 * base limit. The save and reset buttons run a StrengthenTask, which copies the server's hero in
 * and calls refresh, as show does. refresh redraws the currencies and stat rows and switches the
 * list: the slots in a ReviewSkillAdapter when the officer has equip, otherwise the units of the
 * template's quality in heroAdapter.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Range;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.ReviewSkillAdapter;
import com.branelia.kf7.ui.list.StrengthenAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class StrengthenPage extends FrameListPage {

	/**
	 * Officer shown; StrengthenTask updates it in place, so the page keeps the same object.
	 */
	Officer hero;

	private StrengthenAdapter heroAdapter;

	private ReviewSkillAdapter propsAdapter;

	final void refresh() {
		ViewUtil.setText(rootView, R.id.exploit, "功勋: " + GameSession.player.getExploit());
		ViewUtil.setText(rootView, R.id.currency, "元宝: " + GameSession.player.getCurrency());

		this.refreshArmprops();

		if (hero.hasEquip() == true) {
			ViewUtil.showChild(rootView, R.id.btnLayout);
			// The slot adapter is built on first use and kept; later refreshes only rebind and
			// notify it.
			if (propsAdapter == null) {
				propsAdapter = new ReviewSkillAdapter(hero);
				propsAdapter.setItems(hero.getSlots());
			}
			listView.setAdapter(propsAdapter);
			propsAdapter.notifyDataSetChanged();
		} else {
			ViewUtil.hideChild(rootView, R.id.btnLayout);
			// heroAdapter comes from createAdapter, so that must have run before a refresh of an
			// officer without equip.
			listView.setAdapter(heroAdapter);
			heroAdapter.notifyDataSetChanged();
		}
	}

	private void refreshArmprops() {
		List<ArmProp> armPropList = hero.getEquips();

		ViewGroup armpropLayout = (ViewGroup) findView(R.id.heroArmprops);

		// Rows are added until there is one per stat, e.g. 3 rows and 5 stats inflate 2; surplus
		// rows are never removed.
		int armpropCount = armpropLayout.getChildCount();

		// 子视图不足时补齐
		for (int i = 0; i < (armPropList.size() - armpropCount); i++) {
			View view = (ViewGroup) engine.inflate(R.layout.hero_armprop_strengthen);
			armpropLayout.addView(view);
		}

		View view;
		for (int i = 0; i < armPropList.size(); i++) {
			ArmProp armProp = armPropList.get(i);
			view = armpropLayout.getChildAt(i);
			ViewUtil.setText(view, R.id.name, armProp.getPropType().getName() + ":");
			((ProgressBar) view.findViewById(R.id.progressBar)).set(armProp.getValue(), armProp.getMaxValue());
			ViewUtil.setRichText(view, R.id.progressDesc, armProp.getValue() + "/" + armProp.getMaxValue());
			// The bonus text is blank only for zero with no equip; otherwise it is signed and
			// coloured, e.g. -3 as pink -3, 5 as green +5 and 0 as green +0.
			if (armProp.getExtendValue() == 0 && !hero.hasEquip()) {
				ViewUtil.setText(view, R.id.extendValue, "");
			} else {
				int value = armProp.getExtendValue();
				String des;
				if (value < 0) {
					long v = value;
					des = "<font color='#fc6bbd'>" + (v < 0 ? v : "+" + v) + "</font>";
				} else {
					long v = value;
					des = "<font color='#79F93E'>" + (v < 0 ? v : "+" + v) + "</font>";
				}
				ViewUtil.setRichText(view, R.id.extendValue, des);
			}
		}
	}

	public final void setHero(Officer officer) {
		hero = officer;
		open();
	}

	@Override
	public final void show() {
		refresh();
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("将领强化");
		setUpContent(R.layout.strengthen);

		Officer hero = this.hero;

		ViewBinder.bindHero(findView(R.id.iconLayout), hero);

		ViewUtil.setRichText(rootView, R.id.typeName, hero.getTypeName());
		ViewUtil.setRichText(rootView, R.id.name, hero.getName());
		ViewUtil.setText(rootView, R.id.level, "Lv " + hero.getLevel());

		Officer o = this.hero;
		ViewGroup barLayout = (ViewGroup) findView(R.id.expProgressBar);
		ProgressBar bar = (ProgressBar) barLayout.findViewById(R.id.progressBar);
		TextView progressDesc = (TextView) barLayout.findViewById(R.id.progressDesc);

		// The experience cap comes from the Range keyed by type id, quality and level; with no
		// match the bar and its text are left unset.
		Range rang = CacheMgr.soundCache.findByKey(o.getTemplate().getTypeId(), o.getTemplate().getQuality(), o.getLevel());

		if (null != rang) {
			bar.set(o.getExp(), rang.getExtra());

			String desc = o.getExp() + "/" + rang.getExtra();
			ViewUtil.setRichText(progressDesc, "<font color='" + engine.getColorString(R.color.k7_color1)
					+ "'>" + desc + "</font>");
		}

		o = this.hero;
		barLayout = (ViewGroup) findView(R.id.staminaProgressBar);
		bar = (ProgressBar) barLayout.findViewById(R.id.progressBar);
		progressDesc = (TextView) barLayout.findViewById(R.id.progressDesc);

		// Stamina shows the officer's count against the template's base limit, e.g. 30/100.
		bar.set(o.getCount(), o.getTemplate().getBaseLimit());

		String desc = o.getCount() + "/" + o.getTemplate().getBaseLimit();
		ViewUtil.setRichText(progressDesc, "<font color='" + engine.getColorString(R.color.k7_color1)
				+ "'>" + desc + "</font>");

		findView(R.id.saveBtn).setOnClickListener(new StrengthenSaveClickListener(this));
		findView(R.id.resetBtn).setOnClickListener(new ResetClickListener(this));
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		// Lists the units found for the officer's template quality.
		heroAdapter = new StrengthenAdapter(hero);
		heroAdapter.setItems(CacheMgr.unitCache.search(hero.getTemplate().getQuality()));
		return heroAdapter;
	}
}
