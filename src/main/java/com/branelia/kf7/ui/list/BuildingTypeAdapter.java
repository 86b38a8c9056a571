/*
 * Lists building categories. Each row shows the type's name and description, starts loading its
 * icon by name through StringIconTask, and attaches a BuildingTypeClickListener carrying that
 * type. The layout is inflated once per row view, which is then reused through a
 * BuildingTypeHolder stored in the view tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BuildingType;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class BuildingTypeAdapter extends ItemListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.building_type_line;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		BuildingTypeHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new BuildingTypeHolder();
			holder.icon = (ImageView) view.findViewById(R.id.typeIcon);
			holder.name = (TextView) view.findViewById(R.id.buildingTypeName);
			holder.desc = (TextView) view.findViewById(R.id.buildingTypeDesc);

			view.setTag(holder);
		} else {
			holder = (BuildingTypeHolder) view.getTag();
		}

		// The item at this position must be a BuildingType, or the cast throws.
		BuildingType type = (BuildingType) this.getItem(position);
		ViewUtil.setText(holder.name, type.getName());
		ViewUtil.setText(holder.desc, type.getDesc());
		new StringIconTask(type.getIcon(), holder.icon);
		view.setOnClickListener(new BuildingTypeClickListener(this, type));
		return view;
	}
}
