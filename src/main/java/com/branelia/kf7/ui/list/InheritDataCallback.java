/*
 * Completion callback that redraws the list by calling notifyDataSetChanged on its listener's
 * adapter.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.task.Callback;

final class InheritDataCallback implements Callback {
	final InheritClickListener owner;

	InheritDataCallback(InheritClickListener inheritClickListener) {
		this.owner = inheritClickListener;
	}

	@Override
	public final void invoke() {
		owner.adapter.notifyDataSetChanged();
	}
}
