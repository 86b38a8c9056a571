/*
 * Lists SlotInfo entries, each wrapping an officer, and lets the user mark one officer's slots as
 * selected. getView inflates a row once, stores an InheritViewHolder in its tag, sets this adapter
 * as the row's click handler, and always calls bindView. bindView records the slot in the holder,
 * so onClick can tell which slot the tapped row shows. onClick then selects the slots with a
 * matching officer id, refreshes through GameContext, and invokes the callback.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SlotInfo;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class HeroInheritAdapter extends ItemListAdapter implements
        OnClickListener {

    private Officer hero;
    /**
     * Invoked after each selection change; it may be null, in which case it is skipped.
     */
    private Callback listener;

    public HeroInheritAdapter(Officer hero, Callback listener) {
        this.hero = hero;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hero_inherit_item;
    }

    @Override
    public void bindView(View view, Object item, int position) {
        // The row's slot is read by position, not from the item argument; getView passes both for
        // the same row.
        SlotInfo slotInfo = (SlotInfo) getItem(position);
        Officer var = slotInfo.getHero();
        InheritViewHolder viewHolder = (InheritViewHolder) view.getTag();
        // onClick knows only the clicked view, so the holder must point at this row's current slot
        // after every rebind. Without this, a recycled row would select the slot it showed before.
        viewHolder.inheritItem = slotInfo;
        ViewBinder.bindHero(viewHolder.iconLayout, var);
        viewHolder.iconLayout
                .setOnClickListener(new OpenPlayerListener(var, (byte) 0));
        ViewUtil.setText(viewHolder.qualityName, var.getTypeName());
        ViewUtil.setText(viewHolder.heroName, var.getName());
        ViewUtil.setText(viewHolder.heroLevel, "LV:" + var.getLevel());
        // Template bonus values appear with a plus sign in k7_color12 and a minus sign in
        // k7_color15. For example, up 5 and down 3 read 成功+5 and 失败-3.
        ViewUtil.setText(
                viewHolder.sucRate,
                "传承效果：成功"
                        + "<font color='"
                        + GameContext.getInstance().getColorString(R.color.k7_color12)
                        + "'>+" + var.getTemplate().getBonusUp() + "</font>"
                        + "&emsp 失败" + "<font color='"
                        + GameContext.getInstance().getColorString(R.color.k7_color15)
                        + "'>-" + var.getTemplate().getBonusDown() + "</font>");

        StringBuilder sb = new StringBuilder("成功率加成:");
        List props = var.getEquips();
        // A null or empty equipment list on the row officer gives 成功率加成:无. Otherwise each ArmProp
        // of the adapter's hero adds #type name#+bonus% and two spaces, with the bonus computed
        // against the row officer and its template; for example, a bonus of 4 appends #name#+4%.
        if (props == null || props.size() == 0) {
            sb.append("无");
        } else {
            for (ArmProp armProp : (List<ArmProp>) hero.getEquips()) {
                sb.append("#").append(armProp.getPropType().getName()).append(
                        "#").append("+").append(
                        armProp.calcBonus(var, var.getTemplate())).append("%")
                        .append("  ");
            }
        }
        ViewUtil.setRichText(viewHolder.progress, "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color6) + "'>"
                        + sb.toString() + "</font>");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InheritViewHolder viewHolder;
        // Only new rows get a holder, view lookups and the click handler. Reused rows already have
        // them, and bindView runs for both kinds.
        if (convertView == null) {
            viewHolder = new InheritViewHolder(this);
            convertView = GameContext.getInstance().inflate(
                    R.layout.hero_inherit_item);
            viewHolder.iconLayout = (ViewGroup) convertView
                    .findViewById(R.id.iconLayout);
            viewHolder.qualityName = (TextView) convertView
                    .findViewById(R.id.qualityName);
            viewHolder.heroName = (TextView) convertView
                    .findViewById(R.id.heroName);
            viewHolder.heroLevel = (TextView) convertView
                    .findViewById(R.id.heroLevel);
            viewHolder.sucRate = (TextView) convertView
                    .findViewById(R.id.sucRate);
            viewHolder.progress = (TextView) convertView
                    .findViewById(R.id.progress);
            convertView.setTag(viewHolder);
            // This adapter is the one click handler for all rows; the clicked view's tag tells
            // onClick which row was hit.
            convertView.setOnClickListener(this);
        }
        this.bindView(convertView, getItem(position), position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        InheritViewHolder tmp = (InheritViewHolder) v.getTag();
        SlotInfo si = tmp.inheritItem;
        // Selection goes by officer id, and continue skips the clearing step for matches. For
        // example, with ids 3, 7 and 9, tapping 7 leaves only the slot with 7 selected; every slot
        // sharing that id would be selected.
        for (SlotInfo slotInfo : (List<SlotInfo>) items) {
            if (slotInfo.getHero().getId() == si.getHero().getId()) {
                slotInfo.setSelected(true);
                continue;
            }
            slotInfo.setSelected(false);
        }
        GameContext.getInstance().refresh();
        if (listener != null) {
            listener.invoke();
        }
    }

}
