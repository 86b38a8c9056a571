/*
 * Runs when the material selection page closes. It switches the inheritance screen from its hint
 * state to its result state and picks up the chosen material hero from the page's candidate list.
 * It then redraws that hero and the success rate.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SlotInfo;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.ViewBinder;

import java.util.List;

final class MaterialRefreshCallback implements Callback {
	final MaterialSelectListener selectListener;

	MaterialRefreshCallback(MaterialSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void invoke() {
		HeroInheritPage heroInheritPage = selectListener.page;
		// Every toggle is the inverse of one in HeroInheritPage.refreshView, turning the hint and
		// description off and the material, rate and effect on.
		if (ViewUtil.isVisible(heroInheritPage
				.findView(R.id.desc))) {
			ViewUtil.hideChild(heroInheritPage.rootView,
					R.id.desc);
		}
		if (ViewUtil.isGone(heroInheritPage
				.findView(R.id.sucRate))) {
			ViewUtil.showChild(heroInheritPage.rootView,
					R.id.sucRate);
		}
		if (ViewUtil.isGone(heroInheritPage
				.findView(R.id.effect))) {
			ViewUtil.showChild(heroInheritPage.rootView,
					R.id.effect);
		}
		if (ViewUtil.isVisible(heroInheritPage
				.findView(R.id.heroHint))) {
			ViewUtil.hideChild(heroInheritPage.rootView,
					R.id.heroHint);
		}
		if (ViewUtil.isGone(heroInheritPage
				.findView(R.id.middleHero))) {
			ViewUtil.showChild(heroInheritPage.rootView,
					R.id.middleHero);
		}

		// Empty slots get their name placeholder back, while filled slots keep their image.
		if (!heroInheritPage.materialSlot1
				.hasItem()) {
			ViewUtil.showChild(heroInheritPage
					.findView(R.id.item1), R.id.itemName);
		}
		if (!heroInheritPage.materialSlot2
				.hasItem()) {
			ViewUtil.showChild(heroInheritPage
					.findView(R.id.item2), R.id.itemName);
		}
		if (!heroInheritPage.materialSlot3
				.hasItem()) {
			ViewUtil.showChild(heroInheritPage
					.findView(R.id.item3), R.id.itemName);
		}
		// Enabling the start button here, and nowhere else in these files, is what lets
		// InheritStartListener assume that a material exists.
		ViewUtil.enable(heroInheritPage.belowButton);

		// If several entries are marked selected, the last one wins. If none is selected,
		// selectedMaterial keeps its previous value.
		for (SlotInfo sl : (List<SlotInfo>) heroInheritPage.materialList) {
			if (sl.isSelected()) {
				heroInheritPage.selectedMaterial = sl
						.getHero();
			}
		}
		ViewBinder.bindHero(
				heroInheritPage
						.findView(R.id.middleHero),
				heroInheritPage.selectedMaterial);
		heroInheritPage.refreshSuccessRate();
	}
}
