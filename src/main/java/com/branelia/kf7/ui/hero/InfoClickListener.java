/*
 * Click handler that opens a new ScanCopyRulesPage on each click; it keeps a reference to the
 * SweepPage that owns it.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class InfoClickListener implements View.OnClickListener {

    final SweepPage owner;

    InfoClickListener(SweepPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new ScanCopyRulesPage().open();
    }

}
