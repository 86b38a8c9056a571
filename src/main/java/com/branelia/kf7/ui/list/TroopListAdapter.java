package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.proto.BonusEntry;
import com.branelia.kf7.ui.listener.OpenGoodsListener;
import com.branelia.kf7.util.ViewUtil;

/**
 * The garrison of a fief (TerritoryTroopsPage): its soldiers (ArmItem), the city's bonus troops
 * (BonusEntry), a stationed general (CommanderInfo, whose row opens its sheet), and the guard
 * general set with setHero, shown on the first row; a general's row tells its level. Rows keep
 * their views in a SlotViewHolder.
 */
public final class TroopListAdapter extends ItemListAdapter {
	private Officer hero;

	/**
	 * The fief's guard general; null when it has none.
	 */
	public final void setHero(Officer hero) {
		this.hero = hero;
	}

	@Override
	public final int getCount() {
		return super.getCount() + (hero != null ? 1 : 0);
	}

	@Override
	public final Object getItem(int pos) {
		if (hero != null) {
			return pos == 0 ? hero : super.getItem(pos - 1);
		}
		return super.getItem(pos);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.territory_troop_item;
	}

	@Override
	public final void bindView(View v, Object obj, int pos) {
		SlotViewHolder holder = (SlotViewHolder) v.getTag();
		if (holder == null) {
			holder = new SlotViewHolder();
			holder.container = (ViewGroup) v;
			holder.infoView = (TextView) v.findViewById(R.id.name);
			holder.countView = (TextView) v.findViewById(R.id.count);
			holder.descView = (TextView) v.findViewById(R.id.desc);
			v.setTag(holder);
		}
		String name = "";
		String count = "";
		String desc = "";
		if (obj instanceof Officer) {
			Officer guard = (Officer) obj;
			name = guard.getTemplate() != null ? guard.getTemplate().getName() : "";
			count = "守将";
			desc = "Lv" + guard.getLevel();
		} else if (obj instanceof CommanderInfo) {
			Officer general = ((CommanderInfo) obj).getHero();
			name = general != null && general.getTemplate() != null ? general.getTemplate().getName() : "";
			count = "将领";
			desc = "Lv" + ((CommanderInfo) obj).getLevel();
		} else if (obj instanceof ArmItem) {
			name = unitName(((ArmItem) obj).getId());
			count = "×" + ((ArmItem) obj).getCount();
		} else if (obj instanceof BonusEntry) {
			name = unitName(((BonusEntry) obj).getId().intValue());
			count = "+" + ((BonusEntry) obj).getAmount();
		}
		ViewUtil.setText(holder.infoView, name);
		ViewUtil.setText(holder.countView, count);
		ViewUtil.setText(holder.descView, desc);
		// the stationed general's sheet opens from its row
		holder.container.setOnClickListener(obj instanceof CommanderInfo ? new OpenGoodsListener((CommanderInfo) obj) : null);
	}

	private static String unitName(int unitId) {
		try {
			ItemRecord unit = (ItemRecord) CacheMgr.fieldCache.get(unitId);
			return unit == null ? "" : unit.getNameText();
		} catch (GameException e) {
			return "";
		}
	}
}
