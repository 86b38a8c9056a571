/*
 * Shows a help marker on an animated view. When the offset is nonzero, it places the view at that
 * left position, sized to the help drawable. When the animation is done, it puts the stored
 * background on the anchor's amy child.
 */
package com.branelia.kf7.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.ViewUtil;

public final class HelpHighlightEffect extends AnimatedItem {
	
	private View anchorView;
	private Drawable background;
	private int offset;
	
	public HelpHighlightEffect(View view, Animation animation, View anchorView, Drawable background, int offset) {
		super(view, animation, true);
		this.anchorView = anchorView;
		this.background = background;
		this.offset = offset;
	}
	
	@Override
	protected final void prepare() {
		ViewUtil.setText(view, "#btl_help#");
		
		Drawable help = GameContext.getInstance().getDrawable(R.drawable.btl_help);
		// Sizing uses the help drawable, not the stored background. For example, with an offset of
		// 30, a drawable of 50×20 and a bottom of 120, the layout is (30,100,80,120).
		if (offset != 0) {
			int l = offset;
			int b = view.getBottom();
			int t = b - help.getIntrinsicHeight();
			int r = offset + help.getIntrinsicWidth();
			
			ViewUtil.setLeftMargin(view, offset);
			view.layout(l, t, r, b);
		}
	}
	
	@Override
	protected final void onDone() {
		// The stored background goes onto a child found under the anchor view, not onto the
		// animated view.
		View view = this.anchorView.findViewById(R.id.amy);
		
		view.setBackgroundDrawable(background);
	}
}
