/*
 * Shows a guide dialog whose three buttons each lead to a hero page. The constructor finds the
 * buttons in contentView, makes the dialog their single click listener and wires button 0 to
 * close. onClick tells the buttons apart by reference and opens a new page on each click.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.ui.hero.RecruitPage;
import com.branelia.kf7.ui.hero.HeroRecruitPage;
import com.branelia.kf7.ui.hero.HeroEnhancePage;

/**
 * 战争崛起指南
 * 
 *
 */
public final class BattleGuideDialog extends CustomDialog implements View.OnClickListener {
	
	private Button trainingButton;
	
	private Button strengthenButton;
	
	private Button refreshHeroButton;

	public BattleGuideDialog() {
		super("战争崛起指南", 1);
		this.trainingButton = (Button) this.contentView.findViewById(R.id.trainingBtn);
		trainingButton.setOnClickListener(this);
		strengthenButton = (Button) this.contentView.findViewById(R.id.strengthenBtn);
		strengthenButton.setOnClickListener(this);
		refreshHeroButton = (Button) this.contentView.findViewById(R.id.refreshHeroBtn);
		refreshHeroButton.setOnClickListener(this);
		setButton(0, "", closeListener);
	}

	@Override
	public final void show() {
		super.show();
	}

	@Override
	public final View createView() {
		return this.engine.inflate(R.layout.alert_battle_failed,
				this.dialogView);
	}

	@Override
	public final void onClick(View view) {
		// Dismissing first means any click that reaches this listener closes the dialog, even one
		// from a view that matches none of the three buttons.
		dismiss();
		if (view == trainingButton) {
			new RecruitPage().open();
			return;
		}
		if (view == strengthenButton) {
			new HeroEnhancePage().open();
			return;
		}
		if (view == refreshHeroButton) {
			new HeroRecruitPage().open();
			return;
		}
	}
}
