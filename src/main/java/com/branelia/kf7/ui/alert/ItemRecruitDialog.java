package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.util.ViewUtil;

/**
 * A recruit with an item (B8): a summoning item used from the bag (BagItemDialog) summons once,
 * or ten times after a confirm (LoadCallback, LoadTask); a tap on the count reads it again.
 */
public final class ItemRecruitDialog extends CustomDialog {
	final ItemStack item;

	public ItemRecruitDialog(ItemStack item) {
		super(item.getDetail().getName(), 1);
		this.item = item;
		contentView.findViewById(R.id.count).setOnClickListener(new ReloadClickListener(this));
		setButton(0, "召唤", new View.OnClickListener() {
			public void onClick(View v) {
				new LoadCallback(ItemRecruitDialog.this, 1).invoke();
			}
		});
		setButton(1, "召唤十次", new View.OnClickListener() {
			public void onClick(View v) {
				new AlertCustomDialog("", false, "确定使用10个" + ItemRecruitDialog.this.item.getDetail().getName()
						+ "召唤吗？", "确定", new LoadCallback(ItemRecruitDialog.this, 10), "", null, "取消", true).show();
			}
		});
		setButton(2, "关闭", closeListener);
		reload(this);
	}

	/**
	 * Shows the item and how many the player holds; ten summons only while he holds ten.
	 */
	static void reload(ItemRecruitDialog dialog) {
		ViewUtil.setText(dialog.contentView, R.id.type, dialog.item.getDetail().getSubtitle());
		ViewUtil.setText(dialog.contentView, R.id.desc, dialog.item.getDetail().getHint());
		ViewUtil.setText(dialog.contentView, R.id.count, "拥有 " + dialog.item.getQuantity());
		if (dialog.item.getQuantity() < 10) {
			dialog.clearButton(1);
			ViewUtil.disable(dialog.dialogView.findViewById(R.id.btn2));
		}
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_store_item, (ViewGroup) dialogView.findViewById(R.id.content));
	}
}
