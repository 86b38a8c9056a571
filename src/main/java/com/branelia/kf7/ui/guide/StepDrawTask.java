/*
 * Runnable that stores an arrow's rectangle, index, offsets and text and, when run, passes them
 * unchanged to BaseStep.drawArrow, so a drawing call can be queued and performed later with
 * exactly these arguments.
 */
package com.branelia.kf7.ui.guide;

final class StepDrawTask implements Runnable {
    final BaseStep step;
    final int x, y, width, height;
    final int index;
    final int offsetX, offsetY;
    final String text;

    StepDrawTask(BaseStep step, int x, int y, int width, int height, int index,
                 int offsetX, int offsetY, String text) {
        this.step = step;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.index = index;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.text = text;
    }

    @Override
    public void run() {
        BaseStep.drawArrow(step, x, y, width, height, index, offsetX,
                offsetY, text);
    }
}
