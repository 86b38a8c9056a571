/*
 * Runs a produce request for a ProduceDialog. On success it refreshes the dialog's army info from
 * the fief manager's card report, moves the dialog to the building's next level when one exists,
 * and refreshes it.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.ProduceInvoker;
import com.branelia.kf7.model.Building;

final class ProduceTask extends ProduceInvoker {

    final ProduceDialog owner;

    public ProduceTask(ProduceDialog owner, int index, Building building,
            long armyId) {
        super(index, building, armyId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess() {
        super.onSuccess();
        owner.upgradeInfo.copyFrom(GameSession.fiefManager.getCard(fiefId).toReport());
        if (building.getNextLevel() != null) {
            owner.building = building.getNextLevel();
        } else {
            owner.building = building;
        }
        owner.refresh();
    }
}
