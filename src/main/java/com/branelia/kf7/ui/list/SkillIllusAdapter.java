/*
 * Lists battle skills as icon-and-name rows and opens a SkillIlluDialog for the tapped one.
 * getView caches views in a SkillIllusHolder, stores the bound skill on that holder and sets the
 * adapter itself as the row's click listener; onClick reads the skill back from the row's tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.alert.SkillIlluDialog;
import com.branelia.kf7.util.ViewUtil;

public final class SkillIllusAdapter extends ItemListAdapter implements
		View.OnClickListener {

	@Override
	public final int getLayoutId() {
		return R.layout.skill_illus_item;
	}

	@Override
	public final void bindView(View view, final Object o, int index) {

	}

	@Override
	public final View getView(int index, View v, ViewGroup parent) {
		SkillIllusHolder holder = null;
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.skill_illus_item);
			holder = new SkillIllusHolder();
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.name = (TextView) v.findViewById(R.id.name);
			v.setTag(holder);
		} else
			holder = (SkillIllusHolder) v.getTag();
		BattleSkill skill = (BattleSkill) this.getItem(index);
		// Rewritten on every bind, because a recycled row may show a different skill than before.
		holder.skill = skill;
		// The icon is loaded into a square of GameContext.scale times 81 on each side.
		new AutoScaledIconTask(skill.getIcon(), holder.icon,
				GameContext.scale * 81.0F, GameContext.scale * 81.0F);
		ViewUtil.setText(holder.name, skill.getName());
		v.setOnClickListener(this);
		return v;
	}

	@Override
	public final void onClick(View v) {
		BattleSkill skill = ((SkillIllusHolder) v.getTag()).skill;
		new SkillIlluDialog(skill).show();
	}
}
