/*
 * Builds a common framed screen. initFrame inflates the frame and adds it to the screen, sets the
 * title, places optional left and right buttons into their slots, and records the inner content
 * area. The setters for content, the top info and content strips and the bottom button all look up
 * views in rootView or contentView, so they only work after initFrame. clearState takes the frame
 * off the screen again.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.SimplePanel;
import com.branelia.kf7.util.ViewUtil;

public abstract class FramePage extends SimplePanel {
	public ViewGroup rootView;
	public View leftButtonView;
	protected View rightButtonView;
	protected ViewGroup upInfoView;
	protected ViewGroup upContentView;
	protected ViewGroup contentView;
	public Button belowButton;

	protected final void padContent() {
		// Bottom padding scales with the screen: at scale 1.5 it is 45px.
		contentView.setPadding(0, 0, 0, (int) (30f * GameContext.scale));
	}

	protected void initFrame(String title) {
		initRootView();
		ViewUtil.setText((View) rootView.findViewById(R.id.title), title);
		leftButtonView = createLeftButton();
		rightButtonView = createRightButton();
		// Subclasses return null from createLeftButton or createRightButton to leave that slot
		// empty.
		if (null != leftButtonView) {
			ViewUtil.setChild((ViewGroup) rootView.findViewById(R.id.leftBtn), leftButtonView);
		}
		if (null != rightButtonView) {
			ViewUtil.setChild((ViewGroup) rootView.findViewById(R.id.rightBtn), rightButtonView);
		}
		contentView = (ViewGroup) rootView.findViewById(R.id.content);
		ViewUtil.setText(rootView, R.id.specificBg, Integer.valueOf(R.drawable.common_list_bg));
		ViewUtil.setImage(rootView.findViewById(R.id.leftCol), R.drawable.common_left);
		ViewUtil.setImage(rootView.findViewById(R.id.rightCol), R.drawable.common_right);
	}

	public final void setBelowButton(String name, View.OnClickListener lsn) {
		View belowBtnFrameView = rootView.findViewById(R.id.belowBtnFrame);
		if(!ViewUtil.isVisible(belowBtnFrameView)) {
			ViewUtil.show(belowBtnFrameView);
		}
		belowButton = (Button) belowBtnFrameView.findViewById(R.id.belowBtn);
		ViewUtil.setText(belowButton, name);
		// A later call replaces both the label and the listener.
		belowButton.setOnClickListener(lsn);
	}

	public final void setUpInfo(int layout) {
		upInfoView = (ViewGroup) rootView.findViewById(R.id.upInfo);
		if(!ViewUtil.isVisible(upInfoView)) {
			ViewUtil.show(upInfoView);
		}
		// Each call appends another inflated layout, so calling twice stacks two copies;
		// setUpContent and setContentLayout behave the same way.
		upInfoView.addView(engine.inflate(layout, upInfoView));
	}

	@Override
	protected View getContentView() {
		// Returns the whole frame, not the inner content area.
		return rootView;
	}

	public final void setUpContent(int layout) {
		upContentView = (ViewGroup) rootView.findViewById(R.id.upContent);
		if(!ViewUtil.isVisible(upContentView)) {
			ViewUtil.show(upContentView);
		}
		upContentView.addView(engine.inflate(layout, upContentView));
	}

	public final void setContentLayout(int layout) {
		contentView.addView(engine.inflate(layout, contentView));
	}

	protected View createLeftButton() {
		return null;
	}

	protected void initRootView() {
		rootView = (ViewGroup) engine.inflate(R.layout.common_list);
		engine.addToScreen(rootView);
	}

	protected View createRightButton() {
		return null;
	}

	@Override
	protected void clearState() {
		engine.removeFromScreen(rootView);
	}
}
