/*
 * Shows what evolving a hero to its next rank needs and gives, and starts the evolve. initView
 * builds the frame and buttons, and opens the soul-lack dialog at once when the hero can evolve
 * but has a non-blank hint. show() rebinds before displaying. bindViews fills the card, stage
 * line, requirement rows, effect rows and equipment preview, clearing each row group first so
 * EvolveTask can call it again after an evolve. The evolve button starts EvolveTask directly when
 * the hint is blank; otherwise it goes through SoulLackDialog, whose confirm starts the task in
 * mode 2.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SkillLevel;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public class HeroEvolveDialog extends FramePage implements View.OnClickListener {

	/**
	 * Package-visible because EvolveTask copies the evolved hero into this same object and then
	 * rebinds from it.
	 */
	Officer hero;

	private Button soulButton;
	private TextView evolveButton;

	public HeroEvolveDialog(Officer hero) {
		this.hero = hero;
	}

	/**
	 * The stage line reads current rank, then rank + 1; for example, rank 3 shows the rank-3 text,
	 * 进化, then the rank-4 text.
	 */
	final void bindViews() {
		ViewGroup v = (ViewGroup) findView(R.id.iconLayout);
		ViewBinder.bindCard(v, hero);
		v.setOnClickListener(new OpenPlayerListener(hero, (byte) 0));
		ViewUtil.setRichText(rootView, R.id.typeName, hero.getTitleHtml());
		ViewUtil.setText(rootView, R.id.name, hero.getName());
		ViewUtil.setText(rootView, R.id.level, "Lv" + hero.getLevel());
		ViewUtil.setRichText(rootView, R.id.starName,
				ArmyText.getStageText(hero.getRank()) + "进化" + ArmyText.getStageText(hero.getRank() + 1));

		bindRequires();

		ViewGroup evolveEffectListView = (ViewGroup) findView(R.id.evolveEffects);
		evolveEffectListView.removeAllViews();
		ViewUtil.setRichText(rootView, R.id.effectTitle, "进化至" + ArmyText.getStageText(hero.getRank() + 1) + "的效果");

		// The attack and defense bonus rows appear only when their bonus is non-zero; the
		// level-reset row below is always added.
		if (hero.getAttackBonus() != 0) {
			View rowView = engine.inflate(R.layout.common_item);
			String effectText = hero.getAttackBonusText();
			effectText = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color12) + "'>"
					+ effectText + "</font>";
			ViewUtil.setText(rowView, R.id.name, "将领所有当前熟练度额外提升【" + effectText + "】");
			evolveEffectListView.addView(rowView);
		}

		if (hero.getDefenseBonus() != 0) {
			View rowView = engine.inflate(R.layout.common_item);
			String effectText = hero.getDefenseBonusText();
			effectText = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color12) + "'>"
					+ effectText + "</font>";
			ViewUtil.setText(rowView, R.id.name, "将领所有熟练度上限额外提升【" + effectText + "】");
			evolveEffectListView.addView(rowView);
		}

		View rowView = engine.inflate(R.layout.common_item);
		String effectText = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>1"
				+ "</font>";
		ViewUtil.setText(rowView, R.id.name, "将领等级变为" + effectText + "级");
		evolveEffectListView.addView(rowView);

		// The skill-cap row needs a cache entry for this template at the next rank; with no entry,
		// the row is skipped.
		SkillLevel skillLevel = (SkillLevel) CacheMgr.skillLevelCache.find(hero.getTemplate().getId(), hero.getRank() + 1);
		if (skillLevel != null) {
			rowView = engine.inflate(R.layout.common_item);
			effectText = skillLevel.getMaxLevel() + "";
			effectText = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color12) + "'>"
					+ effectText + "</font>";
			ViewUtil.setText(rowView, R.id.name, "将领所有技能的升级上限提升为" + effectText + "级");
			evolveEffectListView.addView(rowView);
		}

		if (!hero.isMaxStage()) {
			rowView = engine.inflate(R.layout.common_item);
			ViewUtil.setText(rowView, R.id.name, "进化后将领强化属性的单价略微增加");
			evolveEffectListView.addView(rowView);
		}

		bindArmProps();
		// When the hero can't evolve, the button is grayed and its listener removed, so clicks do
		// nothing until a later rebind finds canEvolve true.
		if (hero.canEvolve()) {
			BitmapUtil.clearFilter(evolveButton);
			evolveButton.setOnClickListener(this);
		} else {
			BitmapUtil.applyGrayFilter(evolveButton);
			evolveButton.setOnClickListener(null);
		}
	}

	private void bindArmProps() {
		ViewGroup group = (ViewGroup) findView(R.id.evolveArmprops);
		group.removeAllViews();
		List<ArmProp> equips = hero.getEquips();
		if (equips == null || equips.size() == 0)
			return;

		for (ArmProp armProp : (List<ArmProp>) hero.getEquips()) {
			View view = engine.inflate(R.layout.common_item);
			ViewUtil.setText(view, R.id.name, armProp.getSkill().getName() + ":");
			ViewUtil.setText(view, R.id.value, getTip(armProp));
			group.addView(view);
		}
	}

	/**
	 * Builds value/required → scaled value/scaled required, truncating each scaled number; for
	 * example, value 200, required 300, attack rate 110 and defense rate 120 give 200/300 →
	 * 220/360.
	 */
	private String getTip(ArmProp armProp) {
		Officer hero = this.hero;
		int oldAppend = (int) (armProp.getValue() * (hero.getTemplate().getAttackRate() / 100.0f));
		int newAppend = (int) (armProp.getRequired() * (hero.getTemplate().getDefenseRate() / 100.0f));

		return armProp.getValue() + "/" + armProp.getRequired() + " → " + oldAppend + "/" + newAppend;
	}

	/**
	 * The level row always comes first; material rows follow only when collectRequirements returns
	 * a non-empty list.
	 */
	private void bindRequires() {
		ViewGroup group = (ViewGroup) findView(R.id.evolveRequires);
		group.removeAllViews();

		View rowView = engine.inflate(R.layout.common_item);
		ViewUtil.setText(rowView, R.id.name, "需要将领等级:");
		ViewUtil.setText(rowView, R.id.value, hero.getProgressText());
		group.addView(rowView);

		List<ItemDisplay> requires = hero.collectRequirements();
		if (requires == null || requires.size() == 0)
			return;

		for (ItemDisplay c : requires) {
			rowView = engine.inflate(R.layout.common_item);
			ViewUtil.setText(rowView, R.id.name, "需要" + c.getName() + ":");
			ViewUtil.setText(rowView, R.id.value, c.getProgressText());
			group.addView(rowView);
		}
	}

	@Override
	public final void show() {
		// Binding before super.show() makes the page open with the hero's current data.
		bindViews();

		super.show();
	}

	@Override
	protected void initView() {
		super.initFrame("将领进化");
		setContentLayout(R.layout.hero_evolve_window);
		setBelowButton("进化", this);

		soulButton = (Button) findView(R.id.soulBtn);
		soulButton.setOnClickListener(this);

		evolveButton = (TextView) findView(R.id.belowBtn);
		evolveButton.setText("进  化");

		// A null or blank hint counts as nothing lacking; a non-blank hint is shown right away
		// only when canEvolve also holds.
		String hint = hero.getEvolveHint();
		boolean noMaterials = hint == null || hint.trim().length() == 0;
		if (hero.canEvolve() && !noMaterials) {
			new SoulLackDialog(this, hint).show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == soulButton) {
			// The source text comes from the soul item of the hero's type. Without an
			// entry, a toast reports the source as unknown.
			ItemAction action = CacheMgr.heroSoulCache.findSoulByProp(hero.getType());
			if (action != null) {
				engine.alert("#" + action.getIconName() + "#" + action.getName(),
						"将魂来源:" + action.getDescription(), true);
			} else {
				engine.showToast("将魂来源:未知");
			}
		} else if (v == evolveButton) {
			String hint = hero.getEvolveHint();
			boolean noMaterials = hint == null || hint.trim().length() == 0;
			// With a blank hint, a hero at max stage only gets a toast; otherwise the evolve
			// request goes out in mode 1.
			if (noMaterials) {
				if (hero.isMaxStage()) {
					engine.showToast("该将领已达到目前最高品质了,不能再进化了");
					return;
				} else {
					new EvolveTask(this).start2();
				}
			} else {
				// A non-blank hint routes through SoulLackDialog, so the request is sent, in mode
				// 2, only after the user confirms there.
				new SoulLackDialog(this, hint).show();
			}
		}
	}
}
