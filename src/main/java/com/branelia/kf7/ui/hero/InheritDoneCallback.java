/*
 * Runs after the inherit dialog finishes and resets the inheritance page to its pre-selection
 * state.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class InheritDoneCallback implements Callback {
	private final InheritStartListener startListener;

	InheritDoneCallback(InheritStartListener startListener) {
		this.startListener = startListener;
	}

	@Override
	public final void invoke() {
		// Reaches the page through the listener that created the callback, which clears the
		// material and the slots for the next inheritance.
		startListener.page.refreshView();
	}
}
