/*
 * Holds one book-to-item row (its own id, the book's id and the held item's id), each filled in
 * through a setter.
 */
package com.branelia.kf7.model;

/**
 * An item that a book holds (book_prop.csv).
 */
public final class BookProp {
	private int id;
	private int bookId;
	private int propId;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public final void setPropId(int propId) {
		this.propId = propId;
	}
}
