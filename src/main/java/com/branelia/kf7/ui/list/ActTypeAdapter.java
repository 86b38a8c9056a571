/*
 * Renders each activity entry as a list row. getView inflates a new row or reuses a recycled one,
 * binds the icon, name and description, and then uses the entry's numeric type code to decide
 * whether the bonus marker is shown. That decision reads the player's level, the active tasks,
 * army lists by type and the honor ranks held by GameContext and GameSession. Each bind attaches a
 * new ActTypeClickListener carrying the bound entry, so a tap dispatches on the same type code.
 * The holder is kept in the view tag, so recycled rows skip the findViewById lookups.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.ActType;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ActTypeAdapter extends ItemListAdapter {
    
    @Override
    public final int getLayoutId() {
        return R.layout.act_type_item;
    }

    /**
     * This method does nothing; all binding for this adapter happens in getView.
     */
    @Override
    public final void bindView(View view, Object data, int position) {
    }
    
    /**
     * Returns true as soon as any element's isCompleted is true, and false for an empty list. The
     * unchecked cast means every element must be a QuestProgress, or the loop throws
     * ClassCastException.
     */
    private static boolean hasUnclaimed(List list) {
        for (QuestProgress p : (List<QuestProgress>) list) {
            if (p.isCompleted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ActTypeHolder holder;
        // With no recycled row available, the layout is inflated once and its child views are
        // cached in a new holder stored as the tag.
        if (convertView == null) {
            view = GameContext.getInstance().inflate(getLayoutId());
            holder = new ActTypeHolder(this);
            
            holder.bonus = view.findViewById(R.id.bonus);
            holder.img = (ImageView)view.findViewById(R.id.img);
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.desc = (TextView)view.findViewById(R.id.desc);

            view.setTag(holder);
        }else {
            holder = (ActTypeHolder) view.getTag();
        }

        // The item at this position must be an ActType, or the cast throws.
        ActType info = (ActType) this.getItem(position);
        
        // Icon loading starts on every bind, so a recycled row is given the icon for its new
        // entry.
        new StringIconTask(info.getIcon(), holder.img);
        
        ViewUtil.setText(holder.name, info.getName());
        ViewUtil.setText(holder.desc, info.getDesc());
        View bonus = holder.bonus;
        // the bonus marker shows whether the activity has something to claim
        switch(info.getType()) {
        case 1: {
            int level = info.getMinLevel();
            if (GameSession.player.getLevel() >= level) {
                ViewUtil.show(bonus);
            } else {
                ViewUtil.hide(bonus);
            }
        }
        break;
        case 2:{
            if (hasUnclaimed(GameSession.getActiveTasks())) {
                ViewUtil.show(bonus);
            } else {
                ViewUtil.hide(bonus);
            }
        }
        break;
        case 3:
        {
            ViewUtil.hide(bonus);
        }
        break;
        case 4:{
            ViewUtil.hide(bonus);
        }
        break;
        case 5:{
            if (hasUnclaimed(GameSession.getArmyByType(12))) {
                ViewUtil.show(bonus);
            } else {
                ViewUtil.hide(bonus);
            }
        }
        break;
        case 6:{
            if(GameContext.getInstance().getHonor().hasRank(HonorRank.HONOR_RANK_MARS.getNumber())){
                ViewUtil.show(bonus);
            } else {
                ViewUtil.hide(bonus);
            }
        }
        break;
        case 7:{
            if(GameContext.getInstance().getHonor().hasRank(HonorRank.HONOR_RANK_GUILD.getNumber())){
                ViewUtil.show(bonus);
            } else {
                ViewUtil.hide(bonus);
            }
        }
        break;
        case 8:{
            if(GameContext.getInstance().getHonor().hasRank(HonorRank.HONOR_RANK_HERO.getNumber())){
                ViewUtil.show(bonus);
            } else {
                ViewUtil.hide(bonus);
            }
        }
        break;
        case 9:{
            if(hasUnclaimed(GameSession.getArmyByType(15))){
                ViewUtil.show(bonus);
            } else {
                ViewUtil.hide(bonus);
            }
        }
        break;
        default:{
            ViewUtil.hide(bonus);
        }
        }
        
        // A new listener is attached on every bind, so a recycled row never opens the previous
        // entry.
        view.setOnClickListener(new ActTypeClickListener(this, info));
        return view;
    }
}
