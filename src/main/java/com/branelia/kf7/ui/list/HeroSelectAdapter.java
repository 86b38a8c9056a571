/*
 * Lists officers so the player can pick one, binding each row in getView through a HeroViewHolder
 * kept as the row's tag. A row tap goes through HeroSelectClickListener to selectHero, which
 * copies the choice into the officer given to the constructor, records its id in the session
 * settings and returns to the previous screen. Tapping a row's icon opens that officer through
 * OpenPlayerListener instead.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.HeroProp;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.ui.listener.OpenPlayerListener;

public class HeroSelectAdapter extends ItemListAdapter {

	/**
	 * Selection target whose copyFrom receives the tapped row's officer.
	 */
	private Officer hero;

	public HeroSelectAdapter(Officer hero) {
		this.hero = hero;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hero_list_item;
	}

	@Override
	public final void bindView(View v, Object item, int position) {

	}

	/**
	 * Order matters: the id stored in timeN is read from hero after copyFrom, and goBack runs only
	 * once the selection is saved.
	 */
	protected void selectHero(Officer u) {
		hero.copyFrom(u);
		GameSession.settings.timeN = hero.getId();
		GameContext.getInstance().goBack();
	}

	// Hero name wrapped in its quality color
	private static String getName(Officer hero) {
		HeroProp prop = hero.getTemplate();
		TroopDesc quality = hero.getTroopDesc();
		// Returns an empty string when the officer has no template or no quality, so the name view
		// goes blank instead of showing a half-built font tag.
		if (prop != null && quality != null) {
			String name = prop.getName();
			return "<font color='" + quality.getColor() + "'>" + name + "</font>";
		}
		return "";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroViewHolder holder;
		// Views are looked up only when a row is first inflated, and the address title is shown
		// once then; recycled rows reuse the holder in their tag.
		if (null == convertView) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new HeroViewHolder(this);
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			holder.heroName = (TextView) convertView.findViewById(R.id.heroName);
			holder.qualityName = (TextView) convertView.findViewById(R.id.qualityName);
			holder.heroLevel = (TextView) convertView.findViewById(R.id.heroLevel);
			holder.stateView = (TextView)convertView.findViewById(R.id.state);
			holder.addressView = (TextView)convertView.findViewById(R.id.address);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView.findViewById(R.id.progressDesc);
			ViewUtil.showChild(convertView,R.id.addressTitle);
			convertView.setTag(holder);
		} else {
			holder = (HeroViewHolder) convertView.getTag();
		}
		// This local officer shadows the hero field, so the listeners below capture the row's
		// officer, not the selection target.
		Officer hero = (Officer) getItem(position);
		ViewBinder.bindHero(holder.iconLayout, hero);
		ViewUtil.setRichText(holder.qualityName, hero.getTypeName());
		ViewUtil.setRichText(holder.heroName, getName(hero));
		ViewUtil.setText(holder.heroLevel, "Lv:" + hero.getLevel());
		ViewUtil.setRichText(holder.stateView, hero.getStatusText());
		// The bar and the text both use the stamina against its limit, for example 30/100.
		holder.progressBar.set(hero.getCount(), hero.getTemplate().getBaseLimit());
		ViewUtil.setRichText(holder.progressDesc, hero.getCount() + "/" + hero.getTemplate().getBaseLimit());
		ViewUtil.setText(holder.addressView, ArmyText.formatAddress(hero.copyEquips()));
		// Both listeners are replaced on every bind so a recycled row never keeps the previous
		// officer.
		convertView.setOnClickListener(new HeroSelectClickListener(this, hero));
		holder.iconLayout.setOnClickListener(new OpenPlayerListener(hero));
		return convertView;
	}
}
