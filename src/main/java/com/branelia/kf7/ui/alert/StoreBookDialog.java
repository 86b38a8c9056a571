package com.branelia.kf7.ui.alert;

import com.branelia.kf7.model.ItemAction;

/**
 * Details of the item a book converts into: its name as the title and its description (the
 * icon-text column, as the book list shows it), with one close button.
 */
public final class StoreBookDialog {
	private ItemAction book;

	public StoreBookDialog(ItemAction book) {
		this.book = book;
	}

	public void show() {
		new AlertCustomDialog(book.getName(), false, book.getDescription(), "", null, "", null, "关闭",
				true).show();
	}
}
