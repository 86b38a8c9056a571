/*
 * Handles a row's enhance button. When the cost is fully covered it starts an EnhanceTask for the
 * tagged property. Otherwise it either offers to buy the first missing resource or alerts that the
 * player is short of it.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.heroui.ThrottledClickListener;
import com.branelia.kf7.proto.AttrType;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.AttrHolder;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.ui.dialog.ResourceBuyDialog;

import java.util.List;

final class EnhanceClickHandler extends ThrottledClickListener {
	final ArmEnhancePage page;
	private ViewGroup parent;
	private ArmProp selected;	
	public EnhanceClickHandler(ArmEnhancePage page, ViewGroup parent) {
		this.page = page;
		this.parent = parent;
	} 
		
	protected final int getClickIntervalMillis() {
		return 500;
	}
	
	public final void onThrottledClick(View v) {
		// A button with no property in its tag is ignored.
		if (v.getTag() == null) {
			return;
		}
		selected = (ArmProp) v.getTag();
		List cds = selected.getCost().getMissingItems();
		if (cds.isEmpty()) {
			new EnhanceTask(page, selected, parent).start2();
		} else {
			// Only the first missing item decides the outcome: food, money or a material opens
			// ResourceBuyDialog for that type, and anything else shows an alert naming the item.
			int attrType = ((ItemDisplay) cds.get(0)).getAttrType();
			boolean hasEnough = attrType == AttrType.ATTR_TYPE_FOOD.number ||
										attrType == AttrType.ATTR_TYPE_MONEY.number;
			if (!hasEnough )
				hasEnough = AttrHolder.isMaterial(((ItemDisplay) cds.get(0)).getAttrType());
			if (!hasEnough) {
				page.engine.alert("您的" + ((ItemDisplay) cds.get(0)).getName()
						+ "数量不足");
			} else {
				new ResourceBuyDialog(((ItemDisplay)cds.get(0)).getAttrType()).show();
			}
		}
	}
}
