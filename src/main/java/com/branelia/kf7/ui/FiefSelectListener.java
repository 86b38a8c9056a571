/*
 * Receives the highest-ranked fief whose placement area contains a tap, from FiefLayoutView.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.model.BuildingHolder;

public interface FiefSelectListener {
    void onFiefSelected(BuildingHolder buildingHolder);
}
