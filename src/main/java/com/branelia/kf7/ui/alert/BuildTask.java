/*
 * Runs a build request for a BuildingDialog and updates that dialog when it succeeds. A level-1
 * building sends the dialog to the city view and a slot effect, while higher levels refresh the
 * dialog in place.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.invoker.BuildInvoker;
import com.branelia.kf7.model.Building;

final class BuildTask extends BuildInvoker {

    final BuildingDialog owner;

    public BuildTask(BuildingDialog owner, int buildIndex, Building building) {
        super(buildIndex, building);
        this.owner = owner;
    }

    @Override
    protected void onSuccess() {
        if (owner.building.getLevel() == 1) {
            // the inherited success handling runs from the callback
            owner.close();
            owner.engine.showCity();
            owner.engine.getCastlePanel().getDragPanel().showFiefEffect(
                    GameSession.cityInfo.findSlotByType(owner.building),
                    new BuildTaskCallback(this));
        } else {
            super.onSuccess();
            // When no next level exists the dialog keeps the building just built, so refresh still
            // has a building to show.
            if (building.getNextLevel() != null) {
                owner.building = building.getNextLevel();
            } else {
                owner.building = building;
            }
            owner.refresh();
        }
    }

    // runs the inherited success handling, bypassing this class's override
    void defaultOnOK() {
        super.onSuccess();
    }

}
