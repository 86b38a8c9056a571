/*
 * Plain holder grouping a name label, icon and frame images, and a CampaignType entry with its
 * RebirthSlotOwner; it has no behaviour.
 */
package com.branelia.kf7.ui.hero;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.model.CampaignType;

final class RebirthSlotHolder {

	final RebirthSlotOwner owner;
	TextView nameView;
	ImageView iconView;
	ImageView frameView;

	CampaignType item;

	RebirthSlotHolder(RebirthSlotOwner owner) {
		this.owner = owner;
	}

}
