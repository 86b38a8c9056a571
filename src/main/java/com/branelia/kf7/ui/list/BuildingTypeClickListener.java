/*
 * Passes the tapped building category to GameContext.openBuildingType. The type is fixed at
 * construction, so each rebind of a recycled row needs a new listener.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.BuildingType;
import com.branelia.kf7.core.GameContext;

final class BuildingTypeClickListener implements View.OnClickListener {
    
    final BuildingTypeAdapter adapter;
    
    final BuildingType type;
    
    BuildingTypeClickListener(BuildingTypeAdapter adapter, BuildingType type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        GameContext.getInstance().openBuildingType(type);
    }

}
