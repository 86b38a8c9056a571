/*
 * Handles the assign button of a HeroItemView. With no candidates stored for the owner's army id
 * it shows a toast; otherwise it swaps the count text for the description and opens the stamina
 * page for the owner's army and officer.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.ui.hero.StaminaResetPage;
import com.branelia.kf7.util.ViewUtil;

final class AssignTroopClickListener implements View.OnClickListener {
    final HeroItemView owner;

    AssignTroopClickListener(HeroItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View arg0) {
        // filterByType on the army id yields the candidates; when it is empty, the toast wording
        // depends on whether the army id equals the current city's building id.
        if (GameSession.cityStore.filterByType(this.owner.army.getArmyId()).size() == 0)
            if (GameSession.cityInfo
                    .getBuildingId() == this.owner.army
                    .getArmyId())
                this.owner.engine.showToast("无驻扎将领,请先派遣将领回到主城!");
            else
                this.owner.engine.showToast("无驻扎将领,请先派遣将领到此领地!");
        else {
            // This is the reverse of what bindInfo does for a slot without a time limit.
            ViewUtil.showChild(this.owner.view, R.id.desc);
            ViewUtil.hideChild(this.owner.view, R.id.cnt);
            new StaminaResetPage().setData(this.owner.army, this.owner.hero);
        }
    }
}
