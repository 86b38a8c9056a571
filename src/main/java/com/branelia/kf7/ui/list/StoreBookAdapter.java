/*
 * Lists book stacks that can be converted into items. For each ItemStack, getView looks up a
 * ConvertInfo by the stack's slot and the target ItemAction from CacheMgr, then either shows the
 * row with a detail listener on the icon and a convert button, or hides every view when any of
 * those lookups is missing. The convert button is enabled only when the stack holds enough copies.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ConvertInfo;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class StoreBookAdapter extends ItemListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.store_book_item;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
	}

	@Override
	public final View getView(int index, View v, ViewGroup parent) {
		StoreBookHolder holder = null;
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.store_book_item);
			holder = new StoreBookHolder();
			holder.iconView = (ImageView) v.findViewById(R.id.icon);
			holder.nameView = (TextView) v.findViewById(R.id.name);
			holder.countView = (TextView) v.findViewById(R.id.count);
			holder.descView = (TextView) v.findViewById(R.id.desc);
			holder.convertButton = (Button) v.findViewById(R.id.convertbt);
			v.setTag(holder);
		} else
			holder = (StoreBookHolder) v.getTag();
		ItemStack item = (ItemStack) this.getItem(index);
		ConvertInfo ci = null;
		// A GameException from the lookup is swallowed, leaving ci null so the row is drawn
		// hidden.
		try {
			ci = (ConvertInfo) CacheMgr.convertCache.getById(item.getSlot());
		} catch (GameException e) {

		}
		ItemAction itemAction = null;
		if (ci != null)
			itemAction = CacheMgr.getCachedItem(ci.getItemId());
		if (item.getDetail() != null && ci != null && itemAction != null) {
			ViewUtil.show(holder.iconView);
			ViewUtil.show(holder.nameView);
			ViewUtil.show(holder.countView);
			ViewUtil.show(holder.descView);
			ViewUtil.show(holder.convertButton);
			new StringIconTask(itemAction.getIconName(),
					holder.iconView);
			holder.iconView.setOnClickListener(new StoreBookDetailClickListener(
					this, itemAction));
			ViewUtil.setText(holder.nameView, item.getDetail()
					.getName());
			ViewUtil.setText(holder.descView, item.getDetail()
					.getDescription());
			// Example: 5 held against 5 required shows 5/5 and enables conversion; 3 against 5
			// shows a colored 3/5 and disables the button.
			if (item.getQuantity() >= ci.getRequiredCount()) {
				ViewUtil.setText(holder.countView,
						item.getQuantity() + "/" + ci.getRequiredCount());
				ViewUtil.enable(holder.convertButton);
				holder.convertButton
						.setOnClickListener(new StoreBookConvertClickListener(
								this, item));
			} else {
				ViewUtil.setRichText(holder.countView,
						"<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color15)
								+ "'>"
								+ item.getQuantity() + "/" + ci.getRequiredCount()
								+ "</font>");
				ViewUtil.disable(holder.convertButton);
				// Clearing the listener keeps a recycled row from converting a stack that no
				// longer qualifies.
				holder.convertButton.setOnClickListener(null);
			}
		} else {
			ViewUtil.hide(holder.iconView);
			ViewUtil.hide(holder.nameView);
			ViewUtil.hide(holder.countView);
			ViewUtil.hide(holder.descView);
			ViewUtil.hide(holder.convertButton);
			// Hidden rows lose their listeners so a reused view cannot trigger actions for an
			// earlier stack.
			holder.iconView.setOnClickListener(null);
			v.setOnClickListener(null);
		}
		return v;
	}
}
