/*
 * A one-line ticker that scrolls each item's name leftwards, then moves to the next item in the
 * list, dropping and releasing expired ones. advance and onDraw lock on items itself, so callers
 * that change the list from getItems should lock on it too.
 */
package com.branelia.kf7.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ExpiringItem;

import java.util.LinkedList;

public class ScrollText extends View {

	public static final String TAG = ScrollText.class.getSimpleName();

	private String currentText = "";
	private int currentIndex = 0;
	private float textX = 0;
	private float textEndX = 0;
	private Paint textPaint = new Paint();
	private ExpiringItem currentItem = null;

	LinkedList items = new LinkedList();

	public ScrollText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollText(Context context) {
		super(context);
	}

	final void advance() {
		textPaint.setColor(0xFFADD0D3);
		textPaint.setTextSize(GameContext.scale * 20);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		synchronized (items) {
			if (items.size() == 0) {
				textX = 0;
				currentItem = null;
				return;
			}
			// The index wraps around the list; with one item it stays at 0.
			currentIndex++;
			currentIndex %= items.size();
			currentItem = (ExpiringItem) items.get(currentIndex);
		}
		currentText = currentItem.getName();
		// The text starts just past the right edge and is finished when its whole width is off the
		// left edge.
		textEndX = -textPaint.measureText(currentText);
		textX = getWidth();
		postInvalidate();
	}

	public final void restart() {
		post(new ScrollTextRefresher(this, (byte) 0));
	}

	public final LinkedList getItems() {
		return items;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (currentItem != null) {
			// Text is drawn with its baseline at the text size, near the top of the view.
			canvas.drawText(currentText, textX, textPaint.getTextSize(),
					textPaint);
			// Each frame moves the text 2 scaled pixels left, and frames repeat every 100 ms until
			// the text is gone.
			textX -= GameContext.scale * 2;
			if (textX <= textEndX) {
				if (currentItem.isExpired()) {
					synchronized (items) {
						if (items.remove(currentItem))
							currentIndex--;
					}
					GameSession.saveManager.release(currentItem);
				}
				advance();
			} else
				postInvalidateDelayed(100);
		}
	}
}
