/*
 * Shows a reward: it may play the sell sound, lists the reward's items in a dialog when it has a
 * title, and refreshes the engine for any non-null reward.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.ItemListDialog;

/**
 * Shows the result of a reply (GameActivity.showResult): what it gives, under its title.
 */
public final class ItemSellPanel extends ScreenBase {
	
	protected final void init() {
	}
	
	public final void showSellResult(Reward3 r, boolean playSound, boolean fromBag) {
		if (r == null) return;
		
		// The sound plays only when the reward has a nonzero sound id and playSound is set.
		if (r.getSoundId() != 0 && playSound)
			SoundPlayer.play(R.raw.sfx_sell);
		
		// 详情
		Callback callback = null;
		// The detail callback exists only for rewards that have callbacks and were opened from the
		// bag. With no title it runs directly; otherwise it is passed to the dialog.
		if (r.getCallbackCount() > 0 && fromBag) {
			callback = new RewardDetailCallback(this, r);
		}
		
		// 提示
		String title = r.getTitle();
		if (title != null && title.trim().length() != 0) {
			new ItemListDialog().showItems(r.getTitle(), r.build(), callback, playSound);
		} else if (r.getCallbackCount() > 0 && callback != null) {
			callback.invoke();
		}
		
		engine.refresh();
	}

}
