/*
 * Confirm action of the conversion dialog: starts a ConvertTask with the clicked listener's
 * adapter, convert info and soul.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.task.Callback;

final class ConvertConfirmListener implements Callback {
	final ConvertClickListener parent;

	ConvertConfirmListener(ConvertClickListener convertClickListener) {
		this.parent = convertClickListener;
	}

	@Override
	public final void invoke() {
		new ConvertTask(parent.adapter,this.parent.convertInfo,parent.soul)
				.start2();
	}
}
