/*
 * Click listener that selects its item through the page's toggleGroup, which has the same effect
 * as the listener that ToggleGroup.addItem installs.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class ToggleItemClickListener implements View.OnClickListener {

    ToggleItemClickListener(CardRechargePage page, ToggleItem item) {

        this.page = page;
        this.item = item;

    }

    final CardRechargePage page;
    final ToggleItem item;

    @Override
    public final void onClick(View v) {

        page.toggleGroup.select(item);

    }

}
