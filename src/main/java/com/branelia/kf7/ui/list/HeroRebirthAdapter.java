/*
 * Fills hero rebirth list rows and handles taps on them. getView inflates a row once, caches its
 * views in a HeroInheritTag and registers the adapter as the row's click listener, then bindView
 * writes the current hero into that tag and fills the texts. onClick reads the hero back from the
 * tag, so it acts on the hero last bound to that row, and either refuses with a toast or opens a
 * rebirth page for that hero.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.task.LevelBinder;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.ui.hero.RebirthPage;
import com.branelia.kf7.ui.hero.TerritoryAction;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class HeroRebirthAdapter extends ItemListAdapter implements
		View.OnClickListener {

	@Override
	public final int getLayoutId() {
		return R.layout.hero_inherit_item;
	}

	@Override
	public final void bindView(View view, final Object o, int index) {
		// The o argument is ignored; the hero comes from the adapter's own list at index.
		Officer hero = (Officer) this.getItem(index);
		HeroInheritTag tag = (HeroInheritTag) view.getTag();
		tag.hero = hero;
		ViewBinder.bindHero(tag.iconLayout, hero);
		tag.iconLayout.setOnClickListener(new OpenPlayerListener(hero));
		ViewUtil.setRichText(tag.qualityName, hero.getTypeName());
		ViewUtil.setRichText(tag.heroName, hero.getName());
		ViewUtil.setRichText(tag.heroLevel, "LV:" + hero.getLevel());
		// Example: an identified hero with two equips gives "成长值:  #A#5   #B#3   "; an
		// unidentified one gives the prefix followed by 尚未鉴定.
		StringBuilder sb = new StringBuilder("成长值:  ");
		if (hero.isIdentified()) {
			for (ArmProp arm : (List<ArmProp>) hero.getEquips())
				sb.append("#").append(arm.getPropType().getName()).append("#")
						.append(arm.getValue()).append("   ");
		} else
			sb.append("尚未鉴定");
		ViewUtil.setRichText(tag.sucRate, "<font color='"
				+ GameContext.getInstance().getColorString(R.color.k7_color6)
				+ "'>" + sb.toString() + "</font>");
		// Heroes stationed in another city get a LevelBinder on the progress view built from that
		// city's grid center; heroes in the session's own city get a fixed main city label.
		if (hero.getCityId() != GameSession.cityInfo.getId())
			new LevelBinder(tag.progress, GridUtil.gridCenterOf(hero.getCityId()), (byte) 2);
		else
			ViewUtil.setText(tag.progress, "驻扎位置：主城");
	}

	@Override
	public final View getView(int index, View v, ViewGroup parent) {
		HeroInheritTag tag = null;
		if (v == null) {
			tag = new HeroInheritTag(this);
			v = GameContext.getInstance().inflate(R.layout.hero_inherit_item);
			tag.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
			tag.qualityName = (TextView) v.findViewById(R.id.qualityName);
			tag.heroName = (TextView) v.findViewById(R.id.heroName);
			tag.heroLevel = (TextView) v.findViewById(R.id.heroLevel);
			tag.sucRate = (TextView) v.findViewById(R.id.sucRate);
			tag.progress = (TextView) v.findViewById(R.id.progress);
			v.setTag(tag);
			v.setOnClickListener(this);
		}
		bindView(v, getItem(index), index);
		return v;
	}

	@Override
	public final void onClick(View v) {
		Officer hero = ((HeroInheritTag) v.getTag()).hero;
		if (GameSession.territoryData.hasEffect(hero.getId())) {
			GameContext.getInstance().showToast("该将领在巅峰战场中，无法转生！");
		} else {
			RebirthPage p = new TerritoryAction();
			p.setHero(hero);
		}
	}
}
