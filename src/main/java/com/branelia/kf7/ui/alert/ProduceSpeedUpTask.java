/*
 * Speed-up request for a production dialog: after the parent invoker's own success handling, it
 * refreshes the dialog to show the new state.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.invoker.SpeedUpInvoker;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.BuildingHolder;

final class ProduceSpeedUpTask extends SpeedUpInvoker {
	final ProduceDialog owner;

	public ProduceSpeedUpTask(ProduceDialog owner, BuildingHolder formation, Army army) {
		super(formation, army);
		this.owner = owner;
	}

	@Override
	protected final void onSuccess() {
		super.onSuccess();
		owner.refresh();
	}
}
