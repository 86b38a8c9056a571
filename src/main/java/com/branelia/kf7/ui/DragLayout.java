package com.branelia.kf7.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsoluteLayout;

/**
 * The touch surface of the castle map: a finger that moves pans it (DragListener, one horizontal
 * delta per move), a finger lifted where it went down taps it (TapListener, in this view's
 * pixels).
 */
@SuppressWarnings("deprecation")
public final class DragLayout extends AbsoluteLayout {
	private TapListener tapListener;
	private DragListener dragListener;
	private final int touchSlop;
	private float downX;
	private float downY;
	private float lastX;
	private boolean dragging;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnClick(TapListener listener) {
		tapListener = listener;
	}

	public void setOnMove(DragListener listener) {
		dragListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && (Math.abs(event.getX() - downX) > touchSlop
					|| Math.abs(event.getY() - downY) > touchSlop)) {
				dragging = true;
			}
			if (dragging && dragListener != null) {
				dragListener.onDrag(event.getX() - lastX);
			}
			lastX = event.getX();
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging && tapListener != null) {
				tapListener.onTap(event.getX(), event.getY());
			}
			return true;
		default:
			return true;
		}
	}
}
