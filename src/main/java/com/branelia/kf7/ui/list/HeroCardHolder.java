/*
 * Groups the frame, the icon and five text views of a hero card row, so they are looked up only
 * once.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

final class HeroCardHolder {

    ImageView frame;

    ImageView icon;

    TextView nameText;

    TextView levelText;

    TextView guildText;

    TextView countryText;

    TextView deleteText;
}
