/*
 * Shows officers as selectable rows and keeps the selection in the caller's selectedHeroes list,
 * which DevourChooseClickListener also edits. getView builds or reuses a row, fills it from the
 * Officer at that position, and sets the check area from the selection state. A row click goes to
 * DevourChooseClickListener, which toggles the officer, redraws through notifyDataSetChanged and
 * invokes the callback. An icon click opens a detail alert through DevourHeroClickListener.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.PriceCalculator;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class DevourChooseAdapter extends ItemListAdapter {
    private Officer hero;
    /**
     * Package-visible so DevourChooseClickListener can invoke it after each toggle; null is
     * allowed and skipped there.
     */
    Callback listener;
    /**
     * Kept by reference, so getView, the click listener and the caller all read and edit one list.
     * Matching uses contains and remove, so Officer equality decides which entry is hit.
     */
    List selectedHeroes;

    public DevourChooseAdapter(Officer hero, List selectedHeroes,
            Callback listener) {
        super();
        this.hero = hero;
        this.selectedHeroes = selectedHeroes;
        this.listener = listener;
    }

    @Override
    public void bindView(View view, Object item, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hero_devour_choose_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DevourChooseViewHolder viewHolder;
        // Only a new row is inflated and searched with findViewById; a recycled row brings its
        // holder in the tag.
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(
                    R.layout.hero_devour_choose_item);
            viewHolder = new DevourChooseViewHolder();
            viewHolder.qualityName = (TextView) convertView
                    .findViewById(R.id.qualityName);
            viewHolder.heroName = (TextView) convertView
                    .findViewById(R.id.heroName);
            viewHolder.heroLevel = (TextView) convertView
                    .findViewById(R.id.heroLevel);
            viewHolder.gainExp = (TextView) convertView
                    .findViewById(R.id.gainExp);
            viewHolder.armProps = (TextView) convertView
                    .findViewById(R.id.armProps);
            viewHolder.check = (ViewGroup) convertView.findViewById(R.id.check);
            viewHolder.iconLayout = (ViewGroup) convertView
                    .findViewById(R.id.iconLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DevourChooseViewHolder) convertView.getTag();
        }

        Officer var = (Officer) getItem(position);
        ViewBinder.bindHero(viewHolder.iconLayout, var);
        // Listeners are rebuilt on every bind, so a recycled row never keeps the officer it showed
        // before.
        viewHolder.iconLayout.setOnClickListener(new DevourHeroClickListener(this, var));
        ViewUtil.setText(viewHolder.qualityName, var.getTypeName());
        ViewUtil.setText(viewHolder.heroName, var.getName());
        ViewUtil.setText(viewHolder.heroLevel, "Lv" + var.getLevel());
        ViewUtil.setText(viewHolder.gainExp, PriceCalculator
                .calcStorageLimit(var));
        ViewUtil.setText(viewHolder.armProps, var.getEquipNames());

        // Selected rows show the checked child. Unselected rows hide it and are grayed once nine
        // are selected, which matches the click listener's limit. For example, with 9 picked the
        // tenth row is gray; after one is removed, the next redraw clears the filter on all
        // unselected rows.
        if (selectedHeroes.contains(var)) {
            // The filter is cleared here too, because a recycled row may still carry the gray
            // filter from an earlier bind.
            BitmapUtil.clearFilter(viewHolder.check);
            ViewUtil.showChild(viewHolder.check, R.id.checked);
        } else {
            ViewUtil.hideChild(viewHolder.check, R.id.checked);
            if (selectedHeroes.size() >= 9) {
                BitmapUtil.applyGrayFilter(viewHolder.check);
            } else {
                BitmapUtil.clearFilter(viewHolder.check);
            }
        }

        convertView.setOnClickListener(new DevourChooseClickListener(this,
                var));
        return convertView;
    }

}
