package com.branelia.kf7.ui.alert;

import com.branelia.kf7.invoker.UseItemInvoker;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemStack;

final class UseItemTask2 extends UseItemInvoker{
	final StoreItemDialog2 dialog;

	public UseItemTask2(StoreItemDialog2 dialog, ItemStack item, Hero hero) {
		super(item,hero);
		this.dialog = dialog;
	}
	
	@Override
	protected void onExecute() {
		dialog.dismiss();
		super.onExecute();
	}
}
