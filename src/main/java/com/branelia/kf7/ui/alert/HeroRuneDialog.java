/*
 * Detail dialog for one rune slot of an officer, with two layouts chosen in show by whether the
 * slot is filled. A filled slot offers upgrade, dismantle and destroy. With a next stage it shows
 * before and after descriptions, materials, success rate and the capacity requirement; without one
 * it shows the current effect and disables upgrading. An empty slot offers only inlaying runeInfo,
 * with its single required item listed. The listeners and tasks in this package read owner, rune
 * and runeInfo directly, and UpgradeRuneTask also reassigns runeInfo.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.model.SkillMaterial;
import com.branelia.kf7.proto.ThingType;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class HeroRuneDialog extends CustomDialog {
	Officer owner;
	RuneSlot rune;
	/**
	 * Define to inlay or upgrade to; it may be null, and UpgradeRuneTask replaces it with the
	 * following level after an upgrade.
	 */
	RuneDefine runeInfo;

	/**
	 * Set from runeInfo in the constructor; for a filled slot, a null nextStage selects the
	 * top-level branch of show.
	 */
	private RuneDefine nextStage;
	private ViewGroup before, after, requireLayout, materialLayout;
	private TextView effectDesc, notice;
	private Button button1, button2, button3, closeButton;

	public HeroRuneDialog(Officer owner, RuneSlot rune, RuneDefine runeInfo) {
		super(2);
		this.owner = owner;
		this.rune = rune;
		this.runeInfo = runeInfo;
		if (runeInfo != null) {
			this.nextStage = runeInfo;
		}
		before = (ViewGroup) contentView.findViewById(R.id.before);
		after = (ViewGroup) contentView.findViewById(R.id.after);
		requireLayout = (ViewGroup) contentView.findViewById(R.id.requireLayout);
		materialLayout = (ViewGroup) contentView.findViewById(R.id.materialLayout);
		effectDesc = (TextView) contentView.findViewById(R.id.effectDesc);
		notice = (TextView) contentView.findViewById(R.id.notice);
		button1 = (Button) contentView.findViewById(R.id.btn1);
		button2 = (Button) contentView.findViewById(R.id.btn2);
		button3 = (Button) contentView.findViewById(R.id.btn3);
		closeButton = (Button) contentView.findViewById(R.id.btn4);
	}

	/**
	 * Builds one row per material into parent. With upgrade, the list comes from the skill
	 * material group keyed by nextStage's id, and each entry is added as an item; otherwise
	 * getMaterials gives the inlay cost. Each row shows icon, name, needed count and owned count.
	 */
	private void fillMaterials(ViewGroup parent, boolean upgrade) {
		Reward3 r3;
		if (upgrade) {
			List<SkillMaterial> mirList = CacheMgr.skillMaterialCache.getGroup(this.nextStage.getId());
			r3 = new Reward3();
			for (SkillMaterial efect : mirList) {
				r3.add(ThingType.THING_TYPE_ITEM.getNumber(), efect.getItemId(),
						efect.getCount());
			}
		} else {
			r3 = getMaterials();
		}
		List<ItemDisplay> items = r3.getExchangeItems();
		// With no materials the whole material section is hidden, so no empty list is shown.
		if (items.isEmpty()) {
			ViewUtil.hide(materialLayout);
		} else {
			for (ItemDisplay item : items) {
				View view = engine.inflate(R.layout.hero_skill_material_item);
				new StringIconTask(item.getIcon(), view
						.findViewById(R.id.icon));
				ViewUtil.setText(view, R.id.name, item.getName());
				ViewUtil.setText(view, R.id.count, "x" + item.getNeed());
				// When isEnough is false the owned count is wrapped in a k7_color8 font tag; for
				// example, have 1 renders as (1) in both cases, and only its colour differs.
				if (item.isEnough()) {
					ViewUtil.setText(view, R.id.selfCount, "(" + item.getHave() + ")");
				} else {
					ViewUtil.setRichText(view, R.id.selfCount, "("
							+ "<font color='" + engine.getColorString(R.color.k7_color8) + "'>"
							+ item.getHave() + "</font>" + ")");
				}

				parent.addView(view);
			}
		}
	}

	/**
	 * Inlay cost: exactly one unit of runeInfo's item when that item id is positive; a null
	 * runeInfo or an id of 0 yields an empty Reward3. InlayClickListener checks this result for
	 * shortages.
	 */
	final Reward3 getMaterials() {
		Reward3 r3 = new Reward3();
		if (runeInfo != null && runeInfo.getItemId() > 0) {
			r3.add(ThingType.THING_TYPE_ITEM.getNumber(),
					runeInfo.getItemId(), 1);
		}
		return r3;
	}

	@Override
	public final void show() {
		if (this.rune.isSlotFilled()) {
			ViewUtil.show(button1);
			ViewUtil.setText(button1, "升级符石");
			// Without a next stage the slot is at its top level, so the else branch hides the
			// comparison and disables upgrading.
			if (this.nextStage != null) {
				ViewUtil.enable(button1);
				this.button1.setOnClickListener(new UpgradeRuneClickListener(this));
				ViewUtil.hide(this.effectDesc);
				ViewUtil.hide(this.notice);
				ViewUtil.setText(before, R.id.title, "升级前Lv"
						+ this.rune.getSkill().getLevel() + ":");
				ViewUtil.setRichText(before, R.id.desc, ArmyText.getSkillDesc(
						this.owner, this.rune.getSkill()));
				ViewUtil.setText(after, R.id.title, "升级后Lv"
						+ this.nextStage.getLevel() + ":");
				ViewUtil.setRichText(after, R.id.desc, ArmyText.getSkillDesc(
						this.owner, this.nextStage));
				ViewUtil.setText(this.requireLayout, R.id.title, "升级条件");
				ViewUtil.setText(materialLayout, R.id.materialTitle, "升级材料:");
				fillMaterials((ViewGroup) contentView.findViewById(R.id.material),
						true);
				ViewUtil.setText(this.requireLayout, R.id.upgradeRate,
						this.nextStage.getSuccessRate() + "%");
				if (this.runeInfo != null) {
					// The slot's level is compared with the define's required capacity: a level of
					// 4 against 5 highlights the 5, and a level of 5 or more shows it plain.
					// UpgradeRuneClickListener and InlayClickListener use the same comparison to
					// block the action.
					if (this.rune.getLevel() >= this.runeInfo.getRequiredCapacity()) {
						ViewUtil.setRichText(this.requireLayout, R.id.weight, "需要承载力:" + runeInfo.getRequiredCapacity());
					} else {
						ViewUtil.setRichText(this.requireLayout, R.id.weight, "需要承载力:"
								+ "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>"
								+ this.runeInfo.getRequiredCapacity() + "</font>");
					}
				}
			} else {
				ViewUtil.show(this.effectDesc);
				ViewUtil.setRichText(this.effectDesc, ArmyText.getSkillDesc(
						this.owner, this.rune.getSkill()));
				ViewUtil.show(this.notice);
				ViewUtil.setText(this.notice, "已经到达最高级");
				ViewUtil.hide(this.before);
				ViewUtil.hide(this.after);
				ViewUtil.hide(this.requireLayout);
				ViewUtil.disable(button1);
			}

			setTitle(this.rune.getSkill().getName());
			ViewUtil.show(this.button2);
			ViewUtil.setText(this.button2, "拆卸符石");
			this.button2.setOnClickListener(new DismantleDialogListener(this));
			ViewUtil.show(this.button3);
			ViewUtil.setText(this.button3, "销毁符石");
			this.button3.setOnClickListener(new DestroyDialogListener(this));
		} else {
			// An empty slot takes its title and effect text from nextStage, which here is the
			// runeInfo to be inlaid.
			setTitle(this.nextStage.getName());
			ViewUtil.show(this.button1);
			ViewUtil.setText(this.button1, "镶嵌符石");
			ViewUtil.enable(this.button1);
			this.button1.setOnClickListener(new InlayClickListener(this));
			ViewUtil.hide(this.button2);
			ViewUtil.hide(this.button3);
			ViewUtil.show(this.effectDesc);
			ViewUtil.setRichText(this.effectDesc, ArmyText.getSkillDesc(
					this.owner, this.nextStage));
			ViewUtil.hide(this.notice);
			ViewUtil.hide(this.before);
			ViewUtil.hide(this.after);
			ViewUtil.setText(this.requireLayout, R.id.title, "镶嵌条件");
			ViewUtil.setText(this.materialLayout, R.id.materialTitle, "镶嵌材料:");
			// false selects the inlay cost from getMaterials.
			fillMaterials(
					(ViewGroup) this.contentView.findViewById(R.id.material), false);
			ViewUtil.setText(this.requireLayout, R.id.upgradeRate,
					this.nextStage.getSuccessRate() + "%");
			if (this.runeInfo != null) {
				if (this.rune.getLevel() >= this.runeInfo.getRequiredCapacity()) {
					ViewUtil.setRichText(this.requireLayout, R.id.weight, "需要承载力:" + this.runeInfo.getRequiredCapacity());
				} else {
					ViewUtil.setRichText(this.requireLayout, R.id.weight, "需要承载力:"
							+ "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>"
							+ this.runeInfo.getRequiredCapacity() + "</font>");
				}
			}
		}

		ViewUtil.show(this.closeButton);
		ViewUtil.setText(this.closeButton, "关闭");
		this.closeButton.setOnClickListener(this.closeListener);
		super.show();
	}

	@Override
	protected View createView() {
		// Inflates alert_hero_rune into dialogView and returns it.
		return engine.inflate(R.layout.alert_hero_rune, dialogView);
	}
}
