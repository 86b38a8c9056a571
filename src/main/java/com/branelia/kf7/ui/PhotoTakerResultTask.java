/*
 * Runnable returning a result code and index to a PhotoTaker: -1 may reset the selection and
 * notify the callback, 0 is ignored, and other codes show an alert.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

final class PhotoTakerResultTask implements Runnable {
    final PhotoTaker owner;
    final int resultCode;
    final int index;

    PhotoTakerResultTask(PhotoTaker owner, int resultCode, int index) {
        super();
        this.owner = owner;
        this.resultCode = resultCode;
        this.index = index;
    }

    @Override
    public final void run() {
        if (this.resultCode == -1) {
            // Acts only when the index is no longer current or the owner is busy; for example,
            // index 2 with currentIndex 2 and a non-busy owner does nothing.
            if (this.index != owner.currentIndex || owner.isBusy()) {
                if (index == owner.selectedIndex) {
                    PhotoTaker.resetSelection(this.owner);
                }
                if (owner.callback != null) {
                    owner.callback.onResult();
                }
            }
        } else if (this.resultCode != 0) {
            GameContext.getInstance().alert(
                    GameContext.getInstance().getString(R.string.PhotoTaker_onReturn));
        }
    }
}
