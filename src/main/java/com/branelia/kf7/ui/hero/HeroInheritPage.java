/*
 * Builds the hero inheritance screen. The screen pairs the hero set through setHero with one
 * material hero and up to three item slots. refreshView resets the selections and wires the
 * listeners. MaterialSelectListener, ItemSlotListener and their callbacks then mutate the
 * package-visible fields and call back into refreshView or refreshSuccessRate. The start button
 * stays disabled until a material hero is chosen. After inheriting, InheritDoneCallback runs
 * refreshView again.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.ExchangeOption;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.heroui.WoodButton;

import java.util.ArrayList;
import java.util.List;

public final class HeroInheritPage extends FramePage {
	/**
	 * Holds the SlotInfo candidates rebuilt by MaterialSelectListener on every click.
	 * MaterialRefreshCallback reads it to find the selected entry.
	 */
	List materialList = new ArrayList();
	ExchangeOption materialSlot1 = new ExchangeOption();
	ExchangeOption materialSlot2 = new ExchangeOption();
	ExchangeOption materialSlot3 = new ExchangeOption();
	/**
	 * Must be set through setHero before the page opens, since initView's call to refreshView
	 * dereferences it without a null check.
	 */
	Officer heroToInherit;
	Officer selectedMaterial;

	/**
	 * One instance is shared by all three item slot listeners, so emptying or filling any slot
	 * recomputes the success rate.
	 */
	private Callback refreshCallback = new SuccessRateRefreshCallback(this);

	@Override
	public final void show() {
		super.show();
	}

	@SuppressWarnings("unchecked")
	private void fillInheritList(List inheritList) {
		if ((inheritList == null) || (inheritList.size() == 0)) {
			return;
		}
		// Each call clears and rebuilds the property rows, so repeated refreshes never duplicate
		// them.
		ViewGroup rootView1 = (ViewGroup) rootView
				.findViewById(R.id.heroArmprops);
		int length = inheritList.size();
		rootView1.removeAllViews();
		for (int i = 0; i < length; i++) {
			ArmProp armProp = (ArmProp) inheritList.get(i);
			ViewGroup v = (ViewGroup) engine
					.inflate(R.layout.hero_inherit_top_item);
			// A null property still adds an inflated row, left with its layout defaults.
			if (armProp != null) {
				ViewUtil.setChildImage(v, R.id.smallIcon, armProp.getPropType()
						.getKey());
				ViewUtil.setText(v, R.id.name, armProp.getPropType()
						.getName()
						+ "成长值:");
				String val;
				boolean enable = armProp.isFilled();
				int growVal = armProp.getValue();
				// An unfilled property shows a fixed label in color13. A filled one shows
				// value/limit, e.g. 37 and a looked-up 50 give "37/50".
				if (!enable) {
					val = "<font color='"
							+ GameContext.getInstance().getColorString(
									R.color.k7_color13) + "'>未鉴定</font>";
				} else {
					String hint = growVal
							+ "/"
							+ CacheMgr.levelCache.getValue(
									1422, 1);
					val = "<font color='"
							+ GameContext.getInstance().getColorString(
									R.color.k7_color12) + "'>"
							+ hint + "</font>";
				}
				ViewUtil.setRichText(v, R.id.val, val);
			}
			rootView1.addView(v);
		}
	}

	final void refreshView() {
		// Resets the material and all three slots together so that no stale item or material
		// carries over from a previous inheritance.
		selectedMaterial = null;
		materialSlot1.reset();
		materialSlot2.reset();
		materialSlot3.reset();
		// The start button stays disabled until MaterialRefreshCallback enables it after a
		// material is picked, which keeps InheritStartListener from running without one.
		ViewUtil.disable(belowButton);

		// Puts the screen back into its pre-selection state, with the hint and description shown
		// and the material, success rate and effect hidden. MaterialRefreshCallback inverts all of
		// these.
		ViewUtil.showChild(rootView, R.id.heroHint);
		ViewUtil.setRichText(rootView, R.id.heroHint, "点击放入<br>素材将领");
		ViewUtil.hideChild(rootView, R.id.middleHero);
		ViewUtil.showChild(rootView, R.id.desc);
		ViewUtil.setRichText(rootView, R.id.desc, CacheMgr.textCache.getText(702));
		ViewUtil.hideChild(rootView, R.id.sucRate);
		ViewUtil.hideChild(rootView, R.id.effect);

		View heroImg = findView(R.id.topHero);
		ViewBinder.bindHero(heroImg, heroToInherit);
		heroImg.setOnClickListener(new OpenPlayerListener(heroToInherit, (byte) 0));

		ViewUtil.setRichText(rootView, R.id.typeName, heroToInherit.getTypeName());
		ViewUtil.setRichText(rootView, R.id.name, heroToInherit.getName());
		ViewUtil.setRichText(rootView, R.id.level, "<font color='"
				+ GameContext.getInstance().getColorString(R.color.k7_color4)
				+ "'>" + ("Lv " + heroToInherit.getLevel())
				+ "</font>");

		List inheritList = heroToInherit.getEquips();
		if (!((inheritList == null) || (inheritList.size() == 0))) {
			fillInheritList(inheritList);
		}

		ViewGroup heroHintWrapper = (ViewGroup) findView(R.id.middleHeroFrame);
		// Listeners are replaced on every refresh, and each one receives fresh references to the
		// reset slots.
		heroHintWrapper.setOnClickListener(new MaterialSelectListener(this));

		View view1 = findView(R.id.item1);
		ViewUtil.hideChild(view1, R.id.itemName);
		ViewUtil.hideChild(view1, R.id.itemImg);
		ViewUtil.hide(findView(R.id.itemDesc1));
		view1.setOnClickListener(new ItemSlotListener(this, materialSlot1,
				view1, findView(R.id.itemDesc1), refreshCallback));

		View view2 = findView(R.id.item2);
		ViewUtil.hideChild(view2, R.id.itemName);
		ViewUtil.hideChild(view2, R.id.itemImg);
		ViewUtil.hide(findView(R.id.itemDesc2));
		view2.setOnClickListener(new ItemSlotListener(this, materialSlot2,
				view2, findView(R.id.itemDesc2), refreshCallback));

		View view3 = findView(R.id.item3);
		ViewUtil.hideChild(view3, R.id.itemName);
		ViewUtil.hideChild(view3, R.id.itemImg);
		ViewUtil.hide(findView(R.id.itemDesc3));
		view3.setOnClickListener(new ItemSlotListener(this, materialSlot3,
				view3, findView(R.id.itemDesc3), refreshCallback));
	}

	final void refreshSuccessRate() {
		// Builds one entry per equip, where successList.get(i) pairs with getEquips().get(i). With
		// two equips the result is "#k1#name1…r1%&emsp#k2#name2…r2%", with no separator after the
		// last entry.
		StringBuilder sr = new StringBuilder();
		sr.append("传承成功率：");
		if ((heroToInherit.getEquips() == null)
				|| (heroToInherit.getEquips().size() == 0)) {
			sr.append("无");
		} else {
			List successList = heroToInherit.computeBonuses(selectedMaterial,
					materialSlot1, materialSlot2, materialSlot3);
			for (int i = 0; i < heroToInherit.getEquips().size(); i++) {
				ArmProp armProp = (ArmProp) heroToInherit.getEquips().get(
						i);
				sr.append("#").append(armProp.getPropType().getKey()).append("#")
						.append(armProp.getPropType().getName()).append("兵");
				sr.append(
						"<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color12)
								+ "'>" + successList.get(i) + "</font>")
						.append("%");
				if (i < heroToInherit.getEquips().size() - 1) {
					sr.append("&emsp");
				}
			}
		}
		ViewUtil.setIconText(rootView, R.id.sucRate, sr.toString());

		StringBuilder e = new StringBuilder();
		e.append("传承效果：");
		// Falls back to the "none" text while no material is chosen, which is the state right
		// after refreshView.
		if (selectedMaterial != null) {
			e.append(selectedMaterial.getInheritHint());
		} else {
			e.append("无");
		}
		ViewUtil.setIconText(rootView, R.id.effect, e.toString());
	}

	/**
	 * Stores the hero before open() because building the view reads it.
	 */
	public final void setHero(final Officer hero) {
		heroToInherit = hero;
		open();
	}

	@Override
	protected final View createLeftButton() {
		WoodButton old = new WoodButton("传承说明");
		old.getButton().setOnClickListener(new InheritHelpListener(this));
		return old.getButton();
	}

	@Override
	protected final void initView() {
		super.initFrame("将领传承");
		setContentLayout(R.layout.hero_inheritance);
		setBelowButton("开始传承", new InheritStartListener(this));
		refreshView();
	}
}
