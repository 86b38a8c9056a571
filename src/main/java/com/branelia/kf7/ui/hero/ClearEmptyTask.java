/*
 * Invoker task that runs silently, with no loading indicator, messages or success action. It
 * prunes the hero's building events in the session file store and then saves the store.
 */
package com.branelia.kf7.ui.hero;

import java.util.Iterator;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.BuildingEvent;

final class ClearEmptyTask extends Invoker {
	final TerritoryPanel owner;

	private ClearEmptyTask(final TerritoryPanel owner) {
		this.owner = owner;
	}

	ClearEmptyTask(final TerritoryPanel owner, final byte unused) {
		this(owner);
	}

	@Override
	protected final void hideLoading() {
	}

	@Override
	protected final void onSuccess() {
	}

	@Override
	protected final String getFailMessage() {
		return null;
	}

	@Override
	protected final String getLoadingMessage() {
		return null;
	}

	@Override
	protected final void showLoading() {
	}

	@Override
	protected final void run() {
		// When there is no file store, the task does nothing.
		if (GameSession.fileStore != null) {
			Iterator<BuildingEvent> it = GameSession.fileStore.getList(
					owner.hero.getId()).iterator();
			while (it.hasNext()) {
				BuildingEvent be = it.next();
				String tag = be.getTag();
				// Events whose tag is null or blank are kept. Each event with a non-blank tag is
				// removed through the iterator.
				if (tag == null || tag.trim().length() == 0) {
					continue;
				}
				it.remove();
			}
			GameSession.fileStore.save();
		}
	}
}
