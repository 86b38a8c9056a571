/*
 * Callback stored in CitySearchDialog's dismissCallback field; invoking it dismisses the object
 * held in that search dialog's dialog field.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.task.Callback;

final class SearchCityDismissCallback implements Callback {
    final CitySearchDialog dialog;

    SearchCityDismissCallback(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void invoke() {
        this.dialog.dialog.dismiss();
    }

}
