/*
 * Shows one bag stack in a dialog: the icon, subtitle, quantity, price and HTML description of the
 * stack's item detail. The constructor keeps the content views, and show() fills them and sets the
 * buttons. The use button comes only when the item has an action type, the sell button only when
 * its count is positive, and the close button in slot 2 every time.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class BagItemDialog extends CustomDialog {
	
	ItemAction item;
	ItemStack store;
	private ImageView iconView;
	private TextView typeView;
	private TextView countView;
	private TextView priceView;
	private TextView descView;

	public BagItemDialog(ItemStack store) {
		super(store.getDetail().getName(), 1);
		this.store = store;
		item = store.getDetail();
		
		iconView = (ImageView)contentView.findViewById(R.id.icon);
		typeView = (TextView)contentView.findViewById(R.id.type);
		countView = (TextView)contentView.findViewById(R.id.count);
		priceView = (TextView) contentView.findViewById(R.id.price);
		descView = (TextView) contentView.findViewById(R.id.desc);
	}
	

	@Override
	public void show() {
		// With no detail the dialog is not shown.
		if (item == null) {
			return;
		}
		
		// The icon box is 81 by 81 times the screen scale, so at scale 2 it is 162 by 162.
		float w = 81 * GameContext.scale;
		float h = 81 * GameContext.scale;
		
		// The task loads the named icon into iconView at that size.
		new AutoScaledIconTask(item.getIconName(), iconView, w, h);

		ViewUtil.setText(typeView, item.getSubtitle() + "");
		ViewUtil.setText(countView, store.getQuantity() + "");
		
		if (item.hasActionType()) {
			setButton(0, item.getActionLabel(), new UseItemClickListener(this));
		}
		
		if (item.getCount() > 0) {
			ViewUtil.setText(priceView, item.getCount() + "");
			setButton(1, "", new SellClickListener(this));
		} else {
			String content = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "";
			ViewUtil.setText(priceView, content + "");
		}
		
		ViewUtil.setHtml(descView, item.getDescription());
		setButton(2, "", closeListener);
		
		super.show();
	}


	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_store_item, (ViewGroup) dialogView.findViewById(R.id.content));
	}

}
