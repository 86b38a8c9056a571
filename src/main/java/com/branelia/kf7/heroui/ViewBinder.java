/*
 * Static helpers that fill reusable card and list-row views from game models: they start icon and
 * rank-text tasks on child views, set stars, and attach click listeners that open detail dialogs.
 * Card binders fall back to an empty look for a missing entry, and the sized variants fit
 * everything to a given box. bindHero and bindStateful call methods on their model without a null
 * check, so callers must pass one.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SlotEntry;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.RankTextTask;
import com.branelia.kf7.util.PriceCalculator;
import com.branelia.kf7.util.ViewUtil;

/**
 * 复杂View相关配置，简易操作
 * 
 */
public final class ViewBinder {

	public static void bindSimple(View v, Army o) {
		if (v != null && o != null) {
			new AutoScaledIconTask(o.getDisplayName(), v.findViewById(R.id.icon), GameConfig.iconWidth, GameConfig.iconHeight);
			ViewUtil.setText(v, R.id.scaleName, o.getDescription());
		}
	}

	public static void bindCard(View v, BaseEntry item) {
		// An entry with id 0 and level 0 counts as an empty slot; since levelOf gives 0 for
		// anything that is not a SlotEntry, a plain entry with id 0 always shows empty. The empty
		// look hides the icon and stars and puts the icon_bg2 placeholder on the rank view.
		if (item == null || (0 == item.getId() && levelOf(item) == 0)) {
			ViewUtil.hideChild(v, R.id.icon);
			ViewUtil.setText(v, R.id.rank, Integer.valueOf(R.drawable.icon_bg2));
			ViewUtil.hideChild(v, R.id.starLayout);
		} else
			bindPair(v, item.getTroopInfo(), item.getTroopDesc(), item.getRank());
	}

	public static void bindCardSized(View v, BaseEntry item, int width, int height) {
		if (item == null || (0 == item.getId() && levelOf(item) == 0)) {
			ViewUtil.hideChild(v, R.id.icon);
			ViewUtil.setText(v, R.id.rank, Integer.valueOf(R.drawable.icon_bg2));
			// The placeholder is sized to the full box.
			ViewUtil.setSize(v.findViewById(R.id.rank), width, height);
			ViewUtil.hideChild(v, R.id.starLayout);
		} else
			bindPairSized(v, item.getTroopInfo(), item.getTroopDesc(), item.getRank(), width, height);
	}

	/** A bare entry has no level; only slot entries carry one. */
	private static int levelOf(BaseEntry item) {
		return item instanceof SlotEntry ? ((SlotEntry) item).getLevel() : 0;
	}

	public static void bindPair(View v, TroopInfo troop, TroopDesc rank, int n) {
		if (troop != null) {
			ViewUtil.showChild(v, R.id.icon);
			// The icon is square at 81 * scale, for example 162px at scale 2.
			new AutoScaledIconTask(troop.getModel(), (View) v.findViewById(R.id.icon), 81f * GameContext.scale, 81f
					* GameContext.scale);
		}
		if (rank != null) {
			ViewUtil.showChild(v, R.id.rank);
			ViewUtil.setText(v, R.id.rank, "");
			new RankTextTask(rank.getBonusText(), (View) v.findViewById(R.id.rank));
		}
		// Stars are always shown, with n passed straight to setStars, even when troop and rank are
		// both null.
		ViewUtil.showChild(v, R.id.starLayout);
		ViewUtil.setStars((ViewGroup) v.findViewById(R.id.starLayout), n);
	}

	/**
	 * A hero's card: its troop icon, its quality, and its evolve stage as stars.
	 */
	public static void bindHero(View v, BaseEntry hero) {
		bindPair(v, hero.getTroopInfo(), hero.getTroopDesc(), hero.getRank());
	}

	public static void bindPairSized(View v, TroopInfo troop, TroopDesc rank, int n, int width, int height) {
		// Background and icon shrink by a twentieth of the box with integer division: 100 becomes
		// 95, 33 becomes 32, and anything under 20 stays the same. The rank text and stars get the
		// full size.
		ViewUtil.setSize(v.findViewById(R.id.bg), width - width / 20, height - height / 20);
		if (troop != null) {
			ViewUtil.showChild(v, R.id.icon);
			new AutoScaledIconTask(troop.getModel(), (View) v.findViewById(R.id.icon), width - width / 20, height
					- height / 20);
		}
		if (rank != null) {
			ViewUtil.showChild(v, R.id.rank);
			ViewUtil.setText(v, R.id.rank, "");
			new RankTextTask(rank.getBonusText(), (View) v.findViewById(R.id.rank), width, height);
		}
		ViewUtil.showChild(v, R.id.starLayout);
		ViewUtil.setStars((ViewGroup) v.findViewById(R.id.starLayout), n, width, height);
	}

	/**
	 * A guild line: a tap opens the guild's card (DetailDialog), after the callback when there is
	 * one (it closes the dialog the line is in).
	 */
	public static void bindGuild(View v, ArmyStats guild, Callback onOpen) {
		v.setOnClickListener(onOpen == null ? new DetailClickListener(guild) : new ActionDetailListener(onOpen, guild));
	}

	/**
	 * 使用一个定制的点击监听器来进行点击操作
	 */
	public static void bindClick(View v, ItemRecord o, ItemList3 parent) {
		if (o != null && v != null) {
			// The icon task targets v itself rather than a child, and the listener keeps o and
			// parent for the dialog.
			new AutoScaledIconTask(o.getDescText(), v, GameConfig.iconWidth, GameConfig.iconHeight);
			v.setOnClickListener(new ItemOpenListener(o, parent));
		}
	}

	/**
	 * 使用一个定制的点击监听器来进行点击操作
	 */
	public static void bindXClick(View v, ArmItem o, ItemList3 parent) {
		// Binds nothing unless the item carries a record, since both the icon text and the dialog
		// read it.
		if (o != null && o.getRecord() != null && v != null) {
			new AutoScaledIconTask(o.getRecord().getIconText(), v, GameConfig.iconWidth, GameConfig.iconHeight);

			v.setOnClickListener(new OwnerOpenListener(o, parent));
		}
	}

	/**
	 * 使用一个定制的点击监听器来进行点击操作,并传入关联的Officer对象
	 */
	public static void bindXClickParam(View v, ArmItem o, ItemList3 parent, Officer param) {
		// Same as bindXClick, except the click also passes param to the dialog; param is not
		// checked here.
		if (o != null && o.getRecord() != null && v != null) {
			new AutoScaledIconTask(o.getRecord().getIconText(), v, GameConfig.iconWidth, GameConfig.iconHeight);
			v.setOnClickListener(new OwnerParamOpenListener(o, parent, param));
		}
	}

	/**
	 * 使用一个定制的点击监听器来进行点击操作,以ArmItem为中心来进行绑定
	 */
	public static void bindXClickOption(View v, ArmItem o, ItemList3 parent, CommanderInfo param) {
		// Like bindXClickParam, with a CommanderInfo option in place of the Officer.
		if (o != null && o.getRecord() != null && v != null) {
			new AutoScaledIconTask(o.getRecord().getIconText(), v, GameConfig.iconWidth, GameConfig.iconHeight);
			v.setOnClickListener(new OwnerOptionOpenListener(o, parent, param));
		}
	}

	public static void bindStateful(View v, Army army) {
		ViewBinder.bindSimple(v, army);
		// bindSimple tolerates a null army but this line does not, so army must be non-null. The
		// state is worked out by PriceCalculator from both the army's state and its progress.
		final int state = PriceCalculator.resolveState(army.getState(), army.getProgress());
		// 状态为0和4以外时显示状态图标
		if (state != 0 && 4 != state) {
			// For states 0 and 4 this method leaves the state icon untouched, so it keeps whatever
			// visibility it already had.
			ViewUtil.showChild(v, R.id.stateIcon);
			String key = army.getStateKey();
			// A blank key clears the icon's background; otherwise the key is handed to
			// ViewUtil.setText for that view.
			if (key == null || key.trim().length() == 0) {
				v.findViewById(R.id.stateIcon).setBackgroundDrawable(null);
			} else {
				ViewUtil.setText(v, R.id.stateIcon, key);
			}
		}
	}

}
