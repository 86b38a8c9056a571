/*
 * Handles the row click for an unlocked arm in ArmEnhanceAdapter: it creates an ArmEnhancePage and
 * hands it the clicked record through setTarget.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.hero.ArmEnhancePage;

final class ArmEnhanceDetailClick implements View.OnClickListener {
	final ArmEnhanceAdapter outer;
	final ItemRecord ir;

	ArmEnhanceDetailClick(ArmEnhanceAdapter adapter, ItemRecord ir) {
		this.outer = adapter;
		this.ir = ir;
	}

	@Override
	public final void onClick(View view) {
		new ArmEnhancePage().setTarget(ir);
	}
}
