/*
 * Shows the defending side's skill details when troops are on the sally side or the army has a
 * template, passing the template's level, or -1 when there is none.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.dialog.SkillDetailDialog;

final class SkillDefClickListener implements View.OnClickListener {
	final WarInfoPage page;

	SkillDefClickListener(WarInfoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		if (page.siege.hasTroopsOn(true) || page.army.getTemplate() != null) {
			new SkillDetailDialog(page.siege.getDefendSkillId(),
					page.siege.getDefendSkillLevel(),
					page.army.getTemplate() == null ? -1 : page.army.getTemplate().getLevel()).show();
		}
	}
}
