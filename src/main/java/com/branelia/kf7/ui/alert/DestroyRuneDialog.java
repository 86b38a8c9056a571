/*
 * Confirmation dialog for destroying what a rune slot holds. The constructor wires the confirm
 * button to DestroyRuneClickListener and the cancel button to the inherited closeListener.
 * createView adds a centred text view to the content area, and show fills that view with the fixed
 * warning before the base class displays the dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.util.ViewUtil;

public final class DestroyRuneDialog extends CustomDialog {
	Officer owner;
	RuneSlot rune;

	public DestroyRuneDialog(Officer owner, RuneSlot rune) {
		super("销毁符石", 0);
		this.owner = owner;
		this.rune = rune;
		this.setButton(0, "销毁", new DestroyRuneClickListener(this));
		this.setButton(1, "取消", closeListener);
	}

	private TextView descText;

	@Override
	public final void show() {
		// descText exists only once createView has run; until then show skips the text and just
		// displays the dialog.
		if (descText != null) {
			ViewUtil.setRichText(descText, "确定销毁符石<br/><br/>将不会获得任何物品");
		}
		super.show();
	}

	@Override
	protected View createView() {
		descText = new TextView(engine.getContext());
		descText.setTextSize(13);
		descText.setTextColor(engine.getResources().getColor(R.color.k7_color6));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,(int)(15* GameContext.scale),0,0);
		descText.setGravity(Gravity.CENTER);
		((ViewGroup) dialogView.findViewById(R.id.content)).addView(descText,
				params);
		return null;
	}
}
