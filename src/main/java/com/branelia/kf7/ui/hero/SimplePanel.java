/*
 * BasePanel base that adds no behavior; its show() only calls BasePanel.show().
 */
package com.branelia.kf7.ui.hero;

public abstract class SimplePanel extends BasePanel {
	@Override
	public void show() {
		super.show();
	}
}
