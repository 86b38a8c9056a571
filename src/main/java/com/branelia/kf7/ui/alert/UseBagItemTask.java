/*
 * Runs UseItemInvoker's item use for an item and hero, started from the bag item dialog.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.invoker.UseItemInvoker;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemStack;

final class UseBagItemTask extends UseItemInvoker{
	final BagItemDialog dialog;

	public UseBagItemTask(BagItemDialog dialog, ItemStack item, Hero hero) {
		super(item,hero);
		this.dialog = dialog;
	}
	
	@Override
	protected void onExecute() {
		// The bag dialog closes before the inherited use runs.
		dialog.dismiss();
		super.onExecute();
	}
}
