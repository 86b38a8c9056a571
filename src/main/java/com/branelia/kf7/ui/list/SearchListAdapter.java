/*
 * Binds player search results, each a BlackListEntry wrapping a Hero, into rows cached through a
 * SearchViewHolder tag. Each row shows the hero's icon, name, level, country and guild, plus
 * either an add-friend button or a status line. The add button uses AddFriendClickListener, whose
 * callback redraws this list so every row goes through the status checks again; tapping the icon
 * opens user info through SearchIconClickListener.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class SearchListAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.search_list_item;
	}
	@Override
	public final void bindView(View v, Object item, int position) {	}
	
	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		SearchViewHolder holder;
		if (null == convertView) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new SearchViewHolder();
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.levelText = (TextView) convertView.findViewById(R.id.level);
			holder.guildText = (TextView) convertView.findViewById(R.id.guild);
			holder.countryText = (TextView) convertView.findViewById(R.id.country);
			holder.stateText = (TextView) convertView.findViewById(R.id.state);
			holder.addFriendButton = (Button) convertView.findViewById(R.id.addFriend);
			holder.vipLevelText = (TextView) convertView.findViewById(R.id.vipLevel);
			holder.vipLayout = (ViewGroup) convertView.findViewById(R.id.vipLayout);
			holder.userIconLayout = (ViewGroup)convertView.findViewById(R.id.userIconLayout);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}
		
		// 设置数据
		BlackListEntry playerEntry = (BlackListEntry) getItem(position);
		Hero hero = playerEntry.getHero();
		// The icon is sized 81 times GameContext.scale on each side.
		new UserIconTask(hero, holder.iconLayout, 81*GameContext.scale, 81*GameContext.scale);
		holder.iconLayout.setOnClickListener(new SearchIconClickListener(this,hero));
		// Checks run in order and the first match wins: the player themself, an id already in
		// ownedIds, an entry in the enemy list, then a tier equal to the player's country id;
		// anything else is shown as a different country. A hero already added therefore shows that
		// text even when the country matches.
		if(GameSession.player.getCacheId() == hero.getId()){
			ViewUtil.hide(holder.addFriendButton);
			ViewUtil.show(holder.stateText);
			ViewUtil.setText(holder.stateText , "你自己");
		} else if (GameSession.ownedIds.contains(hero.getId())) {
			ViewUtil.hide(holder.addFriendButton);
			ViewUtil.show(holder.stateText );
			String color7 = GameContext.getInstance().getColorString(R.color.k7_color7);
			ViewUtil.setRichText(holder.stateText , "<font color='"+color7+"'>" + "已经添加"+ "</font>");
		} else if(GameSession.hasItemId(hero)){
			ViewUtil.hide(holder.addFriendButton);
			ViewUtil.show(holder.stateText );
			ViewUtil.setRichText(holder.stateText , "<font color='"+"red"+"'>" + "在仇人录中" + "</font>");
		}else if( hero.hasTier() && hero.getTier().intValue() == GameSession.player.getCountryId() ){
			ViewUtil.show(holder.addFriendButton);
			// Only this branch sets the button's listener; the others hide the button, so a
			// listener left on a recycled row cannot be tapped.
			holder.addFriendButton.setOnClickListener(new AddFriendClickListener(this, hero));
			ViewUtil.hide(holder.stateText);
			
		}else{
			ViewUtil.hide(holder.addFriendButton);
			ViewUtil.show(holder.stateText);
			String color8 = GameContext.getInstance().getColorString(R.color.k7_color8);
			ViewUtil.setRichText(holder.stateText , "<font color='"+color8+"'>国家不同</font><br/><font color='"+color8+"'>不能添加</font>");
		}
		
			String playerName = hero.getLabel();
			ViewUtil.setText(holder.nameText, playerName);
			ViewUtil.setText(holder.levelText, "等级:"+hero.getValue());
			// Country reads 国家:无 (none) unless the hero has a tier and the entry carries one; the
			// guild line below follows the same rule with hasGain and the entry's army stats.
			if (hero.hasTier() && playerEntry.getTier() != null ) {
				ViewUtil.setText(holder.countryText, "国家:"+playerEntry.getTier().getLabel());
			} else {
				ViewUtil.setText(holder.countryText, "国家:无");
			}
			if (hero.hasGain() && playerEntry.getArmyStats() != null) {
				ViewUtil.setText(holder.guildText, "家族:"+playerEntry.getArmyStats().getName());
			}else {
				ViewUtil.setText(holder.guildText, "家族:无");
			}
			ViewBinder.bindGuild(holder.guildText, playerEntry.getArmyStats(), null);
			
		return convertView;
	}
}
