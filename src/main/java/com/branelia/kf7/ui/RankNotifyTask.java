/*
 * A Runnable that adds an anonymous troop-icon item to the panel, whose text is the rank after
 * "No.": rank 5 reads "No.5".
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.R;
import com.branelia.kf7.proto.UserRankInfo;

/**
 * Adds the player's new rank to the notice feed.
 */
final class RankNotifyTask implements Runnable {
	final MessageNotifyPanel owner;
	final UserRankInfo rank;

	RankNotifyTask(MessageNotifyPanel owner, UserRankInfo rank) {
		this.owner = owner;
		this.rank = rank;
	}

	public final void run() {
		owner.addItem(new NotifyItem(owner, R.drawable.notify_troop) {
			String getText() {
				return "No." + rank.getRank();
			}
		});
	}
}
