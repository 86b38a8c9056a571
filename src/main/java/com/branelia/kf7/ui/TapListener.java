/*
 * Callback for taps; FiefLayoutView maps x and y onto placements to pick a fief.
 */
package com.branelia.kf7.ui;

public interface TapListener {
    void onTap(float x, float y);
}
