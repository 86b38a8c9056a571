/*
 * Holds one server row's state, server, new-server and chosen icons plus name and id texts.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

final class ServerItemHolder {
	ImageView stateIcon;
	ImageView serverIcon;
	ImageView newServerIcon;
	ImageView chooseIcon;
	TextView serverName;
	TextView serverId;
}
