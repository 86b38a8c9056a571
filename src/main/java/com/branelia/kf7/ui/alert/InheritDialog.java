package com.branelia.kf7.ui.alert;

import com.branelia.kf7.invoker.InheritInvoker;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.task.Callback;

import java.util.List;

/**
 * Asks the player to confirm an inheritance. On confirm, the hero inherits from the material hero
 * (materialId) with the chosen items; done runs once the server has answered.
 */
public final class InheritDialog {
	private final Officer hero;
	private final long materialId;
	private final List items;
	private final Callback done;

	public InheritDialog(Officer hero, long materialId, List items, Callback done) {
		this.hero = hero;
		this.materialId = materialId;
		this.items = items;
		this.done = done;
	}

	public final void show() {
		new ConfirmDialog("将领传承").showConfirm("传承后素材将领将会消失，确定开始传承吗？", new Callback() {
			@Override
			public void invoke() {
				new InheritInvoker(hero, materialId, items, items.size(), done).start2();
			}
		});
	}
}
