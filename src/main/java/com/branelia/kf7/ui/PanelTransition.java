package com.branelia.kf7.ui;

/**
 * The open/close transition state of a panel. Panels open and close without an animation, so
 * reset() has nothing to undo.
 */
public final class PanelTransition {

	public void reset() {
	}
}
