package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.CampaignEntry;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.ui.list.CampaignAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The battles of one campaign chapter in one difficulty mode (CampaignAdapter). The title shows
 * the mode and how many of its battles are cleared. Each time the page comes back on top, as after
 * a fight, the rows are read anew and the selected battle (or the next one) stays open.
 */
public final class CampaignPanel extends FrameListPage {
	private StageProgress campaign;
	private CampaignMode mode;

	public final void setCampaign(StageProgress campaign, CampaignMode mode) {
		this.campaign = campaign;
		this.mode = mode;
		open();
	}

	/**
	 * One entry per battle of the chapter that offers the mode, keeping the selected one.
	 */
	private List buildEntries() {
		List selected = new ArrayList();
		if (adapter != null) {
			for (Iterator it = adapter.getItems().iterator(); it.hasNext();) {
				CampaignEntry entry = (CampaignEntry) it.next();
				if (entry.isSelected()) {
					selected.add(Integer.valueOf(entry.getBattle().getId()));
				}
			}
		}
		List entries = new ArrayList();
		for (Iterator it = campaign.getBattlesInMode(mode.number).iterator(); it.hasNext();) {
			CampaignEntry entry = new CampaignEntry((Battle) it.next());
			entry.setSelected(selected.contains(Integer.valueOf(entry.getBattle().getId())));
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public final void show() {
		if (adapter != null) {
			adapter.setItems(buildEntries());
			((CampaignAdapter) adapter).selectNextCampaign();
			adapter.notifyDataSetChanged();
			updateUi();
		}
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame(campaign.getChapterConfig().getName());
		updateUi();
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		CampaignAdapter campaignAdapter = new CampaignAdapter(mode, campaign, this);
		campaignAdapter.addItems(buildEntries());
		return campaignAdapter;
	}

	/**
	 * Scrolls the row into view.
	 */
	public final void focusItem(View row) {
		scrollToView(row);
	}

	/**
	 * Shows the chapter, the mode and its cleared battles in the title.
	 */
	public final void updateUi() {
		ViewUtil.setText(rootView.findViewById(R.id.title), campaign.getChapterConfig().getName()
				+ " " + StageProgress.modeName(mode) + " " + campaign.getProgressText(mode.number));
	}
}
