/*
 * Per-item click listener that ToggleGroup.addItem installs; a click on the item's view selects
 * that item in the owning group.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ToggleGroupClickListener implements View.OnClickListener {

    ToggleGroupClickListener(ToggleGroup group, ToggleItem item) {

        this.group = group;
        this.item = item;

    }

    final ToggleGroup group;
    final ToggleItem item;

    @Override
    public final void onClick(View v) {

        this.group.select(this.item);

    }

}
