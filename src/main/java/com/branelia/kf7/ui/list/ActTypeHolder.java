/*
 * Caches one activity row's child views, so ActTypeAdapter can rebind a recycled row without
 * repeating the view lookups.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ActTypeHolder {
    public ActTypeHolder(ActTypeAdapter act) {
        adapter = act;
    }
    final ActTypeAdapter adapter;
    View bonus;
    ImageView img;
    TextView name;
    TextView desc; 
}
