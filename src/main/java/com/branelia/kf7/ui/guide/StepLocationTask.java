/*
 * Runnable that reads the view's position in its window and its size only when it runs, not when
 * it is built, then asks the step to show an arrow there; its offsets are always 0.
 */
package com.branelia.kf7.ui.guide;

import android.view.View;

final class StepLocationTask implements Runnable {
    final BaseStep step;
    final View view;
    final int index;
    final int offsetX, offsetY;
    final String text;

    StepLocationTask(BaseStep step, View view, int index, String text) {
        this.step = step;
        this.view = view;
        this.index = index;
        this.offsetX = this.offsetY = 0;
        this.text = text;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x=location[0],y=location[1];
        step.showArrow(x, y, view.getWidth(), view.getHeight(), index, offsetX,
                offsetY, text);
    }
}
