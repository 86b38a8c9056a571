/*
 * Copies a label taken from the target view's tag to the clipboard, then closes the
 * ChooseActionAlert.
 */
package com.branelia.kf7.ui.alert;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.model.UpgradeOption;

final class CopyClickListener implements View.OnClickListener{
	ChooseActionAlert parent;
	View view;

	CopyClickListener(ChooseActionAlert parent, View view){
		this.parent = parent;
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		Object tag = this.view.getTag();
		// With no tag nothing happens and the dialog stays open. A tag that is neither
		// BuildingEvent nor UpgradeOption closes the dialog without copying.
		if(tag!=null){
			ClipboardManager clip = (ClipboardManager)this.parent.engine.getSystemService(Context.CLIPBOARD_SERVICE);
			if(tag instanceof BuildingEvent){
				clip.setText(((BuildingEvent)tag).getLabel());
			}else if(tag instanceof UpgradeOption){
				clip.setText(((UpgradeOption)tag).getTitle());
			}
			this.parent.dismiss();
		}
	}
}
