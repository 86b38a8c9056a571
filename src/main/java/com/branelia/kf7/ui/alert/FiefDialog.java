package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.ui.hero.TerritoryDialog;
import com.branelia.kf7.widget.FiefViewHelper;

/**
 * A fief of the world map that is no famous one (those have FamousFiefDialog): its name, lord,
 * position, the guild of its lord and its strength, which LoadDataTask loads first, and what the
 * player may do there: manage his own fief (TerritoryDialog) or march on another's
 * (ExpeditionChoiceDialog).
 */
public final class FiefDialog extends CustomDialog implements View.OnClickListener {
	Army army;
	/** The guild of the fief's lord; null for none. */
	ArmyStats info;

	public FiefDialog() {
		super("领地", 0);
	}

	/**
	 * Loads the fief's detail and its lord's guild, then shows the fief.
	 */
	public void open(Army army) {
		this.army = army;
		new LoadDataTask(this).start2();
	}

	final void showData() {
		ViewGroup infoLayout = (ViewGroup) contentView.findViewById(R.id.infoLayout);
		FiefViewHelper.setFiefInfo(infoLayout, army, false);
		FiefViewHelper.setFiefStats(infoLayout, info, closeCallback);
		FiefViewHelper.setFiefDetail(army, (ViewGroup) contentView.findViewById(R.id.detailLayout),
				R.drawable.setoff_cnt);
		setButton(0, army.isOwnSide() ? "管理" : "出征", this);
		setButton(1, "关闭", closeListener);
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_fief, dialogView);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (army.isOwnSide()) {
			new TerritoryDialog().open(army);
		} else {
			new ExpeditionChoiceDialog(army, null).show();
		}
	}
}
