/*
 * Caches the views of one refresh-result row; RefreshResultAdapter builds it and keeps it as the
 * row's tag.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class RefreshHolder {

	final RefreshResultAdapter owner;
	
	RefreshHolder(RefreshResultAdapter owner) {
		super();
		this.owner = owner;
	}

	TextView typeName;
	TextView name;
	TextView staticSkill;
	TextView skillType;
	TextView armProps;
	ViewGroup iconLayout;
}
