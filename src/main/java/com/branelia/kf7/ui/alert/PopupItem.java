/*
 * Holds one entry that belongs to a PopupListDialog: a title, a subtitle, a type, a key, a
 * callback and the dismissOnTouch flag. Every field except owner can be changed after
 * construction.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class PopupItem {
	final PopupListDialog owner;
	String title;
	String subtitle;
	int type;
	String key;
	Callback callback;
	boolean dismissOnTouch;

	public PopupItem(PopupListDialog owner, String title, String subtitle, int type, String key,
			Callback callback, boolean dismissOnTouch) {
		this.owner = owner;
		this.title = title;
		this.subtitle = subtitle;
		this.type = type;
		this.key = key;
		this.callback = callback;
		this.dismissOnTouch = dismissOnTouch;
	}
}
