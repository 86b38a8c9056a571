/*
 * Callback for horizontal drags; FiefLayoutView adds moveX to its background offset.
 */
package com.branelia.kf7.ui;

public interface DragListener {
    void onDrag(float moveX);
}
