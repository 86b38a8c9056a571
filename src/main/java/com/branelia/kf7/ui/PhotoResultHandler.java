/*
 * Handles the picker result on the avatar view's thread. -1 (Activity.RESULT_OK) may save the crop
 * and run the callback, 0 (RESULT_CANCELED) does nothing, and any other code shows an error toast.
 */
package com.branelia.kf7.ui;

import android.content.Intent;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

final class PhotoResultHandler implements Runnable {

	final AvatarPicker owner;
	final int resultCode;
	final int requestCode;
	final Intent data;

	PhotoResultHandler(AvatarPicker avatarPicker, int resultCode, int requestCode, Intent intent) {
		this.owner = avatarPicker;
		this.resultCode = resultCode;
		this.requestCode = requestCode;
		this.data = intent;
	}

	public final void run() {
		switch (resultCode) {
			case -1:
				// The OK case continues only when the request code differs from the pending
				// request or the picker is busy. The save happens only for the picker's own
				// request code, while the callback runs either way.
				if (requestCode != owner.pendingRequest
						|| owner.isBusy()) {
					if (requestCode == owner.requestCode) {
						AvatarPicker.saveCroppedPhoto(owner, data);
					}
					
					if (owner.callback != null)
						owner.callback.invoke();
					return;
				} else {
					return;
				}
			case 0:
				return;
			default:
				GameContext.getInstance().showToast(GameContext.getInstance().getString(R.string.MotoPhotoTaker_onReturn));
				return;
		}
	}
}
