/*
 * Callback the result fragment hands to its battle detail page; invoking it opens an
 * ArenaRankDialog for the fragment's current battle.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.ArenaRankDialog;

final class ArenaResultCallback implements Callback {
    final ArenaResultFragment owner;

    ArenaResultCallback(ArenaResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        new ArenaRankDialog(this.owner.battle).open();
    }
}
