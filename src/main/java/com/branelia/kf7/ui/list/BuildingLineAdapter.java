/*
 * Shows one building per row with its name, icon, description and a state badge. A slot lookup in
 * GameSession.cityInfo tells whether the building is already placed. That result, together with
 * getNextLevel and BuildingRules.meetsCondition, selects one of four badge drawables. It also
 * decides which Building the click listener opens.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.cache.BuildingRules;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class BuildingLineAdapter extends ItemListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.building_line;
	}

	@Override
	public final void bindView(View view, Object data, int position) {
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		BuildingLineHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new BuildingLineHolder();
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.state = (ImageView) view.findViewById(R.id.state);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.desc = (TextView) view.findViewById(R.id.desc);

			view.setTag(holder);
		} else {
			holder = (BuildingLineHolder) view.getTag();
		}

		Building building = (Building) this.getItem(position);
		// A null result means no slot holds this building, which is treated as not yet built.
		BuildingHolder bh = GameSession.cityInfo.findSlotByType(building);
		
		Building next = building.getNextLevel();
		
		// && binds tighter than ||, so the level is shown when it is above 1, or when the building
		// is placed and has a next level. For example, a placed level 1 building with a next level
		// shows "Name Lv.1", while an unplaced level 1 building shows just its name.
		if (building.getLevel() > 1 || bh != null && next != null) {
			ViewUtil.setText(holder.name, building.getName() + " Lv." + building.getLevel());
		} else {
			ViewUtil.setText(holder.name, building.getName());
		}
		// The icon is scaled to 123 by 91 times GameContext.scale.
		new AutoScaledIconTask(building.getIcon(),
                holder.icon, 123 * GameContext.scale,
                91 * GameContext.scale);
		ViewUtil.setText(holder.desc, building.getDesc());
		
		// Every path below assigns one of four drawables, so 0 never reaches setImage.
		int tid = 0;
		
		// For an unbuilt building, its own condition decides between the blocked badge and the
		// buildable badge.
		if (bh == null) {
			boolean can = true;
			if(!BuildingRules.meetsCondition(building.getId(), building.getCondition())){
				tid = R.drawable.building_state_wjs;
				can = false;
			}
			if(can){
				tid = R.drawable.building_state_kjz;
			}	
		} else {
			
			// A placed building with no next level gets its own badge. Otherwise the next level's
			// condition, not the current one, decides between blocked and upgradable.
			if (next == null) {
				tid = R.drawable.building_state_ymj;
			} else {
				boolean can = true;
				if(!BuildingRules.meetsCondition(next.getId(), next.getCondition())){
					tid = R.drawable.building_state_wjs;
					can = false;
				}
				if(can){
					tid = R.drawable.building_state_ksj;
				}	
				
			}
		}
		
		ViewUtil.setImage(holder.state, Integer.valueOf(tid));
		
		// A tap opens the next level only for a placed building that has one; in every other case
		// it opens the listed building.
		if (bh == null || next == null) {
			view.setOnClickListener(new BuildingClickListener(this, building));
		} else {
			view.setOnClickListener(new BuildingClickListener(this, next));
		}
		
		return view;
	}

}
