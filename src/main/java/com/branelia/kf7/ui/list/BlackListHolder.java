/*
 * Caches the icon container, the four text views and the delete button of one blocked-player row.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class BlackListHolder {
    
    ViewGroup iconLayout;

    TextView name;

    TextView level;

    TextView guild;

    TextView country;
    
    Button deleteBtn;
}
