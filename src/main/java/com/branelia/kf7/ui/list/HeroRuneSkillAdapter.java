/*
 * Renders rune definitions as rows for one hero and one rune slot. For each row it looks up the
 * cached item behind the rune to show its icon and the quantity found in the session. It marks the
 * capacity requirement in a warning colour when the slot's level is too low, and fills in the
 * skill text worked out for the hero. Rows are reused through a RuneSkillHolder kept in the view
 * tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

public final class HeroRuneSkillAdapter extends ItemListAdapter {
	/**
	 * Used only to word the skill description for this hero.
	 */
	private Officer hero;
	/**
	 * Its level decides whether a rune's capacity requirement is shown as met or in the k7_color8
	 * colour.
	 */
	private RuneSlot slot;

	public HeroRuneSkillAdapter(Officer hero, RuneSlot slot) {
		this.hero = hero;
		this.slot = slot;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hero_rune_skill_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RuneSkillHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(R.layout.hero_rune_skill_item);
			holder = new RuneSkillHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.weight = (TextView) convertView.findViewById(R.id.weight);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (RuneSkillHolder) convertView.getTag();
		}

		RuneDefine def = (RuneDefine) getItem(position);

		// When no cached item exists for the rune's item id, the icon and name steps are skipped.
		ItemAction action = CacheMgr.getCachedItem(def.getItemId());
		if (action != null) {
			new AutoScaledIconTask(action.getIconName(), holder.icon,
					GameConfig.iconWidth, GameConfig.iconHeight);
			ItemStack stack = GameSession.heroes.findByDef(action);
			// A positive quantity is shown as plain text, for example Name (3); a missing stack or
			// a quantity of zero shows a 0 in the k7_color8 colour, which needs rich text because
			// of the font tag.
			if (stack != null && stack.getQuantity() > 0) {
				ViewUtil.setText(holder.name, action.getName() + " ("
						+ stack.getQuantity() + ")");
			} else {
				String count = "<font color='"
						+ GameContext.getInstance().getColorString(R.color.k7_color8) + "'>"
						+ "0" + "</font>";
				ViewUtil.setRichText(holder.name, action.getName() + "(" + count
						+ ")");
			}
		}

		// The requirement is met when the slot level is at least the required capacity: a level of
		// 5 against 5 gives plain text, while a level of 4 against 5 wraps the same label in the
		// k7_color8 colour.
		if (slot.getLevel() >= def.getRequiredCapacity()) {
			ViewUtil.setText(holder.weight, "承载力：" + def.getRequiredCapacity());
		} else {
			String weight = "承载力：" + def.getRequiredCapacity();
			ViewUtil.setRichText(holder.weight, "<font color='"
					+ GameContext.getInstance().getColorString(R.color.k7_color8) + "'>"
					+ weight + "</font>");
		}

		// The description is built by ArmyText from the hero and this rune definition.
		RuneDefine skill = def;
		if (skill != null) {
			ViewUtil.setRichText(holder.desc, ArmyText.getSkillDesc(hero, skill));
		}

		return convertView;
	}
}
