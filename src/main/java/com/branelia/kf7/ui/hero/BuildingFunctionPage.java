package com.branelia.kf7.ui.hero;

import android.widget.TextView;

import com.branelia.kf7.heroui.FramePage;

/**
 * The page of the city building that leads here (job B13): for now its title and a note; what the
 * building offers is not known yet.
 */
public final class BuildingFunctionPage extends FramePage {

	@Override
	protected void initView() {
		super.initFrame("建筑功能");
		TextView text = new TextView(engine.getContext());
		text.setText("建筑功能暂未开放");
		contentView.addView(text);
	}
}
