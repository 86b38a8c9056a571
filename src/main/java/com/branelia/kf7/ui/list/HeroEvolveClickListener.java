/*
 * Handles a tap on a HeroEvolveListAdapter row. An officer already at its top stage gets a toast;
 * any other officer opens an evolve dialog built from it.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.hero.HeroEvolveDialog;
import com.branelia.kf7.ui.hero.TerritoryActionWithArg;

final class HeroEvolveClickListener implements OnClickListener {
    private Officer hero;
    final HeroEvolveListAdapter adapter;

    public HeroEvolveClickListener(HeroEvolveListAdapter adapter, Officer hero) {
        this.adapter = adapter;
        this.hero = hero;
    }

    @Override
    public void onClick(View view) {
        // The row is clickable whatever its status label says, so this check is what keeps a
        // max-stage officer from reaching the dialog.
        if(hero.isMaxStage()){
            GameContext.getInstance().showToast("该将领已进化至最高星级");
        }else{
            final HeroEvolveDialog dialog = new TerritoryActionWithArg(hero);
            dialog.open();
        }
        
    }

}
