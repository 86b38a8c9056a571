/*
 * Opens an army's details on tap by starting ArmyDetailInvoker with the army's id and the holder's
 * clickView.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.invoker.ArmyDetailInvoker;
import com.branelia.kf7.model.Army;

final class OwnerInfoClickListener implements View.OnClickListener {
	final OwnerInfoHolder owner;
	private Army heroItem;
	public OwnerInfoClickListener(OwnerInfoHolder owner, Army u) {
		this.owner = owner;
		this.heroItem = u;
	}

	@Override
	public final void onClick(View v) {
		// clickView is read at tap time, not when the listener is built.
		new ArmyDetailInvoker(heroItem.getArmyId(),owner.clickView).start2();
	}
}
