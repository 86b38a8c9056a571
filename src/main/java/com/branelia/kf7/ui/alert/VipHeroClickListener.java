/*
 * Click handler on a VIP level's hero icon that opens a HeroDetailAlert for that troop. The
 * troop's hero properties are looked up by its id on each click, while the troop description is
 * the one captured when the row was built.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;

final class VipHeroClickListener implements View.OnClickListener {
    final TroopDesc troopDesc;
    final TroopInfo troop;
    final VipMemberListDialog owner;

    VipHeroClickListener(VipMemberListDialog vipMemberListDialog, TroopInfo troopInfo, TroopDesc troopDesc) {
        owner = vipMemberListDialog;
        troop = troopInfo;
        this.troopDesc = troopDesc;
    }

    @Override
    public final void onClick(View v) {
        new HeroDetailAlert(this.troop, CacheMgr.heroPropCache.search(this.troop.getId()), this.troopDesc).show();
    }
}
