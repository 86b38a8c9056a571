/*
 * Holds the time, title and description views of one battle log row for reuse.
 */
package com.branelia.kf7.ui.list;

import android.widget.TextView;

final class BattleLogHolder {
	TextView time;

	TextView title;

	TextView desc;
}
