/*
 * Abstract base for one screen of a tutorial overlay drawn into the guideWindow view group. run
 * posts a StepStarter to the handler. Subclasses supply buildStep for the content, getTargetView,
 * onComplete for the effect of finishing, and nextStep for the chain. Helpers add a captured
 * snapshot of a target view, a centred hero tip, or a pulsing arrow with a text label, each as an
 * absolutely positioned child of guideWindow. When the selection listener fires, the step runs
 * onComplete and onPrepare, clears the window, then calls advance, which starts the next step or
 * hides the overlay.
 */
package com.branelia.kf7.ui.guide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.util.ViewUtil;

public abstract class BaseStep {

    /**
     * The selection listener drops any click that arrives less than delay milliseconds after this
     * time.
     */
    protected long lastClickTime;
    protected GameActivity app = GameContext.getInstance();
    /**
     * Looked up from the activity when the step is constructed, so a step must be created while
     * that activity's layout holds R.id.guideWindow.
     */
    protected ViewGroup guideWindow = (ViewGroup) app.findViewById(R.id.guideWindow);
    /**
     * Shared by drawArrow, which sets its offsets and first posts it, and by scheduleHide, which
     * reposts it.
     */
    protected BaseStep$Worker worker = new BaseStep$Worker(this);
    /**
     * True while an arrow is meant to stay up. The Worker keeps reposting itself only while this
     * holds, and the selection listener clears it.
     */
    protected boolean waiting = false;
    protected ImageView arrowView;
    protected TextView tipView = (TextView) app.inflate(R.layout.arrow_text);
    /**
     * Holds the snapshot made by captureView. clearWindow recycles its bitmap and sets this back
     * to null.
     */
    protected ImageView snapshotView = null;
    private ImageView selectedView;
    /**
     * Created without a looper argument, so it posts to the thread that constructed the step.
     */
    protected Handler handler = new Handler();
    /**
     * Debounce window in milliseconds. loadHeroTip raises it to 1000, and subclasses may change it
     * through setDelay.
     */
    protected int delay = 200;
    protected BaseStep$SelViewClickListener selClickListener = new BaseStep$SelViewClickListener(this);
    protected View.OnClickListener clickListener = new StepClickListener(this);

    /**
     * Removes every child before recycling the snapshot bitmap, so no view still on screen draws a
     * recycled bitmap. The image drawable is read first; the background is used only when no image
     * drawable is set.
     */
    static void clearWindow(BaseStep step) {
        if (step.guideWindow.getChildCount() > 0) {
            step.guideWindow.removeAllViews();
        }
        if (step.snapshotView != null) {
            Bitmap bitmap;
            if (step.snapshotView.getDrawable() == null) {
                bitmap = ((BitmapDrawable) step.snapshotView.getBackground()).getBitmap();
            } else {
                bitmap = ((BitmapDrawable) step.snapshotView.getDrawable()).getBitmap();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            step.snapshotView = null;
        }
    }

    // direction runs from 0 to 7; the arrow image is turned by 45 degrees per step
    static void drawArrow(BaseStep step, int x, int y, int width, int height, int direction, int offsetX,
                          int offsetY, String text) {
        Bitmap bitmap = step.app.loadBitmap(R.drawable.oblique_arrow_right);
        int arrowWidth = bitmap.getWidth();
        int arrowHeight = bitmap.getHeight();
        TextMeasure tipSize = null;
        if (text != null && text.trim().length() != 0) {
            tipSize = new TextMeasure(step, text);
        }
        // Length of the arrow bitmap's diagonal, used to centre the turned arrow on the target.
        // For a 30 by 40 arrow it is 50, and in case 1 with a target 20 high, y moves up by 50/2 -
        // 20/2 = 15.
        int diagonal = (int) Math.sqrt(arrowWidth * arrowWidth + arrowHeight * arrowHeight);
        // Each case places the arrow outside one side or corner of the target rectangle and adds
        // the offsets scaled by GameContext.scale. It gives the Worker a pulse of 10 unscaled
        // units toward the target, and puts the tip on the far side of the arrow, 10 scaled pixels
        // away. Any other direction leaves x and y as passed.
        switch (direction) {
            case 0:
                x = x - arrowWidth + (int) (offsetX * GameContext.scale);
                y = y + height + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, 10, -10);
                if (tipSize != null) {
                    step.showTip(text, tipSize, x - tipSize.getWidth() / 2,
                            y + arrowHeight + (int) (10.0F * GameContext.scale));
                }
                break;
            case 1:
                x = x - diagonal + (int) (offsetX * GameContext.scale);
                y = y - (diagonal / 2 - height / 2) + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, 10, 0);
                if (tipSize != null) {
                    step.showTip(text, tipSize, x - tipSize.getWidth() - (int) (10.0F * GameContext.scale),
                            arrowHeight / 2 - tipSize.getHeight() / 2 + y);
                }
                break;
            case 2:
                x = x - arrowWidth + (int) (offsetX * GameContext.scale);
                y = y - arrowHeight + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, 10, 10);
                if (tipSize != null) {
                    step.showTip(text, tipSize, x - tipSize.getWidth() / 2,
                            y - tipSize.getHeight() - (int) (10.0F * GameContext.scale));
                }
                break;
            case 3:
                x = x - (diagonal / 2 - width / 2) + (int) (offsetX * GameContext.scale);
                y = y - diagonal + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, 0, 10);
                if (tipSize != null) {
                    step.showTip(text, tipSize,
                            arrowWidth / 2 - tipSize.getWidth() / 2 + x + (int) (8.0F * GameContext.scale),
                            y - tipSize.getHeight() - (int) (10.0F * GameContext.scale));
                }
                break;
            case 4:
                x = x + width + (int) (offsetX * GameContext.scale);
                y = y - arrowHeight + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, -10, 10);
                if (tipSize != null) {
                    step.showTip(text, tipSize, x + arrowWidth - tipSize.getWidth() / 2,
                            y - tipSize.getHeight() - (int) (10.0F * GameContext.scale));
                }
                break;
            case 5:
                x = x + width + (int) (offsetX * GameContext.scale);
                y = y - (diagonal / 2 - height / 2) + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, -10, 0);
                if (tipSize != null) {
                    step.showTip(text, tipSize, x + arrowWidth + (int) (10.0F * GameContext.scale),
                            arrowHeight / 2 - tipSize.getHeight() / 2 + y);
                }
                break;
            case 6:
                x = x + width + (int) (offsetX * GameContext.scale);
                y = y + height + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, -10, -10);
                if (tipSize != null) {
                    step.showTip(text, tipSize, x + arrowWidth - tipSize.getWidth() / 2,
                            y + arrowHeight + (int) (10.0F * GameContext.scale));
                }
                break;
            case 7:
                x = x - (diagonal / 2 - width / 2) + (int) (offsetX * GameContext.scale);
                y = y + height + (int) (offsetY * GameContext.scale);
                step.worker.setOffsets(x, y, 0, -10);
                if (tipSize != null) {
                    step.showTip(text, tipSize,
                            arrowWidth / 2 - tipSize.getWidth() / 2 + x + (int) (8.0F * GameContext.scale),
                            y + arrowHeight + (int) (10.0F * GameContext.scale));
                }
                break;
            default:
                break;
        }
        // Direction 0 uses the bitmap as loaded. Other directions are rotated once and stored in
        // the bitmap cache under "down" plus the direction, so later arrows with that direction
        // reuse the cached bitmap.
        if (direction != 0) {
            Bitmap cached = step.app.getBitmapCache().getBitmap("down" + direction);
            if (cached == null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(45.0F * direction);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, arrowWidth, arrowHeight, matrix, true);
                step.app.getBitmapCache().putBitmap("down" + direction, bitmap);
            } else {
                bitmap = cached;
            }
        }
        step.arrowView = new ImageView(step.app.getContext());
        step.arrowView.setBackgroundDrawable(new BitmapDrawable(step.app.getResources(), bitmap));
        // When the subclass reports the wrong screen, the overlay is hidden instead of showing an
        // arrow.
        if (!step.shouldShow()) {
            step.hideGuide();
        } else {
            step.guideWindow.addView(step.arrowView, new AbsoluteLayout.LayoutParams(-2, -2, x, y));
            // Tag TRUE makes the first Worker run move the arrow to its offset position. waiting =
            // true keeps the Worker rescheduling itself until a click clears it.
            step.arrowView.setTag(Boolean.TRUE);
            step.waiting = true;
            step.guideWindow.postDelayed(step.worker, 500L);
        }
    }

    protected static void clearState() {
    }

    protected static boolean isBlocked() {
        return false;
    }

    protected static void reset() {
    }

    protected abstract void buildStep();

    /**
     * Searches the activity's current panel, so it only finds views on the screen that is showing
     * when called.
     */
    protected final View findTargetView(int id) {
        return app.getCurrentPanel().findView(id);
    }

    protected abstract View getTargetView();

    /**
     * Subclasses attach this to the view to be clicked. There is one listener per step, so its
     * once-only flag covers every view it is attached to.
     */
    protected final View.OnClickListener getClickListener() {
        return selClickListener;
    }

    protected final boolean isTipVisible() {
        return ViewUtil.isVisible(guideWindow);
    }

    protected abstract BaseStep nextStep();

    /**
     * Returns null when the entry cannot be built, so loadHeroTip still shows the tip text, just
     * without a card or name.
     */
    private static BaseEntry loadHero(int sid) {
        try {
            return new BaseEntry(0, sid, 1);
        } catch (GameException e) {
            return null;
        }
    }

    protected final View loadHeroTip(int sid, String tip) {
        View root = app.inflate(R.layout.guider_hero_tip);
        BaseEntry hero = loadHero(sid);
        if (hero != null) {
            ViewBinder.bindCard(root.findViewById(R.id.iconLayout), hero);
            ViewUtil.setText(root.findViewById(R.id.heroName), hero.getTitle() + hero.getName());
        }
        ViewUtil.setText(root.findViewById(R.id.tipText), tip);
        // The inflated layout must have a background, because its intrinsic size centres the tip.
        // For example, a 400 by 200 background on an 800 by 480 screen is placed at (200, 140).
        int bgWidth = root.getBackground().getIntrinsicWidth();
        int bgHeight = root.getBackground().getIntrinsicHeight();
        guideWindow.addView(root, new AbsoluteLayout.LayoutParams(
                -2, -2, (GameContext.screenWidth - bgWidth) / 2, (GameContext.screenHeight - bgHeight) / 2));
        // Gives the reader one second before a click can finish the step.
        delay = 1000;
        return root;
    }

    protected final ImageView captureView(View view) {
        // The view must already be laid out with a non-zero size, since Bitmap.createBitmap
        // rejects zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setDensity(GameContext.densityDpi);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        selectedView = new ImageView(app.getContext());
        selectedView.setImageDrawable(new BitmapDrawable(app.getResources(), bitmap));
        selectedView.setBackgroundDrawable(app.getDrawable(R.drawable.guide_sel_bg));
        // The 20 pixel padding on each side frames the snapshot with the selection background. The
        // -20 on the position below offsets that padding, so a view at (100, 200) is copied at
        // (80, 180) and the image sits exactly over the original.
        selectedView.setPadding(20, 20, 20, 20);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // A snapshot whose padded width reaches the screen width gets that width explicitly, view
        // width plus 40; a narrower one wraps its content (-2).
        int width = (view.getWidth() + 40) >= GameContext.screenWidth ? (view.getWidth() + 40) : -2;
        guideWindow.addView(selectedView, new AbsoluteLayout.LayoutParams(width, -2, location[0] - 20, location[1] - 20));
        // Recorded so that clearWindow can recycle the bitmap when the step ends.
        snapshotView = selectedView;
        return selectedView;
    }

    protected final void setDelay(int delay) {
        this.delay = delay;
    }

    protected boolean shouldShow() {
        return true;
    }

    protected void onPrepare() {
    }

    protected final void showArrow(int x, int y, int width, int height, int direction, int offsetX, int offsetY,
                                   String text) {
        // Posts to the handler instead of drawing at once, so StepDrawTask runs only after the
        // current message on that thread has finished.
        this.handler.post(new StepDrawTask(this, x, y, width, height, direction, offsetX, offsetY, text));
    }

    protected final void postTip(View target, int anchor, String text) {
        this.handler.post(new StepLocationTask(this, target, anchor, text));
    }

    protected abstract void onComplete();

    protected void applyOverlay() {
        guideWindow.setBackgroundColor(GameContext.getInstance().getResources().getColor(R.color.half_black));
    }

    /**
     * The Worker calls this while waiting is true, which gives one arrow swap every 500 ms.
     */
    protected final void scheduleHide() {
        guideWindow.postDelayed(worker, 500);
    }

    final void showTip(String text, TextMeasure size, int x, int y) {
        ViewUtil.setText(tipView, text);
        // Texts longer than 10 characters are left-aligned and shorter ones centred; the label
        // width comes from the TextMeasure.
        if (text.length() > 10)
            tipView.setGravity(Gravity.LEFT);
        else
            tipView.setGravity(Gravity.CENTER_HORIZONTAL);
        guideWindow.addView(tipView, new AbsoluteLayout.LayoutParams(size.getWidth(), -2, x, y));
    }

    public void run() {
        handler.post(new StepStarter(this));
    }

    /**
     * Called after onComplete. A null next step ends the guide by hiding the overlay; otherwise
     * the next step's run posts its start.
     */
    protected final void advance() {
        BaseStep next = nextStep();
        if (next == null)
            hideGuide();
        else
            next.run();
    }

    protected void hideGuide() {
        if (guideWindow.getChildCount() > 0) {
            guideWindow.removeAllViews();
        }

        // Puts back a translucent black background (alpha 0x77) in place of any colour a step set,
        // then hides the window.
        guideWindow.setBackgroundColor(0x77000000);
        ViewUtil.hide(guideWindow);
    }
}
