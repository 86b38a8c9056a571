/*
 * Feeds an expandable list with named groups of units: each group's header row shows its name, and
 * each child row shows one unit's name and count. Header and child rows both use the same
 * single-TextView layout through label. Counts, groups and children are read straight from the
 * list given at construction, so row ids are plain positions.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.NamedGroup;

import java.util.List;

/**
 * Named groups of enemy units (NamedGroup of ArmItem), each a header line over one line per unit:
 * "name×count".
 */
public final class GroupListAdapter extends BaseExpandableListAdapter {
	private final List groups;

	private CommanderInfo hero;

	public GroupListAdapter(List groups) {
		this.groups = groups;
	}

	/** The hero leading the units; null for none. */
	public final void setHero(CommanderInfo hero) {
		this.hero = hero;
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		List entries = ((NamedGroup) groups.get(groupPosition)).getEntries();
		// A group whose entries are null counts as having no children, so the list asks getChild
		// for none of its rows.
		return entries == null ? 0 : entries.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return ((NamedGroup) groups.get(groupPosition)).getEntries().get(childPosition);
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups (the first child of each group has id 0), which is one
		// reason ids are not stable.
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		TextView view = label(convertView, parent);
		view.setText(((NamedGroup) groups.get(groupPosition)).getName());
		return view;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		TextView view = label(convertView, parent);
		ArmItem unit = (ArmItem) getChild(groupPosition, childPosition);
		ItemRecord record = unit.getRecord();
		// Without a record, the unit's numeric id is shown as its name, e.g. id 42 with count 3
		// gives "  42×3".
		String name = record == null ? String.valueOf(unit.getId()) : record.getNameText();
		// The two leading spaces indent unit rows below their group's header.
		view.setText("  " + name + "×" + unit.getCount());
		return view;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Unit rows take no selection, so tapping one does nothing.
		return false;
	}

	private static TextView label(View convertView, ViewGroup parent) {
		// A null or non-TextView recycled view cannot be reused, so a fresh label is inflated into
		// the parent.
		if (convertView instanceof TextView) {
			return (TextView) convertView;
		}
		return (TextView) GameContext.getInstance().inflate(R.layout.group_label, parent);
	}
}
