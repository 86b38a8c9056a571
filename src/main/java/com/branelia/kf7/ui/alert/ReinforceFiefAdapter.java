/*
 * Renders one list row per Territory entry. Each row shows its army's icon, a battle type badge,
 * the army description, an address, a coordinate pair, the attacking and defending names, the
 * army's role and its strength. getView builds each row itself and reuses recycled rows through a
 * view holder kept in the view tag.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.Territory;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.LevelBinder;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.NumberFormatter;
import com.branelia.kf7.util.ViewUtil;

final class ReinforceFiefAdapter extends ItemListAdapter {

	final ReinforceFiefDialog outer;

	ReinforceFiefAdapter(ReinforceFiefDialog paramReinforceFiefDialog) {
		outer = paramReinforceFiefDialog;
	}

	/**
	 * Left empty because getView fills the row itself.
	 */
	@Override
	public void bindView(View paramView, Object paramObject, int paramInt) {

	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ReinforceFiefViewHolder holder;
		// Only a freshly inflated row has its views looked up; recycled rows take them from the
		// tag, so every row's tag must hold a ReinforceFiefViewHolder.
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(R.layout.reinforce_fief_item);
			holder = new ReinforceFiefViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.battleTypeIcon = (ImageView) convertView
					.findViewById(R.id.battleTypeIcon);
			holder.scaleName = (TextView) convertView
					.findViewById(R.id.scaleName);
			holder.attackName = (TextView) convertView
					.findViewById(R.id.attackName);
			holder.defendName = (TextView) convertView
					.findViewById(R.id.defendName);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			holder.addr = (TextView) convertView.findViewById(R.id.addr);
			holder.troop = (TextView) convertView.findViewById(R.id.troop);
			holder.position = (TextView) convertView
					.findViewById(R.id.position);
			convertView.setTag(holder);
		} else {
			holder = (ReinforceFiefViewHolder) convertView.getTag();
		}
		Territory entry = (Territory) this.getItem(pos);
		Army army = entry.getArmy();
		String iconKey = army.getDisplayName();
		// The task instance is not kept; it is given the row's icon view and an 80 by 80 size.
		new AutoScaledIconTask(iconKey, holder.icon, 80.0F, 80.0F);
		// Cleared first so a recycled row does not keep the previous entry's badge; special camp
		// ids take priority over battle types 1 and 2.
		ViewUtil.clearImage(holder.battleTypeIcon);
		if (Hero.isSpecialId(army.getCampId())) {
			ViewUtil.setImage(holder.battleTypeIcon, R.drawable.battle_emo);
		} else if (entry.getBattleType() == 1) {
			ViewUtil.setImage(holder.battleTypeIcon, R.drawable.battle_zhanling);
		} else if (entry.getBattleType() == 2) {
			ViewUtil.setImage(holder.battleTypeIcon, R.drawable.battle_lueduo);
		} else
			ViewUtil.clearImage(holder.battleTypeIcon);
		ViewUtil.setText(holder.scaleName, army.getDescription());
		// The address text is bound from the grid center computed from the army id.
		new LevelBinder(holder.addr, Long.valueOf(GridUtil.gridCenterOf(army
				.getArmyId())), (byte) 1);
		// the id holds two coordinates in its high and low 32 bits
		long armyId = army.getArmyId();
		// The shift takes the high half and the int cast keeps the low 32 bits; example: an id of
		// (3L << 32) | 7 shows " (3,7)".
		String coordinates = (int) (armyId >> 32) + "," + (int) (armyId & ~0L);
		ViewUtil.setText(holder.position, " (" + coordinates + ")");
		// The army's own side gets its name in the highlight color and a colored role label; the
		// escaped label is used where a name is embedded in font markup, the plain label where it
		// is set as text.
		if (army.isAttackSide()) {
			ViewUtil.setRichText(
					holder.attackName,
					"<font color='"
							+ GameContext.getInstance().getColorString(R.color.k7_color7)
							+ "'>"
							+ entry.getAttacker().getEscapedLabel()
							+ "</font>");
			ViewUtil.setText(holder.defendName, entry.getDefender().getLabel());
			ViewUtil.setRichText(
					holder.state,
					"<font color='"
							+ GameContext.getInstance().getColorString(R.color.k7_color8)
							+ "'>"
							+ "协助进攻"
							+ "</font>");
		} else if (army.isDefendSide()) {
			ViewUtil.setText(holder.attackName, entry.getAttacker().getLabel());
			ViewUtil.setRichText(
					holder.defendName,
					"<font color='"
							+ GameContext.getInstance().getColorString(R.color.k7_color7)
							+ "'>"
							+ entry.getDefender().getEscapedLabel()
							+ "</font>");
			ViewUtil.setRichText(
					holder.state,
					"<font color='"
							+ GameContext.getInstance().getColorString(R.color.k7_color12)
							+ "'>"
							+ "协助防守"
							+ "</font>");
		} else {
			ViewUtil.setText(holder.attackName, entry.getAttacker().getLabel());
			ViewUtil.setText(holder.defendName, entry.getDefender().getLabel());
			// A blank state overwrites any role text left on a recycled row.
			ViewUtil.setText(holder.state, " ");
		}
		String strength = NumberFormatter.format(army.getPower());
		// The formatted power is followed by the pending total, shown as the lead count.
		int lead = army.getPendingTotal();
		ViewUtil.setText(holder.troop, "兵力:" + strength + "(将:" + lead + ")");

		return convertView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.reinforce_fief_item;
	}

}
