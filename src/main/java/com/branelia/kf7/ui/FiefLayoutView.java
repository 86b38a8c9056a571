/*
 * Shows a fief's buildings over a wide castle background that the user drags sideways, maps taps
 * to buildings and plays a highlight effect on one of them. setFiefs builds one child view per
 * slot that has a placement in placementCache and tags it with its holder. onTap, centerOn,
 * showFiefEffect and getFiefRect read the same placements, scaled by GameContext.scale and shifted
 * by the background's current x and y. Every horizontal move goes through clampAndApply, so the
 * background never leaves the screen. The effect is a timed chain: a pulse on lightView at once,
 * FiefEffectStarter at 200 ms and EffectEndRunnable at 900 ms.
 */
package com.branelia.kf7.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.Placement;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.ScaledIconTask;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;

public final class FiefLayoutView implements TapListener, DragListener {

	/**
	 * Loaded once when the class initialises; its width and height set the drag bounds and the
	 * background's size and start position.
	 */
	public static Bitmap castleBackground = GameContext.getInstance().loadBitmap("castle_bg.jpg");
    private AbsoluteLayout bgLayout;
    View lightView;
	View blinkView;
    /**
     * Holds the screen height, used to align the background's bottom edge with the bottom of the
     * screen.
     */
    private int topMargin;
    private int screenWidth;
    /**
     * maxX and minX bound the background's x: 0 puts its left edge at the screen's left, and minX
     * puts its right edge at the screen's right.
     */
    private int maxX;
    private int minX;
    private CityInfo fiefList;
    /**
     * True while the gray filter is applied; setFiefs then picks ScaledIconTask for icons instead
     * of StringIconTask.
     */
    private boolean active = false;
    private FiefSelectListener selectListener;
    /**
     * When false, no animations are prebuilt and setFiefs adds no level badge.
     */
    private boolean listener;
    private Animation pulseAnim;
    private Animation slideAnim;

    public FiefLayoutView(DragLayout dragLayout, FiefSelectListener selectListener, boolean listener) {
        this.listener = listener;
        this.selectListener = selectListener;
        this.bgLayout = (AbsoluteLayout) dragLayout.findViewById(R.id.bg);
        this.bgLayout.setBackgroundDrawable(new BitmapDrawable(GameContext
    			.getInstance().getResources(), castleBackground));
        this.lightView = dragLayout.findViewById(R.id.light);
        this.blinkView = dragLayout.findViewById(R.id.blink);
        dragLayout.setOnClick(this);
        dragLayout.setOnMove(this);
        this.topMargin = GameContext.screenHeight;
        this.screenWidth = GameContext.screenWidth;
        // Example: a 1600-pixel background on a 480-pixel screen gives minX -1120.
        this.minX = -castleBackground.getWidth() + this.screenWidth;
        this.maxX = 0;
        AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) this.bgLayout.getLayoutParams();
        p.height = castleBackground.getHeight();
        p.width = castleBackground.getWidth();
        // Negative y so the bottom of the background meets the bottom of the screen: a background
        // 900 tall on an 800 screen gives -100.
        p.y = -castleBackground.getHeight() + this.topMargin;
        this.bgLayout.setLayoutParams(p);
        AbsoluteLayout.LayoutParams p2 = (AbsoluteLayout.LayoutParams) this.bgLayout.getLayoutParams();
        // Starts horizontally centred: 1600 wide on a 480 screen gives -800 + 240 = -560, which is
        // inside the bounds.
        p2.x = -castleBackground.getWidth() / 2 + this.screenWidth / 2;
        this.clampAndApply(p2);
        // Builds both cached animations up front, so the first effect does not have to create
        // them.
        if (listener) {
            this.getPulseAnimation();
            this.getSlideAnimation();
        }
    }

    /**
     * Fade-in over 400 ms, used by FiefEffectStarter on the highlighted fief's view; each call
     * returns a new instance.
     */
    static Animation getAlphaInAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration((long) 400);
        return alpha;
    }

    /**
     * Returns bh if it has a placement whose area contains (x, y) and that outranks the current
     * topmost; otherwise it keeps topmost. The comparison is strictly greater, so between equal
     * ranks the earlier slot wins. Slots without a placement, or whose lookup throws, are skipped.
     * Example: topmost of rank 2 and bh of rank 5 covering the point gives bh.
     */
    private static BuildingHolder pickTopmost(
            BuildingHolder topmost, BuildingHolder bh, int x, int y) {
        if (!CacheMgr.placementCache.contains(Integer
                .valueOf(bh.getBuilding().getId()))) {
            return topmost;
        }
        try {
            Placement p = (Placement) CacheMgr.placementCache
                    .get(bh.getBuilding().getId());
            if (p.getArea().contains(x, y)
                    && (topmost == null
                    || topmost != null
                    && ((Placement) CacheMgr.placementCache
                    .get(topmost.getBuilding().getId()))
                    .getRank() < p.getRank())) {
                topmost = bh;
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
        return topmost;
    }

    /**
     * Pins lp.x into [minX, maxX] and applies it, passing y through unchanged. Example: with minX
     * -1120, a drag to -1200 stops at -1120.
     */
    private void clampAndApply(AbsoluteLayout.LayoutParams lp) {
        if (lp.x > this.maxX) {
            lp.x = this.maxX;
        } else if (lp.x < this.minX) {
            lp.x = this.minX;
        }
        this.bgLayout.setLayoutParams(lp);
    }

    /**
     * Built once and reused. It scales from double size to normal over 600 ms while spinning three
     * full turns over 900 ms, and it fades out from 600 to 900 ms, so it ends as EffectEndRunnable
     * runs.
     */
    private Animation getPulseAnimation() {
        if (this.pulseAnim == null) {
        	ScaleAnimation sa = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F,
	        			Animation.RELATIVE_TO_SELF, 0.5F,
	        			Animation.RELATIVE_TO_SELF, 0.5F);

            sa.setDuration((long) 600);

            RotateAnimation ra = new RotateAnimation(0.0F, 1080.0F,
            			Animation.RELATIVE_TO_SELF, 0.5F,
            			Animation.RELATIVE_TO_SELF, 0.5F);
            ra.setDuration((long) 900);

            AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
            alpha.setStartOffset((long) 600);
            alpha.setDuration((long) 300);

            AnimationSet as = new AnimationSet(true);
            as.addAnimation(sa);
            as.addAnimation(ra);
            as.addAnimation(alpha);
            this.pulseAnim = as;
        }
        return this.pulseAnim;
    }

    /**
     * Built once: moves the view up by 400 pixels times the scale over 700 ms and, through
     * fill-after, holds it there. Started at 200 ms, it finishes at 900 ms with the rest of the
     * effect.
     */
    final Animation getSlideAnimation() {
        if (this.slideAnim == null) {
            TranslateAnimation ta = new TranslateAnimation(0.0F,
            			0.0F, 0.0F,
            			-400.0F
            			* GameContext.scale);
            ta.setDuration((long) 700);
            this.slideAnim = ta;
            this.slideAnim.setFillAfter(true);
        }
        return this.slideAnim;
    }

    @Override
    public final void onDrag(float moveX) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.bgLayout
                .getLayoutParams();
        // moveX is added to the current offset and truncated to int, so positive values move the
        // background right.
        lp.x = (int) ((float) lp.x + moveX);
        this.clampAndApply(lp);
    }

    @Override
    public final void onTap(float x, float y) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.bgLayout
                .getLayoutParams();
        BuildingHolder topmost = null;
        // Converts the tap from screen space to unscaled placement space by removing the
        // background offset and then dividing by the scale. Example: x 300, lp.x -560 and scale 2
        // give (300 + 560) / 2 = 430.
        int centerX = (int) ((x - (float) lp.x)
                / GameContext.scale);
        int centerY = (int) ((y - (float) lp.y)
                / GameContext.scale);
        // Reads fiefList, so setFiefs must have run before taps arrive.
        Iterator<BuildingHolder> iter = this.fiefList.getSlots()
                .iterator();
        while (iter.hasNext()) {
            topmost = pickTopmost(topmost, iter
                    .next(), centerX, centerY);
        }
        // A tap outside every placed area selects nothing.
        if (topmost != null && this.selectListener != null) {
            this.selectListener.onFiefSelected(topmost);
        }
    }

    /**
     * Scrolls so the centre of the fief's placement area sits at the screen's horizontal middle,
     * within the drag bounds; an id with no placement leaves the view unchanged.
     */
    public final void centerOn(int fief) {
    	Placement p;
        try {
            p = (Placement) CacheMgr.placementCache
                    .get(fief);
        } catch (GameException e) {
            return;
        }
        // Centre in scaled pixels, with each part truncated separately. Example: left 500, width
        // 100 and scale 1 give 550, so on a 480 screen lp.x becomes 240 - 550 = -310.
        int x = (int) (p.getArea().left * GameContext.scale)
                + (int) (p.getArea().width() * GameContext.scale / 2.0F);
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.bgLayout
                .getLayoutParams();
        lp.x = this.screenWidth / 2 - x;
        this.clampAndApply(lp);
    }

    /**
     * Centres the fief, then pulses lightView and later blinkView over the view that setFiefs
     * tagged with bh. If bh has no placement or no child carries its tag, nothing is animated and
     * callback is never invoked.
     */
    public final void showFiefEffect(BuildingHolder bh, final Callback callback) {
        if (!CacheMgr.placementCache.contains(Integer
                .valueOf(bh.getBuilding().getId()))) {
            return;
        }
        this.centerOn(bh.getBuilding().getId());
        View vg = null;
        int i = 0;
        // Finds the child whose tag equals bh, as set by setFiefs.
        while (true) {
            if (i >= this.bgLayout.getChildCount()) {
                break;
            }
            if (bh.equals(this.bgLayout.getChildAt(i).getTag())) {
                vg = this.bgLayout.getChildAt(i);
                break;
            }
            i++;
        }
        if (vg != null) {
            ViewUtil.reset(vg);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) vg
                    .getLayoutParams();

            int resX, resY;
            // Children with a background use the drawable's intrinsic size; otherwise the layout
            // width and height are used, which setFiefs sets explicitly for area children. In both
            // cases the light's top-left is placed so that its centre matches the child's centre.
            if (vg.getBackground() != null) {
                // Example: lp.x 100, child width 80 and light width 40 give 100 + 40 - 20 = 120.
                resX =
                        lp.x
                                + vg.getBackground().getIntrinsicWidth() / 2
                                - this.lightView.getBackground().getIntrinsicWidth() / 2;
                resY =
                        lp.y
                                + vg.getBackground().getIntrinsicHeight() / 2
                                - this.lightView.getBackground().getIntrinsicHeight() / 2;
            } else {
                resX =
                        lp.x + lp.width / 2
                                - this.lightView.getBackground().getIntrinsicWidth() / 2;
                resY =
                        lp.y + lp.height / 2
                                - this.lightView.getBackground().getIntrinsicHeight() / 2;
            }

            // The child's position is relative to the background, so the background's offset is
            // added to put lightView where the child appears: 120 + (-310) gives -190.
            resX += ((AbsoluteLayout.LayoutParams) this.bgLayout
                    .getLayoutParams()).x;
            resY += ((AbsoluteLayout.LayoutParams) this.bgLayout
                    .getLayoutParams()).y;
            AbsoluteLayout.LayoutParams lightLp = (AbsoluteLayout.LayoutParams) this.lightView.getLayoutParams();
            lightLp.x = resX;
            lightLp.y = resY;
            lightLp.width = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
            lightLp.height = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
            this.lightView.setLayoutParams(lightLp);

            // Same centring for blinkView, using the size of its own drawable.
            if (vg.getBackground() != null) {
                resX = lp.x + vg.getBackground().getIntrinsicWidth() / 2
                        - this.blinkView.getBackground().getIntrinsicWidth() / 2;
                resY = lp.y + vg.getBackground().getIntrinsicHeight() / 2
                        - this.blinkView.getBackground().getIntrinsicHeight() / 2;
            } else {
                resX = lp.x + lp.width / 2
                        - this.blinkView.getBackground().getIntrinsicWidth() / 2;
                resY = lp.y + lp.height / 2
                        - this.blinkView.getBackground().getIntrinsicHeight() / 2;
            }

            resX += ((AbsoluteLayout.LayoutParams) this.bgLayout.getLayoutParams()).x;
            resY += ((AbsoluteLayout.LayoutParams) this.bgLayout
                    .getLayoutParams()).y;
            AbsoluteLayout.LayoutParams blinkLp = (AbsoluteLayout.LayoutParams) this.blinkView.getLayoutParams();
            blinkLp.x = resX;
            blinkLp.y = resY;
            blinkLp.width = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
            blinkLp.height = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
            this.blinkView.setLayoutParams(blinkLp);

            // Timeline: the pulse starts now, FiefEffectStarter runs at 200 ms and
            // EffectEndRunnable at 900 ms, which matches the pulse's length and the slide's 200 +
            // 700 ms.
            ViewUtil.show(this.lightView);
            this.lightView.startAnimation(this.getPulseAnimation());
            this.bgLayout.postDelayed(new FiefEffectStarter(this, vg), (long) 200);
            this.bgLayout.postDelayed(new EffectEndRunnable(this, callback),
                    (long) 900);
        }
    }

    /**
     * Keeps b for tap handling and lays out one child per slot that has a placement, reusing
     * children by index so that repeated calls do not grow the layout. A GameException from the
     * cache stops the pass and skips the trailing removal.
     */
    public final void setFiefs(CityInfo b) {
        this.fiefList = b;
        try {
            int c = 0;
            for (int i = 0; i < b.getSlots().size(); i++) {

				BuildingHolder holder = (BuildingHolder) b.getSlots()
						.get(i);

				if (CacheMgr.placementCache.contains(Integer
						.valueOf(holder.getBuilding().getId()))) {
                	ViewGroup vg;
                    final Placement p = (Placement) CacheMgr.placementCache
                            .get(holder.getBuilding().getId());

                    // reuse the existing child view for this slot, or add a new one
                    if (c >= this.bgLayout.getChildCount()) {
                        vg = new FrameLayout(GameContext.getInstance().getContext());
                        this.bgLayout.addView(vg);
                    } else {
                        vg = (ViewGroup) this.bgLayout.getChildAt(c);
                        // Clearing old content first keeps a level badge from being added twice.
                        vg.removeAllViews();
                    }
                    c++;

                    final AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) vg
                    		.getLayoutParams();
                    
                    // Placements with a position show an icon at col and row times the scale; the
                    // rest become an area without a background, sized to the placement rectangle.
                    if (p.hasPosition()) {
                        lp.width = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
                        lp.height = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
                        lp.x = (int) (p.getCol() * GameContext.scale);
                        lp.y = (int) (p.getRow() * GameContext.scale);
                        vg.setLayoutParams(lp);

                        if (active) {
                        	new ScaledIconTask(holder.getBuilding().getIcon(), vg);
                        } else {
                        	new StringIconTask(holder.getBuilding().getIcon(), vg);
                        }
                    } else {
                        lp.width = (int) (p.getArea().width() * GameContext.scale);
                        lp.height = (int) (p.getArea().height() * GameContext.scale);
                        lp.x = (int) (p.getArea().left * GameContext.scale);
                        lp.y = (int) (p.getArea().top * GameContext.scale);
                        vg.setBackgroundDrawable(null);
                        vg.setLayoutParams(lp);
                    }
                    // The tag links the view back to its holder for showFiefEffect.
                    vg.setTag(holder);
                    if (!listener) {
                    	continue;
                    }
                    // A level above 1 overlays a centred res_speed_up image; the cast expects the
                    // child to be a FrameLayout, as the children created above are.
                    if (holder.getBuilding().getLevel() > 1) {
                        ImageView img = new ImageView(GameContext.getInstance().getContext());
                        ViewUtil.setImage(img, Integer.valueOf(R.drawable.res_speed_up));
                        ((FrameLayout) vg).addView(img, new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    }
                }
            }
            // Drops children past the placed slot count. removeViewAt shifts later children down, so
            // the index stays fixed.
            int i = c;
            while (i < this.bgLayout.getChildCount()) {
                this.bgLayout.removeViewAt(i);
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it applies or clears the gray filter on
     * the background and on each existing child, and records the state for setFiefs.
     */
    public final void setActive(boolean active) {
        if (active != this.active) {
            int i;
            if (active) {
                if (this.bgLayout != null) {
                    BitmapUtil.applyGrayFilter(this.bgLayout);
                }
                for (i = 0; i < this.bgLayout.getChildCount(); i++) {
                    BitmapUtil.applyGrayFilter(this.bgLayout
                            .getChildAt(i));
                }
            } else {
                if (this.bgLayout != null) {
                    BitmapUtil.clearFilter(this.bgLayout);
                }
                for (i = 0; i < this.bgLayout.getChildCount(); i++) {
                    BitmapUtil.clearFilter(this.bgLayout
                            .getChildAt(i));
                }
            }
            this.active = active;
        }
    }

    /**
     * Returns the placement area in scaled pixels, shifted by the background's offset, which is
     * where the fief currently appears; an unknown id gives an empty Rect. Example: left 500,
     * scale 2 and lp.x -560 give left 440.
     */
    public final Rect getFiefRect(int fiefId) {
        try {
            Placement p = (Placement) CacheMgr.placementCache
                    .get(fiefId);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.bgLayout
                    .getLayoutParams();
            return new Rect((int) (p.getArea().left * GameContext.scale)
                    + lp.x, (int) (p.getArea().top * GameContext.scale)
                            + lp.y,
                    (int) (p.getArea().right * GameContext.scale)
                            + lp.x, (int) (p.getArea().bottom * GameContext.scale)
                            + lp.y);
        } catch (GameException e) {
            return new Rect();
        }
    }

}
