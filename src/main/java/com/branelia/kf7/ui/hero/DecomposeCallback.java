/*
 * Callback that DecomposeClickListener hands to ConfirmInvoker together with the hero id. When
 * invoked, it rebinds the page's equipment rows from the hero's current equips and hides the
 * identify button.
 */
package com.branelia.kf7.ui.hero;

import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.model.DataUtil;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

final class DecomposeCallback implements Callback {
	final DecomposeClickListener listener;
	DecomposeCallback(DecomposeClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void invoke() {
		for (int i = 0; i < listener.page.hero.getEquips().size(); i++) {
			// Child i of armpropContainer is paired with equip i.
			listener.page.bindArmpropValue((ViewGroup)listener.page.armpropContainer.getChildAt(i), (DataUtil) listener.page.hero.getEquips().get(i));
		}
		ViewUtil.hideChild(listener.page.rootView, R.id.identify);
	}
}
