/*
 * Shows a titled list of item cells in one reusable content view, with an optional sound and an
 * optional callback that runs on cancel; each showItems call rebuilds the list from scratch.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;
import java.util.List;

public final class ItemListDialog extends BaseDialog implements
		View.OnClickListener {
	private View contentView = GameContext.getInstance()
			.inflate(R.layout.alert_showitem);

	public ItemListDialog() {
		super(true);
	}

	public final void showItems(String title, List items, Callback callback,
			boolean sound) {
		if (sound)
			SoundPlayer.play(R.raw.sfx_tips2);
		ViewUtil.setText(this.contentView, R.id.title, title);
		ViewGroup itemsContainer = (ViewGroup) this.contentView
				.findViewById(R.id.items);
		// The container is cleared first because the same contentView is reused, so cells from an
		// earlier call would otherwise remain.
		itemsContainer.removeAllViews();
		Iterator it = items.iterator();
		while (it.hasNext()) {
			ItemDisplay groupcell = (ItemDisplay) it.next();
			// Entries with a count of zero or less are left out.
			if (groupcell.getCount() > 0)
				itemsContainer.addView(ViewUtil.createItemView(groupcell, false,
						false));
		}

		// The cancel listener is replaced on every call, so a callback from an earlier call never
		// fires for this one.
		if (callback == null)
			dialog.setOnCancelListener(null);
		else
			dialog.setOnCancelListener(new CancelCallbackListener(this,
					callback));
		this.contentView.requestLayout();
		super.show(this.contentView);
		// Runs after show, so any dismiss listener set up to that point is removed.
		dialog.setOnDismissListener(null);
	}

	@Override
	protected final void prepare() {

	}

	@Override
	public final void onClick(View v) {
		hide();
	}
}
