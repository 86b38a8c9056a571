/*
 * Shows each officer in a hero_list_item row with icon, quality, colored troop text, level,
 * status, a count against the stats maximum, and equipment names under a fixed title. Views are
 * looked up once per inflated row and kept in a HeroAddressViewHolder in the tag. Each bind
 * refills every field from the Officer at that position. The icon opens the player view through
 * OpenPlayerListener, and the whole row opens a detail dialog through HeroAddressClickListener.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ViewUtil;

public final class HeroAddressListAdapter extends ItemListAdapter {

    @Override
    public void bindView(View view, Object item, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hero_list_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeroAddressViewHolder viewHolder;
        // Only a new row inflates and finds its children. A recycled row returns its holder from
        // the tag, so rows reaching here must have been built by this method.
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(
                    R.layout.hero_list_item);
            viewHolder = new HeroAddressViewHolder();
            viewHolder.iconLayout = (ViewGroup) convertView
                    .findViewById(R.id.iconLayout);
            viewHolder.qualityName = (TextView) convertView
                    .findViewById(R.id.qualityName);
            viewHolder.heroName = (TextView) convertView
                    .findViewById(R.id.heroName);
            viewHolder.heroLevel = (TextView) convertView
                    .findViewById(R.id.heroLevel);
            viewHolder.state = (TextView) convertView.findViewById(R.id.state);
            viewHolder.addressTitle = (TextView) convertView
                    .findViewById(R.id.addressTitle);
            viewHolder.address = (TextView) convertView
                    .findViewById(R.id.address);
            viewHolder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progressBar);
            viewHolder.progressDesc = (TextView) convertView
                    .findViewById(R.id.progressDesc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HeroAddressViewHolder) convertView.getTag();
        }

        Officer var = (Officer) getItem(position);
        ViewBinder.bindIcon(viewHolder.iconLayout, var);
        viewHolder.iconLayout.setOnClickListener(new OpenPlayerListener(var, (byte) 0));
        ViewUtil.setText(viewHolder.qualityName, var.getQualityName());
        TroopInfo trooper = var.getTroopInfo();
        TroopDesc troopDesc = var.getTroopDesc();
        StringBuilder sb = new StringBuilder();
        // Both troop objects must be present. Otherwise the name is set to an empty string, which
        // still overwrites text left by a recycled row.
        if (trooper != null && troopDesc != null) {
            String sub = trooper.getDesc();
            sb.append("<font color='").append(troopDesc.getDesc()).append(
                    "'>").append(sub).append("</font>");
        }
        ViewUtil.setText(viewHolder.heroName, sb.toString());
        ViewUtil.setValue(viewHolder.heroLevel, "Lv:" + var.getLevel());
        ViewUtil.setText(viewHolder.state, var.getStatusText());
        // The bar and the label use the same pair. For example, count 30 with a stats maximum of
        // 100 sets the bar to 30 of 100 and writes 30/100.
        viewHolder.progressBar.set(var.getCount(), var.getStats().getMaxValue());
        ViewUtil.setText(viewHolder.progressDesc, var.getCount() + "/"
                + var.getStats().getMaxValue());

        ViewUtil.setValue(viewHolder.addressTitle, "擅长兵种:");
        ViewUtil.setValue(viewHolder.address, var.getEquipNames());
        // A new listener on each bind keeps the row click tied to the current officer.
        convertView.setOnClickListener(new HeroAddressClickListener(this, var));
        return convertView;
    }

}
