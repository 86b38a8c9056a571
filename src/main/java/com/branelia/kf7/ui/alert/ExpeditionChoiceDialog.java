/*
 * Dialog for choosing how to march on a fief. show decides which mode buttons are visible and
 * enabled, based on the fief's side, whether it sits in a player or NPC city, its owner id, a
 * level-cache flag and the unit's blocks. A click dismisses the dialog and opens TroopDispatchPage
 * from the current city's report toward the fief, with a mode code: 2 plunder, 1 occupy, 5 duel, 6
 * massacre.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.hero.TroopDispatchPage;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.CustomDialog;

public final class ExpeditionChoiceDialog extends CustomDialog implements
		View.OnClickListener {

	private Button plunderButton;
	private Button occupyButton;
	private Button duelButton;
	private Button massacreButton;
	private CityUnit unit;
	private Army fief;
	private Button closeButton;

	public ExpeditionChoiceDialog(Army fief, CityUnit unit) {
		super("选择出征方式", 0);
		this.fief = fief;
		this.unit = unit;

		plunderButton = (Button) dialogView.findViewById(R.id.plunderBtn);
		plunderButton.setOnClickListener(this);

		occupyButton = (Button) dialogView.findViewById(R.id.occupyBtn);
		occupyButton.setOnClickListener(this);

		duelButton = (Button) dialogView.findViewById(R.id.duelBtn);
		duelButton.setOnClickListener(this);

		massacreButton = (Button) dialogView.findViewById(R.id.massacreBtn);
		massacreButton.setOnClickListener(this);

		closeButton = (Button) dialogView.findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(this.closeListener);
	}

	@Override
	public void show() {
		// Own-side fiefs skip all these checks, so the buttons keep their layout state.
		if (!fief.isOwnSide()) {
			if (fief.isInPlayerCity()) {
				if (!Hero.isSpecialId(fief.getOwnerId())) {
					ViewUtil.show(duelButton);
					ViewUtil.show(plunderButton);
					// Massacre is shown only when this level-cache lookup returns 1.
					if (CacheMgr.levelCache.getValue(1417, 3) == 1) {
						ViewUtil.show(massacreButton);
					} else {
						ViewUtil.hide(massacreButton);
					}
					// An active fief disables duel, massacre and plunder, and the unit is not
					// consulted.
					if (fief.isActive()) {
						ViewUtil.disable(duelButton);
						ViewUtil.disable(massacreButton);
						ViewUtil.disable(plunderButton);
					} else if (unit != null) {
						// Massacre is set from its own block first and then forced off by an
						// attack block. The net result is that massacre is enabled only when
						// neither block is set.
						if (unit.isMassacreBlocked())
							ViewUtil.disable(massacreButton);
						else
							ViewUtil.enable(massacreButton);
						if (unit.isAttackBlocked()) {
							ViewUtil.disable(duelButton);
							ViewUtil.disable(plunderButton);
							ViewUtil.disable(massacreButton);
						} else {
							ViewUtil.enable(duelButton);
							ViewUtil.enable(plunderButton);
							if (!unit.isMassacreBlocked())
								ViewUtil.enable(massacreButton);
						}
					}
				}
			} else if (fief.isInNpcCity()) {
				if (!Hero.isSpecialId(fief.getOwnerId())) {
					if (fief.hasFormation())
						ViewUtil.show(plunderButton);
				}
				ViewUtil.show(occupyButton);
			}
			// This runs after both city branches and overrides the plunder state set above.
			// Plunder is disabled when world data holds the army id or the fief is active;
			// otherwise it is enabled unless the unit's attack is blocked. It only changes the
			// enabled state and does not show a hidden button.
			if ((GameSession.worldData.contains(fief.getArmyId()))
					|| (fief.isActive())) {
				ViewUtil.disable(plunderButton);
			} else if (unit == null || !unit.isAttackBlocked()) {
				ViewUtil.enable(plunderButton);
			}
		}
		// The base show runs last, so the dialog appears with the button states already set.
		super.show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_expedition, dialogView);
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before any dispatch page opens.
		dismiss();
		if (v == plunderButton) {
			new TroopDispatchPage().setup(
					GameSession.fiefManager
							.getCard(GameSession.cityInfo.getId())
							.toReport(), fief, unit,
					2);
		} else if (v == occupyButton) {
			// Occupy passes no unit, unlike the other three modes.
			new TroopDispatchPage().setup(
					GameSession.fiefManager
							.getCard(GameSession.cityInfo.getId())
							.toReport(), fief, null,
					1);
		} else if (v == duelButton) {
			new TroopDispatchPage().setup(
					GameSession.fiefManager
							.getCard(GameSession.cityInfo.getId())
							.toReport(), fief, unit,
					5);
		} else if (v == massacreButton) {
			new TroopDispatchPage().setup(
					GameSession.fiefManager
							.getCard(GameSession.cityInfo.getId())
							.toReport(), fief, unit,
					6);
		}
	}
}
