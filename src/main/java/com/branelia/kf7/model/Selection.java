package com.branelia.kf7.model;

import java.io.Serializable;

/**
 * Holds a BaseEntry target and whether it is selected. New instances start unselected with a
 * null target.
 */
public final class Selection implements Serializable {

	private boolean selected;
	private BaseEntry target;

	public BaseEntry getTarget() {
		return target;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setTarget(BaseEntry target) {
		this.target = target;
	}

	public boolean isSelected() {
		return selected;
	}

}
