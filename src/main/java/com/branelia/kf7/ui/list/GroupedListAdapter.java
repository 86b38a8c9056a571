package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.GroupedListPage;
import com.branelia.kf7.model.BuildingOrder;
import com.branelia.kf7.model.BuildingTemplate;
import com.branelia.kf7.model.CommanderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One side's orders of a siege (heroui.GroupedListPage), grouped by player: a header line with the
 * player's name (the fief's own troops where no player sent them; a tap on the player opens his
 * card), over one row per unit (WarInfoAdapter: its icon, which opens its details, its name and
 * "×count").
 */
public final class GroupedListAdapter extends BaseExpandableListAdapter {
	private final ExpandableListView listView;
	private final int battleType;
	private final BuildingTemplate fief;
	private List groups = new ArrayList();
	private CommanderInfo detail;
	private final WarInfoAdapter units = new WarInfoAdapter(null);

	public GroupedListAdapter(ExpandableListView listView, int battleType, BuildingTemplate fief) {
		this.listView = listView;
		this.battleType = battleType;
		this.fief = fief;
	}

	/** The orders (BuildingOrder) to show. */
	public final void setGroups(List groups) {
		this.groups = groups == null ? new ArrayList() : groups;
	}

	/** The commander of the side; null for none. */
	public final void setDetail(CommanderInfo detail) {
		this.detail = detail;
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return ((BuildingOrder) groups.get(groupPosition)).getItems().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return ((BuildingOrder) groups.get(groupPosition)).getItems().get(childPosition);
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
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
		BuildingOrder order = (BuildingOrder) groups.get(groupPosition);
		view.setText(order.getState() != null ? order.getState().getLabel() : "驻军");
		view.setOnClickListener(GroupedListPage.openPlayer(order.getState()));
		return view;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// the rows of the troops: the group's units, each a WarInfoAdapter row
		units.setItems(((BuildingOrder) groups.get(groupPosition)).getItems());
		return units.getView(childPosition, convertView, parent);
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private static TextView label(View convertView, ViewGroup parent) {
		if (convertView instanceof TextView) {
			return (TextView) convertView;
		}
		return (TextView) GameContext.getInstance().inflate(R.layout.group_label, parent);
	}
}
