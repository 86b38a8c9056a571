/*
 * Drives a horizontal bar made of a background view and two fill images laid over it, a main fill
 * and a middle fill, inside the view found as bar. setProgressWidth fixes the background width,
 * and setProgress later reads that width to size both fills in proportion to a total, so the width
 * has to be set first. Neither fill is made narrower than its background drawable's intrinsic
 * width. setDesc shows or hides a caption under the same bar.
 */
package com.branelia.kf7.heroui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.ui.ScreenBase;
import com.branelia.kf7.util.ViewUtil;

/**
 * 进度条
 */
public final class CastleProgressBar extends ScreenBase {
	private View barView;
	/**
	 * Zero means each view keeps its own height; any other value is forced onto the background and
	 * both fills.
	 */
	private int barHeight = 0;

	public CastleProgressBar(View v) {
		barView = v.findViewById(R.id.bar);
	}

	public final void setProgressWidth(int width) {
		// This width is the full length that setProgress scales both fills against.
		barView.findViewById(R.id.bg).getLayoutParams().width = width;
		if (barHeight != 0) {
			barView.findViewById(R.id.bg).getLayoutParams().height = barHeight;
		}
		ViewUtil.setText(barView, R.id.bg, Integer.valueOf(R.drawable.progress_castle_bg));
	}

	public final void setProgress(int progress, int mid, int total) {
		// A zero total returns here, before the divisions below.
		if (total == 0) {
			return;
		}
		// Progress is capped so the main fill never outgrows the background; mid is not capped
		// against total.
		if (progress > total) {
			progress = total;
		}
		if (total < 0) {
			mid = total;
		}
		
		if (progress > 0) {
			ViewUtil.showChild(barView, R.id.progress);
		} else {
			ViewUtil.hideChild(barView, R.id.progress);
		}
		
		if(mid > 0) {
			ViewUtil.showChild(barView, R.id.midProgress);
		}else{
			ViewUtil.hideChild(barView, R.id.midProgress);
		}
		
		View bg = barView.findViewById(R.id.bg);
		int width = bg.getLayoutParams().width;

		ImageView progressView = (ImageView) barView.findViewById(R.id.progress);
		// Fill width example: a 200px background with progress 30 of 120 gives 200 * 30 / 120 =
		// 50px, and the float result is truncated toward zero.
		if (progressView != null) {
			// bar
			int w = (int) (width * 1f * progress / total);
			Drawable d = progressView.getBackground();
			if (d != null) {
				// Keeps the fill at least as wide as its drawable, so a small ratio still draws
				// the whole image.
				w = Math.max(w, d.getIntrinsicWidth());
			}
			ViewGroup.LayoutParams params = progressView.getLayoutParams();
			params.width = w;
			if (barHeight != 0) {
				params.height = barHeight;
			}
			progressView.setLayoutParams(params);
			progressView.invalidate();
			
			
			// mid
			ImageView midProgressView = (ImageView) barView.findViewById(R.id.midProgress);
			// The middle fill is only resized when the main fill view exists.
			if(midProgressView != null) {
				int w1 = (int) (width * 1f * mid / total);
				Drawable d1 = midProgressView.getBackground();
				if (d1 != null) {
					w1 = Math.max(w1, d1.getIntrinsicWidth());
				}
				ViewGroup.LayoutParams params1 = midProgressView.getLayoutParams();
				params1.width = w1;
				if (barHeight != 0) {
					params1.height = barHeight;
				}
				midProgressView.setLayoutParams(params1);
				midProgressView.invalidate();
			}
		}
	}

	public final void setDesc(String desc) {
		TextView tv = (TextView) barView.findViewById(R.id.desc);
		// setTextSize with one argument uses scaled pixels, so this is 10sp.
		tv.setTextSize(10);
		if (desc == null || desc.trim().length() == 0) {
			ViewUtil.hideChild(barView, R.id.desc);
			return;
		}
		ViewUtil.showChild(barView, R.id.desc);
		ViewUtil.setText(barView, R.id.desc, desc);
	}

	public final void resetProgressDrawable() {
		ViewUtil.setText(barView, R.id.progress, Integer.valueOf(R.drawable.progress_castle));
	}
}
