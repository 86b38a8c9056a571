package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.net.GameServerClient;

import java.util.List;

/**
 * Fetches the fief records that a data update inserted or replaced, with their siege cards, and
 * hands them to the record manager; a failure is only printed.
 */
final class ItemDef implements Runnable {
	final RecordManager owner;
	private final List recordIds;

	ItemDef(RecordManager owner, List recordIds) {
		this.owner = owner;
		this.recordIds = recordIds;
	}

	@Override
	public final void run() {
		try {
			owner.applySync(GameServerClient.getInstance().fetchRecords(recordIds));
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
}
