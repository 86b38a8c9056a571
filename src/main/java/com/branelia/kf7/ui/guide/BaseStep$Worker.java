/*
 * Makes a guide arrow pulse. Each run swaps the arrow between its base position and a position
 * shifted by dx, dy scaled by GameContext.scale, and the arrow's Boolean tag records which
 * position comes next. While the owner is waiting, the Worker reposts itself through scheduleHide
 * every 500 ms. Once waiting is cleared, the next run removes the arrow.
 */
package com.branelia.kf7.ui.guide;

import com.branelia.kf7.core.GameContext;

public class BaseStep$Worker implements Runnable{

    protected BaseStep$Worker(BaseStep basestep) {
        super();
        owner = basestep;
    }

    private int x;
    private int y;
    private int dx;
    private int dy;
    
    /**
     * drawArrow sets these before the first post. x and y are pixels; dx and dy are unscaled
     * units.
     */
    public final void setOffsets(int x,int y,int dx,int dy){
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
    }

    // moves the arrow back and forth between its two positions
    @Override
    public void run() {
        // Returns quietly when the arrow is gone or no longer in the guide window, and this also
        // ends the repost loop.
        if(owner.arrowView == null || owner.guideWindow.indexOfChild(owner.arrowView)==-1)
            return;
        if((Boolean)owner.arrowView.getTag()){
            owner.arrowView.setTag(Boolean.valueOf(false));
            android.widget.AbsoluteLayout.LayoutParams layoutparams = (android.widget.AbsoluteLayout.LayoutParams)owner.arrowView.getLayoutParams();
            // With scale 1.5 and dx 10 the arrow moves 15 pixels.
            layoutparams.x = x + (int)(dx*GameContext.scale);
            layoutparams.y = y + (int)(dy*GameContext.scale);
            owner.arrowView.setLayoutParams(layoutparams);
        }else{
            owner.arrowView.setTag(Boolean.valueOf(true));
            android.widget.AbsoluteLayout.LayoutParams layoutparams1 = (android.widget.AbsoluteLayout.LayoutParams)owner.arrowView.getLayoutParams();
            layoutparams1.x = x;
            layoutparams1.y = y;
            owner.arrowView.setLayoutParams(layoutparams1);
        }
        if(owner.waiting){
            owner.scheduleHide();
            return;
        }
        if(owner.arrowView!=null)
        {
            owner.guideWindow.removeView(owner.arrowView);
            return;
        }
    }
    
    final BaseStep owner;
}
