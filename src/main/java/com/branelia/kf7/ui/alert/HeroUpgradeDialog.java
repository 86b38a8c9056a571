/*
 * Base for level-up dialogs built on a single inflated layout. show() plays the level-up sound,
 * runs refresh() to fill the layout, displays it and then calls onAfterShow(). When animated is
 * set, refresh() starts four looping line animations. It then calls prepare(), updateContent(),
 * sets the level from getLevel() and calls onShown(), so subclasses supply these hooks and can
 * count on that order. createChangeLabel and addLevelRow build two-color HTML rows of the form
 * label, then old→new.
 */
package com.branelia.kf7.ui.alert;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

public abstract class HeroUpgradeDialog extends BaseDialog{
	protected ViewGroup root;
	protected boolean animated;

	public HeroUpgradeDialog() {
		super(true);
		
		animated = true;
		// root is inflated in the constructor, so subclasses can look up its views before show().
		root = (ViewGroup) engine.inflate(R.layout.alert_new_hero_upgrade);
	}

	/**
	 * Returns a new view that the caller must add itself, unlike addLevelRow; title Attack with 10
	 * and 12 gives "Attack：" in one color and "10→12" in another.
	 */
	protected TextView createChangeLabel(String title, int origin, int upgrade) {
			TextView textItemView = ViewUtil.createTextView();
			String txt = title + "："; 
			
			txt = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color19) + "'>"
					+ txt + "</font>";
			String txt1 = origin + "→" + upgrade;
			txt += "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color12)
					+ "'>" + txt1 + "</font>";
			ViewUtil.setHtml(textItemView, txt);
			
			return textItemView;
	}
	
	protected final void addLevelRow(ViewGroup parent, int origin, int upgrade) {
		TextView textItemView = (TextView) engine.inflate(R.layout.battle_log_txt);
		textItemView.setGravity(Gravity.CENTER_HORIZONTAL);
		String txt = "将领等级：";
		
		txt = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color19) + "'>"
				+ txt + "</font>";
		// Example: origin 3 and upgrade 4 show Lv3→Lv4.
		String txt1 = "Lv" + origin + "→" + "Lv" + upgrade;
		txt += "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color12)
				+ "'>" + txt1 + "</font>";
		ViewUtil.setHtml(textItemView, txt);
		parent.addView(textItemView);
	}

	protected abstract void onShown();

	protected abstract void onAfterShow();

	protected abstract int getLevel();

	protected abstract void updateContent();
	
	protected abstract void prepare();

	protected void refresh() {
		final int height = 60;
		if (animated) {
			View line1 = root.findViewById(R.id.line1);
			// Each line moves upward from its place and restarts forever; the durations of 600,
			// 800, 650 and 850 ms keep the four lines out of step.
			TranslateAnimation anim = new TranslateAnimation(0, 0, 0,
					-height * GameContext.scale);
			anim.setDuration(600);
			anim.setRepeatCount(Animation.INFINITE);
			line1.startAnimation(anim);

			View line2 = root.findViewById(R.id.line2);
			TranslateAnimation anim2 = new TranslateAnimation(0, 0, 0,
					-(height + 20) * GameContext.scale);
			anim2.setDuration(800);
			anim2.setRepeatCount(Animation.INFINITE);
			line2.startAnimation(anim2);

			View line3 = root.findViewById(R.id.line3);
			TranslateAnimation anim3 = new TranslateAnimation(0, 0, 0,
					-height * GameContext.scale);
			anim3.setDuration(650);
			anim3.setRepeatCount(Animation.INFINITE);
			line3.startAnimation(anim3);

			View line4 = root.findViewById(R.id.line4);
			TranslateAnimation anim4 = new TranslateAnimation(0, 0, 0,
					-(height + 20) * GameContext.scale);
			anim4.setDuration(850);
			anim4.setRepeatCount(Animation.INFINITE);
			line4.startAnimation(anim4);
		}
		prepare();
		updateContent();
		
		// Runs after updateContent(), so getLevel() can rely on state set by prepare() and
		// updateContent().
		ViewUtil.setText(root, R.id.lvl, ArmyText.numberImage("num", getLevel()));

		onShown();
	}

	/**
	 * refresh() must run before show(root) so the content is filled before display.
	 */
	public final void show() {
		SoundPlayer.play(R.raw.sfx_leveup);
		refresh();
		super.show(root);

		// Runs only after the layout has been passed to the base show().
		onAfterShow();
	}
}
