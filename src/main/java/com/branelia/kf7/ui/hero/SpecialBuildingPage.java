package com.branelia.kf7.ui.hero;

import android.widget.TextView;

import com.branelia.kf7.heroui.FramePage;

/**
 * The page of the city building that leads here (job B13): for now its title and a note; what the
 * building offers is not known yet.
 */
public final class SpecialBuildingPage extends FramePage {

	/**
	 * Opens the page.
	 */
	public void display() {
		open();
	}

	@Override
	protected void initView() {
		super.initFrame("特殊建筑");
		TextView text = new TextView(engine.getContext());
		text.setText("特殊建筑暂未开放");
		contentView.addView(text);
	}
}
