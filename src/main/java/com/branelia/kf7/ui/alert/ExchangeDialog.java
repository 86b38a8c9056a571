package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.util.ViewUtil;

/**
 * Asks whether to exchange target, which costs count of the item itemId (nothing when itemId is
 * not positive); the exchange button checks the bag and sends the exchange.
 */
public final class ExchangeDialog extends CustomDialog {
	final GameActivity controller = engine;
	final ItemStack target;
	final int itemId;
	final int count;

	public ExchangeDialog(ItemStack target, int itemId, int count) {
		super("兑换", 0);
		this.target = target;
		this.itemId = itemId;
		this.count = count;
		String name = target.getDetail() == null ? "" : target.getDetail().getName();
		String cost = "";
		if (itemId > 0 && count > 0) {
			ItemAction ia = CacheMgr.getCachedItem(itemId);
			cost = "需要" + (ia == null ? "" : ia.getName()) + "×" + count + "，";
		}
		ViewUtil.setRichText(contentView, R.id.desc, cost + "是否兑换" + name + "？");
		setButton(0, "兑换", new ExchangeClickListener(this));
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
