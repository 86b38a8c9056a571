package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.BuildingTemplate;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.ViewUtil;

/**
 * One of the player's own fiefs: its kind, position and garrison, with the fief's actions
 * (PrimaryActionClick, SecondaryActionClick), abandoning it (AbandonClick), its production
 * building (BuildClick) and a holy fief's Demon Gate (InfoClick). open(Army) loads
 * the fief's kind (FetchInfoTask), which then opens the dialog.
 */
public final class TerritoryDialog extends CustomDialog {
	Army territory;
	/** The fief's kind (a BuildingTemplate) once FetchInfoTask loaded it. */
	Object info;

	public TerritoryDialog() {
		super("领地", 0);
	}

	/**
	 * Loads the fief's kind, then shows the dialog.
	 */
	public final void open(Army fief) {
		this.territory = fief;
		new FetchInfoTask(this, (byte) 0).start2();
	}

	/**
	 * Shows the fief; its kind's description only when it could be loaded.
	 */
	final void open() {
		setTitle(territory.getDescription());
		ViewUtil.setText(contentView, R.id.name, territory.getDescription());
		ViewUtil.setText(contentView, R.id.position,
				"坐标 " + GridUtil.keyToString(territory.getArmyId()));
		ViewUtil.setText(contentView, R.id.desc,
				info instanceof BuildingTemplate ? ((BuildingTemplate) info).getDescription() : "");
		// the troops of the fief's record, as its garrison page lists them; none for a fief without one
		SiegeEntry card = GameSession.fiefManager.getCard(territory.getArmyId());
		if (card != null)
			ViewUtil.setText(contentView, R.id.troop, "驻兵 " + card.getRecord().getTotalValue());
		else
			ViewUtil.hideChild(contentView, R.id.troop);
		setButton(0, "驻军", new PrimaryActionClick(this));
		setButton(1, "调兵", new SecondaryActionClick(this));
		setButton(2, "放弃", new AbandonClick(this));
		setupRightTopClose();
		contentView.findViewById(R.id.buildBtn).setOnClickListener(new BuildClick(this));
		// a holy fief has a Demon Gate
		if (territory.isCached()) {
			ViewUtil.showChild(contentView, R.id.holyBtn);
			contentView.findViewById(R.id.holyBtn).setOnClickListener(new InfoClick(this));
		}
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_territory, dialogView);
	}
}
