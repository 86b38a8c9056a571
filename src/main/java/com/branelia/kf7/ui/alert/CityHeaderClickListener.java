/*
 * Click handler for the city search dialog's header view. It clears the dialog's mode text,
 * detaches the header from the city list and attaches the grouped city adapter again. The final
 * notify makes the list redraw its rows.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

final class CityHeaderClickListener implements View.OnClickListener {
    final CitySearchDialog dialog;

    CityHeaderClickListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.setText(this.dialog.dialogView, R.id.mode, "");
        this.dialog.cityListView
                .removeHeaderView(this.dialog.headerView);
        this.dialog.cityListView
                .setAdapter(this.dialog.cityAdapter);

        this.dialog.cityAdapter.notifyDataSetChanged();
    }
}
