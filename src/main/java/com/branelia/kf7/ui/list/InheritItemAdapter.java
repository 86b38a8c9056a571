/*
 * Lists exchange options to pick from and writes the chosen one into the target option passed at
 * construction. Each row's holder keeps the option that row shows, so a click reads the option
 * from the tapped view's tag, not from a position. The adapter itself is the click listener of
 * every row, registered once when the row is inflated.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ExchangeOption;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class InheritItemAdapter extends ItemListAdapter implements
		View.OnClickListener {
	private Callback listener;
	private ExchangeOption item;

	public InheritItemAdapter(Callback listener, ExchangeOption item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.item_inherit_item;
	}

	@Override
	public final void bindView(View v, Object obj, int pos) {
		// The shown option is looked up by position rather than taken from obj. This local shadows
		// the field of the same name, and the field is the target that onClick writes into.
		ExchangeOption item = (ExchangeOption) this.getItem(pos);
		InheritItemViewHolder vh = (InheritItemViewHolder) v.getTag();
		vh.item = item;
		new StringIconTask(item.getItem().getIconName(), vh.icon);
		ViewUtil.setText(vh.nameView, item.getItem().getName());
		ViewUtil.setText(vh.countView, "( × " + item.getRemaining() + ")");
		ViewUtil.setRichText(vh.descView, item.getItem().getHint());
	}

	@Override
	public final View getView(int pos, View v, ViewGroup p) {
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.item_inherit_item);
			InheritItemViewHolder vh = new InheritItemViewHolder(this);
			vh.icon = (ImageView) v.findViewById(R.id.icon);
			vh.nameView = (TextView) v.findViewById(R.id.name);
			vh.countView = (TextView) v.findViewById(R.id.count);
			vh.descView = (TextView) v.findViewById(R.id.desc);

			v.setTag(vh);
			v.setOnClickListener(this);
		}
		bindView(v, getItem(pos), pos);
		return v;
	}

	// copies the picked option into the target and returns to the caller
	@Override
	public final void onClick(View v) {
		InheritItemViewHolder vh = (InheritItemViewHolder) v.getTag();
		// Only the entries and the item are copied, and the target's other fields keep their
		// values. goBack runs before the callback, so the callback sees the target already
		// updated.
		this.item.setEntries(vh.item.getEntries());
		this.item.setItem(vh.item.getItem());
		GameContext.getInstance().goBack();
		if (listener != null) {
			listener.invoke();
		}
	}
}
