/*
 * Defers reading a CsvPropLoader file until find or getGroup first needs it, while load only
 * clears the map and the flag. A failed read posts a LoadErrorTask alert and leaves the flag
 * false, so the next access tries the file again and may post another alert.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;

import java.util.HashMap;
import java.util.List;

public abstract class LazyCsvLoader extends CsvPropLoader {

	private boolean loaded = false;

	@Override
	public Object find(long key1, long key2) {
		ensureLoaded();
		return super.find(key1, key2);
	}

	@Override
	public final List getGroup(long key) {
		ensureLoaded();
		return super.getGroup(key);
	}

	public final void ensureLoaded() {
		if (loaded)
			return;
		try {
			super.load();
			loaded = true;
		} catch (GameException e) {
			String msg = e.getMessage();
			GameContext.getInstance().post(new LoadErrorTask(this, msg));
		}
	}

	// Only resets the table; the file is read on first access by ensureLoaded()
	public final synchronized void load() {
		dataMap = new HashMap();
		loaded = false;
	}
}
