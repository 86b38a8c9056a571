package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.HeroProp;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.util.ViewUtil;

/**
 * A hero's card in a dialog: its picture, rank and quality, and what its kind adds to attack and
 * defense.
 */
public final class HeroDetailAlert extends CustomDialog {

	public HeroDetailAlert(BaseEntry hero) {
		super(hero.getName(), 1);
		setupCloseButton();
		ViewBinder.bindPair(contentView.findViewById(R.id.iconLayout), hero.getTroopInfo(),
				hero.getTroopDesc(), hero.getRank());
		StringBuilder sb = new StringBuilder();
		sb.append("品质:").append(hero.getTypeName());
		HeroProp kind = hero.getTemplate();
		if (kind != null) {
			sb.append("<br>攻击:").append(kind.getAttackRate()).append("%");
			sb.append("<br>防御:").append(kind.getDefenseRate()).append("%");
		}
		ViewUtil.setRichText(contentView, R.id.detail, sb.toString());
	}

	/**
	 * A hero kind's card, for a hero the player does not own yet: its troop, its quality and, when
	 * the kind is known, what it adds to attack and defense.
	 */
	public HeroDetailAlert(TroopInfo troop, HeroProp kind, TroopDesc quality) {
		super(troop.getName(), 1);
		setupCloseButton();
		ViewBinder.bindPair(contentView.findViewById(R.id.iconLayout), troop, quality, 0);
		StringBuilder sb = new StringBuilder();
		sb.append("品质:").append(quality == null ? "" : quality.getTypeName());
		if (kind != null) {
			sb.append("<br>攻击:").append(kind.getAttackRate()).append("%");
			sb.append("<br>防御:").append(kind.getDefenseRate()).append("%");
		}
		ViewUtil.setRichText(contentView, R.id.detail, sb.toString());
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_hero_detail, dialogView);
	}
}
