package com.branelia.kf7.widget;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.ViewUtil;

/**
 * Fills the fief panels of the fief dialogs: who holds the fief and where it lies, the guild of
 * its lord, and its strength.
 */
public final class FiefViewHelper {

	private FiefViewHelper() {
	}

	/**
	 * The fief's name, lord ("无" for none) and position; with showPower its strength too.
	 */
	public static void setFiefInfo(ViewGroup v, Army fief, boolean showPower) {
		ViewUtil.setText(v, R.id.name, fief.getDescription());
		ViewUtil.setText(v, R.id.owner, "领主 "
				+ (fief.hasLeader() ? fief.getLeader().getLabel() : "无"));
		ViewUtil.setText(v, R.id.position, "坐标 " + GridUtil.keyToString(fief.getArmyId()));
		if (showPower) {
			ViewUtil.setText(v, R.id.power, "兵力 " + fief.getPower());
		}
	}

	/**
	 * The guild of the fief's lord; the line is hidden when the lord has none. A tap on it opens
	 * the guild's card after the callback.
	 */
	public static void setFiefStats(ViewGroup v, ArmyStats guild, Callback onOpen) {
		if (guild == null) {
			ViewUtil.hideChild(v, R.id.guild);
		} else {
			ViewUtil.showChild(v, R.id.guild);
			ViewUtil.setText(v, R.id.guild, "联盟 " + guild.getName() + " Lv" + guild.getLevel());
			ViewBinder.bindGuild(v.findViewById(R.id.guild), guild, onOpen);
		}
	}

	/**
	 * The fief's strength beside the icon given.
	 */
	public static void setFiefDetail(Army fief, ViewGroup v, int icon) {
		ViewUtil.setText(v, R.id.icon, Integer.valueOf(icon));
		ViewUtil.setText(v, R.id.count, "兵力 " + fief.getPower());
	}
}
