/*
 * Shows refresh results, where each Choice holds either an officer or a stack of soldiers. getView
 * inflates a row once, caches its views in a RefreshHolder, then fills the row in one of two ways.
 * Officers get a card, type, name, skill, slot and specialty lines, plus an icon click. Soldier
 * stacks get a scaled icon, a name with quantity and a hint, and the officer-only lines are
 * hidden.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.Choice;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.ViewBinder;

public final class RefreshResultAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.hero_refresh_result_item;
	}

	/**
	 * Left empty; all binding happens in getView.
	 */
	@Override
	public final void bindView(View convertView, Object item, int position) {

	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RefreshHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new RefreshHolder(this);
			holder.typeName = (TextView) convertView
					.findViewById(R.id.typeName);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.staticSkill = (TextView) convertView
					.findViewById(R.id.staticSkill);
			holder.skillType = (TextView) convertView
					.findViewById(R.id.skillType);
			holder.armProps = (TextView) convertView.findViewById(R.id.armProps);
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			convertView.setTag(holder);
		} else {
			holder = (RefreshHolder) convertView.getTag();
		}
		Choice choice = (Choice) getItem(position);
		
		// Each branch shows or hides the same views the other branch touches, because a recycled
		// row may last have shown the other kind.
		if(choice.hasOfficer()){
			Officer officer = choice.getOfficer();
			
			ViewBinder.bindCard(holder.iconLayout, officer);
			holder.iconLayout.setOnClickListener(new OpenPlayerListener(officer, (byte) 0));
			ViewUtil.show(holder.typeName);
			ViewUtil.setHtml(holder.typeName, officer.getTypeName());
			ViewUtil.setHtml(holder.name, officer.getName());
			// A null or blank string displays as none in each of these officer lines.
			String staticSkill = officer.getSlotNames();
			ViewUtil.setText(
					(View) holder.staticSkill,
					"专有技能："
							+ (staticSkill == null || staticSkill.trim().length() == 0 ? "无" : staticSkill));
			ViewUtil.show(holder.skillType);
			String skillType = officer.getSkillSlot();
			ViewUtil.setText(holder.skillType, "技能槽："
					+ (skillType == null || skillType.trim().length() == 0 ? "无" : skillType), 20, 20);
			ViewUtil.show(holder.armProps);
			String armProps = officer.equipNames();
			// An empty specialty goes through setHtml, a filled one through setText.
			if (armProps == null || armProps.trim().length() == 0) {
				ViewUtil.setHtml(holder.armProps, "擅长：无");
			} else {
				ViewUtil.setText(holder.armProps, "擅长：" + armProps);
			}
		}else{
			ItemStack stack = choice.getSoldier();
			//设置兵种图标
			holder.iconLayout.setOnClickListener(null);
			// The icon is sized at 81 multiplied by the screen scale in both directions.
			new AutoScaledIconTask(
					stack.getDetail().getIconName(), holder.iconLayout.findViewById(R.id.icon),
					81 * GameContext.scale, 81 * GameContext.scale);
			ViewUtil.setChildImage(holder.iconLayout, R.id.rank, Integer.valueOf(R.drawable.icon_bg));
			
			ViewUtil.hideChild(holder.iconLayout, R.id.starLayout);
			ViewUtil.hide(holder.typeName);
			//设置兵种名字
			BaseEntry entry = CacheMgr.heroSoulCache.createProp(stack.getSlot());
			ViewUtil.setHtml(holder.name, ArmyText.formatName(stack.getDetail(),
					entry) + " x" + stack.getQuantity());
			//设置兵种描述
			ViewUtil.setHtml(holder.staticSkill, stack.getDetail().getHint());
			ViewUtil.hide(holder.skillType);
			ViewUtil.hide(holder.armProps);
		}
		
		// The row is fully filled before the base getView is called with it, and that call's
		// result is returned.
		return super.getView(position, convertView, parent);
	}
}
