/*
 * Caches the views of one campaign row. getView sets item on every bind, bindView reads it, and
 * selectNextCampaign matches rows by its battle id.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.model.CampaignEntry;

final class CampaignItemHolder {
	public View background;
	public View icon;
	public TextView nameView;
	public Button fightButton;
	public TextView reasonView;
	public ViewGroup detailFrame;
	public ViewGroup lockFrame;
	public ViewGroup leftFrame;
	final CampaignAdapter owner;

	CampaignItemHolder(CampaignAdapter adapter) {
		this.owner = adapter;
	}

	public CampaignEntry item;

}
