/*
 * Keeps one review row's child views as plain Views, together with the adapter that created the
 * holder.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

final class ReviewSkillHolder {
	View iconBg;
	View icon;
	View skillName;
	View desc;
	final ReviewSkillAdapter adapter;

	ReviewSkillHolder(ReviewSkillAdapter adapter) {
		this.adapter = adapter;
	}
}
