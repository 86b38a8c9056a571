/*
 * Shows every battle skill from battleSkillCache in a grid, with a total count on the right
 * button.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.GridView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.ui.list.SkillIllusAdapter;

import java.util.List;

/**
 * The skill atlas: every battle skill (battle_skill.csv) in a grid; a skill opens its card, the left
 * button the help on the effects.
 */
public final class SkillAtlasDialog extends FramePage {
	private GridView gridView;
	/**
	 * Filled only by loadSkills. initView and createRightButton both read skills, so the page must
	 * be opened through loadSkills and not through open alone.
	 */
	private List   skills;

	protected final View createLeftButton() {
		SunkenButton button = (new SunkenButton("效果说明",
				new EffectInfoClickListener(this)));
		return button.getView();
	}

	protected final void initView() {
		super.initFrame("技能图鉴");
		setContentLayout(R.layout.hero_statistics);
		gridView = (GridView) contentView.findViewById(R.id.gridView);
		SkillIllusAdapter adapter = new SkillIllusAdapter();
		// The adapter receives the list loaded before the page opened, so skills added to the
		// cache later do not appear until the page is reloaded.
		adapter.addItems(skills);
		gridView.setAdapter(adapter);
	}

	protected final View createRightButton() {
		return (new WoodButton((new StringBuilder()).append(
				"共计:").append(skills.size()).toString())).getButton();
	}

	/**
	 * Loads the skills before calling open, because opening builds the grid and the count button
	 * from this list.
	 */
	public final void loadSkills() {
		skills = CacheMgr.battleSkillCache.getAll();
		super.open();
	}
}
