/*
 * Keeps one inherit row's views plus the SlotInfo it last showed, which HeroInheritAdapter.onClick
 * reads from the clicked view's tag.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.model.SlotInfo;

final class InheritViewHolder {
    ViewGroup iconLayout;
    TextView qualityName;
    TextView heroName;
    TextView heroLevel;
    TextView sucRate;
    TextView progress;
    /**
     * Overwritten by bindView on each bind; onClick relies on it naming the row's current slot.
     */
    SlotInfo inheritItem;
    final HeroInheritAdapter owner;

    InheritViewHolder(HeroInheritAdapter owner) {
        this.owner = owner;
    }
}
