/*
 * Shows officers in hero_list_item rows with icon, type name, colored troop text, level, status, a
 * count against the template base limit, and a location. Views are found once per inflated row and
 * kept in a HeroListViewHolder tag, and each bind refills every field from the Officer at that
 * position. The location text depends on armyData, set through setArmyData, and on
 * GameSession.cityInfo. The whole row opens the player view through OpenPlayerListener.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.task.LevelBinder;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.ViewUtil;

public final class HeroListAdapter extends ItemListAdapter {
    /**
     * Stays null until setArmyData is called. While it is non-null, every row takes the
     * LevelBinder location path whatever its city.
     */
    private CityUnit armyData;

    /**
     * The heroes shown are that player's (ArmyListPage): none stands in the player's own city.
     */
    public final void setArmyData(CityUnit armyData) {
        this.armyData = armyData;
    }

    @Override
    public void bindView(View view, Object item, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hero_list_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeroListViewHolder viewHolder;
        // A new row is inflated and searched once; a recycled one returns its holder from the tag.
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(
                    R.layout.hero_list_item);
            viewHolder = new HeroListViewHolder();
            viewHolder.iconLayout = (ViewGroup) convertView
                    .findViewById(R.id.iconLayout);
            viewHolder.qualityName = (TextView) convertView
                    .findViewById(R.id.qualityName);
            viewHolder.heroName = (TextView) convertView
                    .findViewById(R.id.heroName);
            viewHolder.heroLevel = (TextView) convertView
                    .findViewById(R.id.heroLevel);
            viewHolder.state = (TextView) convertView.findViewById(R.id.state);
            viewHolder.address = (TextView) convertView
                    .findViewById(R.id.address);
            viewHolder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progressBar);
            viewHolder.progressDesc = (TextView) convertView
                    .findViewById(R.id.progressDesc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HeroListViewHolder) convertView.getTag();
        }

        Officer var = (Officer) getItem(position);
        ViewBinder.bindHero(viewHolder.iconLayout, var);
        ViewUtil.setText(viewHolder.qualityName, var.getTypeName());
        TroopInfo trooper = var.getTroopInfo();
        TroopDesc troopDesc = var.getTroopDesc();
        StringBuilder sb = new StringBuilder();
        // Without both troop objects the name is set to an empty string, which clears text left by
        // a recycled row.
        if (trooper != null && troopDesc != null) {
            String sub = trooper.getDesc();
            // troopDesc.getColor() is used as the font color around the troop description.
            sb.append("<font color='").append(troopDesc.getColor()).append(
                    "'>").append(sub).append("</font>");
        }
        ViewUtil.setText(viewHolder.heroName, sb.toString());
        ViewUtil.setText(viewHolder.heroLevel, "Lv:" + var.getLevel());
        ViewUtil.setText(viewHolder.state, var.getStatusText());
        // The bar and label share one pair of values. For example, count 25 with base limit 50
        // shows 25/50.
        viewHolder.progressBar.set(var.getCount(), var.getTemplate().getBaseLimit());
        ViewUtil.setText(viewHolder.progressDesc, var.getCount() + "/"
                + var.getTemplate().getBaseLimit());
        // Officers outside the session's current city, and another player's, show a location that
        // LevelBinder fills from the city's grid centre. Officers in that city show a fixed
        // main-city label.
        if (armyData != null || var.getCityId() != GameSession.cityInfo.getId()) {
            // This path is taken when armyData is set or the city ids differ. Because armyData is
            // tested first, GameSession.cityInfo is read only when armyData is null. A new
            // LevelBinder is made for the row's address view on each bind.
            new LevelBinder(viewHolder.address, Long.valueOf(GridUtil
                    .gridCenterOf(var.getCityId())),
                    (byte) 2);
        } else {
            ViewUtil.setText(viewHolder.address, "主城");
        }
        // Here the whole row, not just the icon, opens the player view, and the listener is
        // rebuilt on each bind so it follows the current officer.
        convertView.setOnClickListener(new OpenPlayerListener(var));
        return convertView;
    }

}
