/*
 * Parses book_prop.csv rows of id, book id and prop id into BookProp objects keyed by the first
 * column.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.BookProp;
import com.branelia.kf7.util.ArmyText;

public final class BookPropTable extends CsvPropTable {
	/**
	 * This field is public and not final; getFileName returns its value at call time.
	 */
	public static String fileName = "book_prop.csv";

	@Override
	public final Object parseRow(final String line) {
		final BookProp a = new BookProp();
		final StringBuilder sb = new StringBuilder(line);
		a.setId(ArmyText.readInt(sb));
		a.setBookId(ArmyText.readInt(sb));
		a.setPropId(ArmyText.readInt(sb));
		return a;
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	@Override
	public final Object getKey(Object obj) {
		BookProp a = (BookProp) obj;
		return a.getId();
	}
}
