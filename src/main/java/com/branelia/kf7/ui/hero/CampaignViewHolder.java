/*
 * Holds one campaign row's views and its StageProgress item, tied to the CampaignListAdapter
 * passed in; it has no behaviour of its own.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.model.StageProgress;

final class CampaignViewHolder {
	StageProgress item;
	ImageView completeImg;
	ImageView icon;
	TextView complete;
	TextView name;
	TextView desc;
	ViewGroup diffFrame;
	View clear;
	final CampaignListAdapter adapter;

	CampaignViewHolder(CampaignListAdapter adapter) {
		this.adapter = adapter;
	}
}
