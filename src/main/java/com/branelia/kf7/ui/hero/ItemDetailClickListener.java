/*
 * On click, shows a ChooseDifficultyAlert for the StageProgress captured when the listener was
 * built, so each listener carries the item of its own row.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.ui.alert.ChooseDifficultyAlert;

final class ItemDetailClickListener implements View.OnClickListener {
    final CampaignListAdapter page;
    final StageProgress item;

    ItemDetailClickListener(CampaignListAdapter campaignListAdapter, StageProgress item) {
        page = campaignListAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        	new ChooseDifficultyAlert(item).show();
    }
}
