package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.GridView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.ui.list.SkillIllusAdapter;
import com.branelia.kf7.widget.ActionButton;
import com.branelia.kf7.widget.BasePage;
import com.branelia.kf7.widget.LabelButton;

import java.util.List;

public final class SkillAtlasDialog extends BasePage {
	private GridView gridView;
	private List   skills;

	protected final View createLeftButton() {
		ActionButton button = (new ActionButton("效果说明",
				new EffectInfoClickListener(this)));
		return button.getView();
	}

	protected final void initView() {
		super.setTitle("技能图鉴");
		setContentLayout(R.layout.hero_statistics);
		gridView = (GridView) contentView.findViewById(R.id.gridView);
		SkillIllusAdapter adapter = new SkillIllusAdapter();
		adapter.addItems(skills);
		gridView.setAdapter(adapter);
	}

	protected final View createRightButton() {
		// Shows the skill total. For example, twelve skills show "共计:12".
		return (new LabelButton((new StringBuilder()).append(
				"共计:").append(skills.size()).toString())).getButton();
	}

	/**
	 * This is the entry point. Skills load before opening, because initView and createRightButton
	 * both read the list.
	 */
	public final void loadSkills() {
		skills = CacheMgr.skillCache.getAll();
		super.open();
	}
}
