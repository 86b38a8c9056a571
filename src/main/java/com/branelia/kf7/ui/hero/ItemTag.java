package com.branelia.kf7.ui.hero;

import java.util.List;

/**
 * The skills behind a side's skill icons on the combat screen: the hero's skills (primary), his
 * items (secondary) and the lord's skill id (position, -1 for none).
 */
final class ItemTag {
	final RechargePanel panel;
	List primaryItems;
	List secondaryItems;
	int position = -1;

	ItemTag(RechargePanel panel) {
		this.panel = panel;
	}
}
