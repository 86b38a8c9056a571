/*
 * Shows the attacking side's skill details when its skill strip is tapped, but only while troops
 * are on that side; -1 stands in the template-level slot.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.dialog.SkillDetailDialog;

final class SkillAtkClickListener implements View.OnClickListener {
	final WarInfoPage page;

	SkillAtkClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		if (page.siege.hasTroopsOn(false)) {
			new SkillDetailDialog(page.siege.getAttackSkillId(),
					page.siege.getAttackSkillLevel(), -1).show();
		}
	}
}
