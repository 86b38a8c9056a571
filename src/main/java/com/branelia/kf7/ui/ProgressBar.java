/*
 * An ImageView that draws a horizontal bar. onDraw paints the background, then an optional
 * secondary bitmap, then the view's own drawable, each cropped to its share of total. The set
 * methods only store values and invalidate; progress is clamped at draw time.
 */
package com.branelia.kf7.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.branelia.kf7.core.GameContext;

public class ProgressBar extends ImageView {
	
	private int progress = 0, secondaryProgress = 0, total = 100;
	private Rect progressSrc = new Rect(), progressDst = new Rect();
	private Rect secondarySrc = new Rect(), secondaryDst = new Rect();
	private int progressOffset = 0, secondaryOffset = 0;
	private int secondaryResId = -1;

	/**
	 * ImageView's own onDraw is not called, so the drawable appears only in its cropped form
	 * below, and it must be a BitmapDrawable for the cast.
	 */
	protected void onDraw(Canvas canvas) {
		if(progress < 0) progress = 0;
		if(progress > total) progress = total;
		if(total < 0) total = 100;
		// Nothing is drawn without a background, before layout gives a size, or when total is 0;
		// the last check also avoids dividing by zero.
		if (getBackground() == null || getWidth() == 0 || getHeight() == 0
				|| total == 0)
			return;
		
		getBackground().draw(canvas);
		
		// A secondary bar is drawn only after a resource id above 0 is given through the
		// four-argument set.
		if(secondaryResId > 0){
			BitmapDrawable drawable = (BitmapDrawable) GameContext.getInstance().getDrawable(secondaryResId);
			if (drawable != null) {
				secondaryOffset = (getWidth() - drawable.getIntrinsicWidth())/2;
				// 截取图片，调整大小
				secondarySrc.set(0, 0, secondaryProgress
						* drawable.getBitmap().getWidth() / total, drawable
						.getBitmap().getHeight());
				secondaryDst.set(secondaryOffset, 0, secondaryProgress
						* drawable.getIntrinsicWidth() / total + secondaryOffset,
						drawable.getIntrinsicHeight());
				canvas.drawBitmap(drawable.getBitmap(), secondarySrc, secondaryDst,
						null);
			}
		}

		BitmapDrawable drawable = (BitmapDrawable) getDrawable();
		// The bar is centered horizontally. Example: with a view 200 wide, a drawable and bitmap
		// 160 wide, and progress 30 of 100, the offset is 20, the source spans 0 to 48 and the
		// destination spans 20 to 68. Multiplying before dividing avoids losing the share to
		// integer truncation.
		progressOffset = (getWidth() - drawable.getIntrinsicWidth())/2;
		// 截取图片，调整大小
		progressSrc.set(0, 0, progress
				* drawable.getBitmap().getWidth() / total, drawable
				.getBitmap().getHeight());
		progressDst.set(progressOffset, 0, progress * drawable.getIntrinsicWidth()
				/ total + progressOffset, drawable.getIntrinsicHeight());
		canvas.drawBitmap(drawable.getBitmap(), progressSrc, progressDst,
				null);
	}

	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ProgressBar(Context context) {
		super(context);
	}
	
	public void set(int progress) {
		this.progress = progress;
		invalidate();
	}
	
	public void set(int progress, int total) {
		this.progress = progress;
		this.total = total;
		invalidate();
	}
	
	public void set(int progress, int total, int secondaryProgress, int secondaryResId) {
		this.secondaryProgress = secondaryProgress;
		// The secondary values are stored first, so the repaint requested by set sees them.
		this.secondaryResId = secondaryResId;
		set(progress, total);
	}

	public void setTotal(int total) {
		this.total = total;
		invalidate();
	}

}
