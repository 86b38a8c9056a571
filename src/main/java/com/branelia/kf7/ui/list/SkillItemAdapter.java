/*
 * Base class for skill lists. getView inflates or reuses a row with its SkillItemHolder and then
 * delegates to bindView. bindView fills the icon background, name, description and icon.
 * Subclasses supply the description text for learned skills through getSkillDesc, and the tap
 * reaction through onSkillClick, which SkillClickListener calls with the row's item.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.SkillBase;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ViewUtil;

public abstract class SkillItemAdapter extends ItemListAdapter {
    @Override
    public final int getLayoutId() {
        return R.layout.review_hero_skill_item;
    }

    @Override
    public final void bindView(View view, Object object, int position) {
        // This relies on getView having set the holder as the tag first; a view without that tag
        // would make this line or the field accesses below fail.
        SkillItemHolder holder = (SkillItemHolder) view.getTag();
        // The item is read again by position; the passed object is not used.
        HeroSkillItem skillItem = (HeroSkillItem) getItem(position);
        SkillBase skillInfo = skillItem.getSkillBase();
        ViewUtil.setSkillIcon(holder.iconBg, skillInfo, skillItem.getIconType());
        // A skill id of 0 marks an unlearned slot. It gets placeholder name text and a description
        // built from the SkillBase's text. Its icon background is cleared, so a recycled row does
        // not keep the previous skill's image.
        if (skillItem.getSkillId() == 0) {
            ViewUtil.setText(holder.skillName, "暂未修习技能");
            ViewUtil.setText(holder.desc, new StringBuilder("可修习").append(skillInfo.getDesc())
                    .toString());
            holder.icon.setBackgroundDrawable(null);
        } else {
            // For a learned skill, the name comes from the BattleSkill, the description from the
            // subclass and the icon is loaded by name.
            BattleSkill skill = skillItem.getSkill();
            ViewUtil.setText(holder.skillName, skill.getName());
            ViewUtil.setText(holder.desc, getSkillDesc(skill));
            new StringIconTask(skill.getIcon(), holder.icon);
        }
        view.setOnClickListener(new SkillClickListener(this, skillItem));
    }

    protected abstract String getSkillDesc(BattleSkill bskill);

    protected abstract void onSkillClick(HeroSkillItem item);

    /**
     * Unlike the other methods of this adapter, getView is not final, so subclasses may override
     * it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        SkillItemHolder holder;
        if (convertView == null) {
            view = GameContext.getInstance().inflate(getLayoutId());
            holder = new SkillItemHolder();
            holder.iconBg = view.findViewById(R.id.iconBg);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.skillName = (TextView) view.findViewById(R.id.skillName);
            holder.desc = (TextView) view.findViewById(R.id.desc);
            view.setTag(holder);
        } else {
            holder = (SkillItemHolder) view.getTag();
        }
        // Runs for both new and recycled rows, so all per-item state is set in bindView.
        bindView(view, this.getItem(position), position);
        return view;
    }
}
