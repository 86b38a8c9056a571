package com.branelia.kf7.ui.alert;

import com.branelia.kf7.model.Hero;

/**
 * An application to the player's guild as the reply dialog (ApplyReplyDialog) shows it: the
 * applicant, a rank and the words that tell it.
 */
public abstract class BaseApplyEntry {
	protected abstract Hero getMember();

	protected abstract int getRank();

	protected abstract String getDescription();
}
