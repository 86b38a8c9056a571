/*
 * Shows each property of one arm as a row with its values, level, progress bar, cost and an
 * enhance button, plus a header of the player's assets. setTarget stores the arm and opens the
 * page. initView builds the frame, the rows container and an absolute overlay that EnhanceTask
 * uses for floating gain icons. refreshProps redraws the rows from GameSession.armPropStore on
 * each show and after each successful enhance. It tags every button with its ArmProp so
 * EnhanceClickHandler knows which property was pressed.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Size;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ArmEnhancePage extends FramePage {
	private ViewGroup propsLayout;
	/**
	 * Rows matched to sorted properties by index; this is null after clearState until initView
	 * creates it again.
	 */
	private List propViews;
	ItemRecord target;
	AbsoluteLayout effectLayout;
	
	// 3 shares the icon of 4, anything above 4 the icon of 10; 0 means no icon
	static int armIconRes(int value) {
		// For a gain of 7 the value becomes 10 and arm_enhance_10 is returned. Negative gains fall
		// through to 0, and EnhanceTask sets no image on 0.
		if (3 == value)
			value = 4;
		else if (value > 4)
			value = 10;

		switch (value) {
		case 1:
			return R.drawable.arm_enhance_1;
		case 2:
			return R.drawable.arm_enhance_2;
		case 4:
			return R.drawable.arm_enhance_4;
		case 10:
			return R.drawable.arm_enhance_10;
		}
		return 0;
	}
	
	/**
	 * Sorts the arm's properties by sort order, makes sure there are enough row views, writes each
	 * property into the row with the same index, and finally refreshes the asset header. Rows are
	 * rebuilt only when there are fewer views than properties; otherwise the existing rows and
	 * their click handlers are reused.
	 */
	final void refreshProps() {
		List props = GameSession.armPropStore.getArm(target.getItemId()).getProps();
		Collections.sort(props, new PropOrderComparator(this));
		int size = props.size();
		ArmProp prop;
		ViewGroup item;
		if (propViews.size() < size) {
			propsLayout.removeAllViews();
			propViews.clear();
			for (int i = 0; i < size; i++) {
				item = (ViewGroup) engine.inflate(R.layout.arm_enhance_prop_item);							
				propsLayout.addView(item);
				propViews.add(item);
				// Each row gets its own handler that holds the row, so EnhanceTask can place the
				// gain icon at that row's screen position.
				item.findViewById(R.id.enhanceBtn).setOnClickListener(new EnhanceClickHandler(this, item));
			}
		}
		for (int i = 0; i < props.size(); i++) {
			prop = (ArmProp) props.get(i);
			item = (ViewGroup) propViews.get(i);
			if (prop.isCore()) {
				TextView name = (TextView) item.findViewById(R.id.name);
				ViewUtil.setRichText(name, "#core#" + prop.getName());
			} else {
				ViewUtil.setText(item, R.id.name, prop.getName());
			}
			ViewUtil.setText(item, R.id.initValue, prop.getInitValue());
			ViewUtil.setText(item, R.id.enhanceValue, " +" + prop.getEnhanceValue());
			ViewUtil.setText(item, R.id.level, "Lv " + prop.getLevel());
			ProgressBar pBar = (ProgressBar) item.findViewById(R.id.progressBar);
			TextView pvText = (TextView) item.findViewById(R.id.progressDesc);
			pBar.set(prop.getValue(), prop.getMaxValue());
			ViewUtil.setText(pvText, prop.getValue() + "/" + prop.getMaxValue());
			View btn = item.findViewById(R.id.enhanceBtn);
			// The click handler reads the property from this tag, so the tag is reset on every
			// pass, even when rows are reused.
			btn.setTag(prop);
			// At max level the button gets the full-level label and is disabled, so it cannot
			// start another enhance.
			if (prop.isMaxLevel()) {
				ViewUtil.setText(btn, "已满级");
				ViewUtil.disable(btn);
			} else {
				ViewUtil.setText(btn, "强化");
				ViewUtil.enable(btn);
			}
			List list = prop.getCost().getItems();
	    	StringBuilder sb = new StringBuilder();
	    	ItemDisplay ibd;
	    	// Each cost item appends an icon marker, an x and the required amount; for example,
	    	// icon 12 needing 300 appends #12#x300.
	    	for (Iterator iterator = list.iterator(); iterator
	    			.hasNext();) {
	    		ibd = (ItemDisplay) iterator.next();
	    		sb.append("#").append(ibd.getIcon()).append("#").append(
	    				"x").append(ibd.getNeed());		    		
	    	}
			String costDesc = sb.toString();
			// With no cost items the string is empty, so the cost field is cleared rather than
			// showing the price label alone.
			boolean show = costDesc == null || costDesc.trim().length() == 0 ;
			if (show)
				ViewUtil.setText(item, R.id.cost, "");
			else
				ViewUtil.setRichText(item.findViewById(R.id.cost), "单价:" + costDesc);
		}
		// Each Size pairs a fixed code in width with the current amount in height. The four
		// entries go together to ViewUtil.setAssets for the header.
		List assets = new ArrayList();
		Size asset = new Size();
		asset.setWidth(1);
		asset.setHeight(GameSession.player.getMoney());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(9);
		asset.setHeight(GameSession.player.getFood());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(5);
		asset.setHeight(GameSession.cityInfo.getOutputNow());
		assets.add(asset);
		asset = new Size();
		asset.setWidth(4);
		asset.setHeight(GameSession.player.getStoreCount());
		assets.add(asset);
		ViewUtil.setAssets(rootView, assets, true, GameSession.player);
	}

	@Override
	protected void clearState() {
		// propViews is dropped here and recreated only in initView, so refreshProps relies on
		// initView running again before the next show.
		if (propViews != null) {
			propViews.clear();
			propViews = null;
		}
		super.clearState();
	}

	@Override
	public void show() {
		// Rows are filled before the base show runs.
		refreshProps();
		super.show();
	}

	protected void initView() {
		super.initFrame("强化" + target.getNameText());
		setUpInfo(R.layout.user_info_head);
		setContentLayout(R.layout.arm_enhance);
		propsLayout = (ViewGroup) rootView.findViewById(R.id.propsLayout);
		propViews = new ArrayList();
		// Overlay on top of the content, where EnhanceTask places gain icons at the on-screen
		// coordinates of the pressed row.
		rootView.addView(engine.inflate(R.layout.absolute_layout, rootView));
		effectLayout = (AbsoluteLayout) rootView.findViewById(R.id.layout);
	}

	public void setTarget(ItemRecord ar) {
		// target is set before open() because initView reads its name for the title and
		// refreshProps reads its item id.
		target = ar;
		open();
	}

	@Override
	protected View createLeftButton() {		
		// The left button opens the property introduction dialog through AttrIntroClickListener.
		return new SunkenButton("属性介绍", 
				new AttrIntroClickListener(this)).getView();
	}

	@Override
	protected int getRefreshDelay() {
		return 10000;
	}	
}
