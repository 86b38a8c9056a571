/*
 * Forwards a tap to the adapter's onSkillClick with the skill item captured at bind time, leaving
 * the reaction to the concrete SkillItemAdapter subclass.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.HeroSkillItem;

final class SkillClickListener implements View.OnClickListener {
    private HeroSkillItem skill;
    final SkillItemAdapter adapter;
    
    public SkillClickListener(SkillItemAdapter ad, HeroSkillItem skill) {
        this.adapter = ad;
        this.skill = skill;
    }

    @Override
    public final void onClick(View view) {
        adapter.onSkillClick(skill);
    }
}
