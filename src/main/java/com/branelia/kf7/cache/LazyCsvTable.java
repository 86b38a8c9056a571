package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;

import java.util.HashMap;

public abstract class LazyCsvTable extends CsvPropTable {

	private boolean loaded = false;

	/**
	 * Same retry rule as LazyCsvLoader: a failed load leaves loaded false and is tried again on
	 * the next access.
	 */
	public final void ensureLoaded() {
		if (loaded)
			return;
		try {
			super.load();
			loaded = true;
		} catch (GameException e) {
			String msg = e.getMessage();
			GameContext.getInstance().post(new TableErrorTask(this, msg));
		}
	}

	// Only resets the table; the file is read on first access by ensureLoaded()
	public final synchronized void load() {
		dataMap = new HashMap();
		loaded = false;
	}

	public final Object get(Object key) throws GameException {

		ensureLoaded();
		return super.get(key);
	}

	/**
	 * Loads the file first, as get() does.
	 */
	@Override
	public final boolean contains(Object key) {
		ensureLoaded();
		return super.contains(key);
	}

	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Every read path goes through here or get(), so the file is loaded before dataMap is used.
	 */
	protected final HashMap getEntries() {
		ensureLoaded();
		return dataMap;
	}
}
