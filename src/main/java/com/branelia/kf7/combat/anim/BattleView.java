package com.branelia.kf7.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.model.CityQueue;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.Position;

import java.util.List;

/**
 * The combat screen as the battle's sequence (animation.BattleSequence) draws on it: each show
 * method returns the step that plays it; the others set the screen's state at once. Left, or
 * first side, is true.
 */
public interface BattleView {
	void initSide(List troops, FightRecord hero, boolean firstSide, List buffs);

	void initHero(FightRecord hero, boolean firstSide);

	void setCount(boolean firstSide, int count);

	void setCost(boolean firstSide, int cost);

	void hideCost(boolean firstSide);

	void setTroop(boolean firstSide, int troopId, boolean changed);

	void updateTroop(boolean firstSide, CityQueue troop);

	void setBuffIcon(boolean firstSide, int troopId, Drawable icon);

	void showHits(boolean firstSide, List hits);

	void endBout();

	void resetCannon();

	void resetSide(boolean firstSide);

	void resetAttacker(boolean firstSide);

	AnimatedItem showTroop(boolean firstSide, Animation a, Drawable troop);

	AnimatedItem showEntry(boolean firstSide, Animation a, Position entry, Drawable icon);

	AnimatedItem showFloatText(boolean firstSide, Animation a, String text, int x);

	AnimatedItem showAltFloatText(boolean firstSide, Animation a, String text, int x);

	AnimatedItem showGeneralAttack(boolean firstSide, Animation a, int x);

	AnimatedItem showGeneralAttacked(boolean firstSide, Animation a);

	AnimatedItem showGeneralHit(boolean firstSide, Animation a);

	AnimatedItem showGeneralShake(boolean firstSide, Animation a);

	AnimatedItem showSummonAttack(boolean firstSide, Animation a, byte flag);

	AnimatedItem showBuff(boolean firstSide, Animation in, Animation stay, Position entry,
			Drawable icon);

	AnimatedItem showBuffClear(boolean firstSide, Animation a, int buffId);

	AnimatedItem showBoutEnd(boolean firstSide, int troopId, Animation a);

	AnimatedItem slideAttacker(boolean firstSide, Animation a, int distance);

	AnimatedItem showActionCount(Animation a, int count);

	AnimatedItem showRunAway(boolean firstSide, Animation a, Drawable troop, int x);

	AnimatedItem showSkill(boolean firstSide, Animation a, Drawable icon, String title);

	AnimatedItem hideSkill(Animation a);

	AnimatedItem showSkillIcon(Animation a, Drawable icon, boolean hide);

	AnimatedItem showSkillName(String title, Animation a);

	AnimatedItem showTitle(String title, Animation a);

	AnimatedItem hideTitle(String title, Animation a);

	AnimatedItem openCurtain(Animation a);

	AnimatedItem showCurtain(Animation a, boolean hide);

	AnimatedItem closeCurtain(Animation a);

	AnimatedItem showBackground(Animation a, boolean hide, int background);

	AnimatedItem showHero(FightRecord hero, Animation a);

	AnimatedItem holdHero(FightRecord hero, Animation a);

	AnimatedItem moveHero(FightRecord hero, Animation a);
}
