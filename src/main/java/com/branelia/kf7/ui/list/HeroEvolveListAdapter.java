/*
 * Shows officers in hero_list_item rows for evolution, each with icon, type name, colored troop
 * text, level, an evolve status, a count against the template's base limit, and equipment names.
 * getView inflates a row and caches its views in a HeroEvolveViewHolder on first use, then refills
 * all fields from the Officer at that position on every bind. The icon opens the player view
 * through OpenPlayerListener. The row goes to HeroEvolveClickListener, which shows a toast or
 * opens the evolve dialog.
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
import com.branelia.kf7.ui.hero.EvolveChecker;
import com.branelia.kf7.util.ViewUtil;

public final class HeroEvolveListAdapter extends ItemListAdapter {

    @Override
    public void bindView(View view, Object item, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hero_list_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeroEvolveViewHolder viewHolder;
        // Child views are found only for a new row; reused rows bring their holder in the tag.
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(
                    R.layout.hero_list_item);
            viewHolder = new HeroEvolveViewHolder();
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
            viewHolder = (HeroEvolveViewHolder) convertView.getTag();
        }

        Officer var = (Officer) getItem(position);
        ViewBinder.bindHero(viewHolder.iconLayout, var);
        viewHolder.iconLayout
                .setOnClickListener(new OpenPlayerListener(var, (byte) 0));
        ViewUtil.setText(viewHolder.qualityName, var.getTypeName());
        TroopInfo trooper = var.getTroopInfo();
        TroopDesc troopDesc = var.getTroopDesc();
        StringBuilder sb = new StringBuilder();
        // If troop info or description is missing, the name becomes empty instead of keeping a
        // recycled row's text. Otherwise the description is wrapped in a font tag colored by
        // troopDesc.getColor().
        if (trooper != null && troopDesc != null) {
            String sub = trooper.getDesc();
            sb.append("<font color='").append(troopDesc.getColor()).append(
                    "'>").append(sub).append("</font>");
        }
        ViewUtil.setText(viewHolder.heroName, sb.toString());
        ViewUtil.setText(viewHolder.heroLevel, "Lv:" + var.getLevel());
        
        // The branches are tried in order and the first match wins. If EvolveChecker accepts the
        // officer, the label is 可进化 in k7_color7. Otherwise a max stage shows MAX, a nonzero state
        // shows the status text, and anything else shows 条件不足, all in k7_color8.
        if (EvolveChecker.isEvolvable(var)) {
            ViewUtil.setText(viewHolder.state, "<font color='"
                    + GameContext.getInstance().getColorString(R.color.k7_color7)
                    + "'>可进化" + "</font>");
        } else if(var.isMaxStage()){
            ViewUtil.setText(viewHolder.state, "<font color='"
                    + GameContext.getInstance().getColorString(R.color.k7_color8)
                    + "'>MAX</font>");
        } else if (var.getState() != 0) {
            ViewUtil.setText(viewHolder.state, "<font color='"
                    + GameContext.getInstance().getColorString(R.color.k7_color8)
                    + "'>" + var.getStatusText() + "</font>");
        } else {
            ViewUtil.setText(viewHolder.state, "<font color='"
                    + GameContext.getInstance().getColorString(R.color.k7_color8)
                    + "'>条件不足" + "</font>");
        }
        // The count is measured against the template's base limit, not the stats maximum. For
        // example, count 12 with base limit 40 shows 12/40.
        viewHolder.progressBar.set(var.getCount(), var.getTemplate().getBaseLimit());
        ViewUtil.setText(viewHolder.progressDesc, var.getCount() + "/"
                + var.getTemplate().getBaseLimit());

        ViewUtil.setText(viewHolder.addressTitle, "擅长兵种:");
        ViewUtil.setText(viewHolder.address, var.equipNames());
        // Rebuilt on each bind so the tap acts on the officer the row shows now.
        convertView.setOnClickListener(new HeroEvolveClickListener(this, var));
        return convertView;
    }

}
