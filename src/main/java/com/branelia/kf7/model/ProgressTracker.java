/*
 * Tracks progress against an ArmItem's count and reports how much of that count remains. Progress
 * starts at the count and is capped at it. The count is re-read from the source on every call
 * rather than stored.
 */
package com.branelia.kf7.model;

public final class ProgressTracker {

    private ArmItem source;
    private int progress = 0;
    private boolean enabled;


    public ProgressTracker(ArmItem source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
        // Starts full, so getRemaining returns 0 until setProgress lowers the progress.
        this.progress = source.getCount();
    }


    public final ArmItem getSource() {
        return this.source;
    }

    /**
     * Caps only from above: with count 5, setProgress(8) stores 5, while lower values, including
     * negatives, are kept as given.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > this.source.getCount()) {
            this.progress = this.source.getCount();
        }

    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * Floored at 0: count 5 and progress 2 give 3.
     */
    public final int getRemaining() {
        int result = this.source.getCount() - this.progress;
        if (result < 0) {
            result = 0;
        }

        return result;
    }
}
