package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.util.PriceCalculator;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * The last step of a dispatch (TroopDispatchPage): what is sent from where to where, and how it
 * is paid. A plunder is paid in ingots (PlunderClickListener), a duel or massacre with the order
 * item of the settings (ItemCheckListener), every other kind in grain (GrainCheckListener); the
 * march takes marchSeconds per map unit of the way.
 */
public final class DispatchDialog extends CustomDialog {
	private static final String[] TITLES = { "出征", "占领", "掠夺", "增援", "调遣", "单挑", "屠城" };

	final int attackKind;
	final Army source;
	final Army target;
	final CityUnit unit;
	final List heroes;
	final Officer extra;

	/**
	 * type is the dispatch kind (1 occupy, 2 plunder, 3 reinforce, 4 move, 5 duel, 6 massacre),
	 * troops the ArmItems sent and officer the hero leading them.
	 */
	public DispatchDialog(int type, Army source, Army target, CityUnit unit, List troops,
			Officer officer) {
		super(TITLES[type < TITLES.length ? type : 0], 0);
		this.attackKind = type;
		this.source = source;
		this.target = target;
		this.unit = unit;
		this.heroes = troops;
		this.extra = officer;

		int seconds = marchSeconds(source, target);
		int grain = PriceCalculator.sumCost(troops);
		StringBuilder sb = new StringBuilder();
		// a lord's city is named by its lord
		sb.append("目标 ").append(target.isInPlayerCity() ? target.getLeader().getLabel()
				: target.getDescription()).append("<br>兵力 ").append(getCount())
				.append("<br>行军 ").append(seconds).append(" 秒");
		if (type == 2) {
			int gold = GameContext.getConfigInt("plunderCost");
			sb.append("<br>掠夺需要 ").append(gold).append(" 元宝");
			setButton(0, "掠夺", new PlunderClickListener(this, gold, seconds));
		} else if (type == 5 || type == 6) {
			// a duel or massacre costs its order item
			ItemAction order = CacheMgr.getCachedItem(GameContext.getConfigInt("orderItem"));
			int cost = GameContext.getConfigInt("orderItemCount");
			sb.append("<br>消耗 ").append(order.getName()).append("×").append(cost);
			setButton(0, "确定", new ItemCheckListener(this, GameSession.heroes.findByDef(order), cost,
					seconds));
		} else {
			sb.append("<br>消耗粮草 ").append(grain);
			setButton(0, "确定", new GrainCheckListener(this, grain, seconds));
		}
		setButton(1, "取消", closeListener);
		ViewUtil.setRichText(contentView, R.id.msg, sb.toString());
	}

	/**
	 * The troops sent, as the order counts them.
	 */
	final int getCount() {
		return PriceCalculator.sumCounts(heroes);
	}

	/**
	 * The march from one fief to the other: its longer side in map units times the setting
	 * marchSeconds. A position id holds x in its high and y in its low 32 bits.
	 */
	static int marchSeconds(Army from, Army to) {
		long a = from == null ? to.getArmyId() : from.getArmyId();
		long b = to.getArmyId();
		int dx = Math.abs((int) (a >> 32) - (int) (b >> 32));
		int dy = Math.abs((int) a - (int) b);
		return Math.max(dx, dy) * GameContext.getConfigInt("marchSeconds");
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_confirm, dialogView);
	}
}
