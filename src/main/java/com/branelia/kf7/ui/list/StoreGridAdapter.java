/*
 * Shows bag stacks as a grid of cells and opens a dialog for the tapped one. onDataChanged pads
 * non-empty lists with blank ItemStacks, getView draws each stack's truncated name, icon and
 * quantity or blanks padding cells, and stores the stack on the name view's tag for onClick to
 * read back. isEmpty ignores the padding, so a list of only blank cells reports empty.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.alert.PersonalBountyDialog;
import com.branelia.kf7.ui.alert.BagItemDialog;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class StoreGridAdapter extends ItemListAdapter implements
		View.OnClickListener {

	@Override
	public final int getLayoutId() {
		return R.layout.store_grid;
	}

	@Override
	public final void bindView(View v, Object data, int position) {
	}

	// Pads a non-empty list with empty cells to full rows of 4
	@Override
	public final void onDataChanged() {
		// Example: 6 stacks get 2 blank cells for 8, 8 stacks get none, and an empty list stays
		// empty.
		if (items.size() == 0)
			return;
		int dif = 0;
		if (items.size() % 4 != 0)
			dif = 4 - (items.size() % 4);
		for (int i = 0; i < dif; ++i)
			addItem(new ItemStack());
	}

	@Override
	public final View getView(int index, View v, ViewGroup parent) {
		StoreGridHolder holder = null;
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.store_grid);
			holder = new StoreGridHolder();
			holder.nameView = v.findViewById(R.id.itemName);
			holder.iconView = v.findViewById(R.id.itemIcon);
			holder.countView = v.findViewById(R.id.itemCount);
			holder.newBadge = v.findViewById(R.id.item_new);
			holder.shadowView = v.findViewById(R.id.itemShadow);
			v.setTag(holder);
		} else
			holder = (StoreGridHolder) v.getTag();
		ItemStack itemStack = (ItemStack) this.getItem(index);
		// The new badge is hidden for every cell, filled or blank.
		ViewUtil.hide(holder.newBadge);
		if (itemStack.getDetail() == null) {
			ViewUtil.setText(holder.nameView, "");
			ViewUtil.hide(holder.iconView);
			ViewUtil.hide(holder.countView);
			ViewUtil.hide(holder.shadowView);
			// Blank cells drop the click listener since a recycled view may still hold the adapter
			// from a filled cell.
			v.setOnClickListener(null);
		} else {
			ViewUtil.setText(holder.nameView, ArmyText.truncate(
					itemStack.getDetail().getName(), 4));
			ViewUtil.show(holder.shadowView);
			ViewUtil.show(holder.iconView);
			ViewUtil.show(holder.countView);
			new AutoScaledIconTask(itemStack.getDetail().getIconName(),
					holder.iconView, GameConfig.iconWidth, GameConfig.iconHeight);
			ViewUtil.setText(holder.countView,
					"X" + itemStack.getQuantity());
			holder.nameView.setTag(itemStack);
			v.setOnClickListener(this);
		}
		return v;
	}

	@Override
	public final boolean isEmpty() {
		// Returns false at the first stack with a detail, so an empty list or one of only padding
		// reports true.
		for (ItemStack is : (List<ItemStack>) items) {
			if (is.getDetail() != null)
				return false;
		}
		return true;
	}

	@Override
	public final void onClick(View v) {
		View nameView = v.findViewById(R.id.itemName);
		// The stack comes from the tag set in getView, so only bound filled cells reach here.
		ItemStack item = (ItemStack) nameView.getTag();
		item.setLoaded(false);
		if (item != null && item.getDetail() != null) {
			// A stack in slot 10989 opens PersonalBountyDialog; every other stack opens
			// BagItemDialog.
			if (item.getSlot() == 10989)
				new PersonalBountyDialog(item).show();
			else
				new BagItemDialog(item).show();
		}
	}
}
