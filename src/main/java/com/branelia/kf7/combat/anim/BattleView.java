/*
 * Contract between the battle playback and the combat screen. Setters and the void show methods
 * change what is drawn as soon as they are called. Each method returning an AnimatedItem instead
 * wraps the given Animation in a step, and the caller decides when that step plays, so the order
 * in which steps are played is the order things appear. The boolean side argument picks which side
 * a call is for. Each default method does nothing and returns null, so an implementation only has
 * to supply the abstract ones.
 */
package com.branelia.kf7.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.model.BuffInfo;
import com.branelia.kf7.model.CityQueue;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.Position;

import java.util.List;

/**
 * The combat screen (ui.hero.RechargePanel) as a battle is drawn on it: each show method returns
 * the step that plays it; the others set the screen's state at once. Left, the attacker's side or
 * the first side, is true.
 */
public interface BattleView {
	/**
	 * Void, so it does not wait for steps that were already handed out; calling it while such
	 * steps are still pending changes the screen under them.
	 */
	void reset();

	void clearFrames();

	void setFloatBoolean(boolean left);

	/**
	 * Paired with clearTroopCount for the same side; setHp and clearHp pair the same way.
	 */
	void setTroopCount(boolean left, int count);

	void clearTroopCount(boolean left);

	void setHp(boolean left, int cap);

	void clearHp(boolean left);

	/**
	 * troopId names one troop of the chosen side. setTroopSkill, escapeTroop and the effect and
	 * state text methods take the same kind of id, so a troop is always addressed by side plus id.
	 */
	void selectTroop(boolean left, int troopId, boolean active);

	void setTroopSkill(boolean left, int troopId, Drawable skill);

	void showHeroSkills(FightRecord hero, boolean left);

	/**
	 * Void despite its show prefix, like showHeroSkills and showLosses: the screen changes at once
	 * and no step is given back to be sequenced.
	 */
	void showTroops(List troops, FightRecord hero, boolean left, List specialSkillIds);

	/** A side as the battle begins: its troops, the hero who leads it and its buffs. */
	void initSide(List troops, FightRecord hero, boolean firstSide, List buffs);

	void showLosses(boolean left, List losses);

	void updateTroop(boolean left, CityQueue troop);

	AnimatedItem showRound(Animation a, int round);

	AnimatedItem showMidSkill(Animation a);

	AnimatedItem showSkillScreen(Animation a);

	AnimatedItem showScreenSkillImage(Animation a, Drawable role, boolean left);

	AnimatedItem showScreenSkillLight(Animation a, boolean left);

	AnimatedItem showScreenSkillBg(Animation a, boolean left, int type);

	AnimatedItem showScreenSkillFrame(Animation a);

	/**
	 * The single, plural and second variants of the hero icon and skill name take the same
	 * arguments. HeroIconEffect and SkillNameEffect each accept an optional second view, which
	 * lets one step drive two places on the screen.
	 */
	AnimatedItem showScreenHeroIcon(FightRecord hero, Animation a);

	AnimatedItem showScreenHeroIcons(FightRecord hero, Animation a);

	AnimatedItem showSecondHeroIcon(FightRecord hero, Animation a);

	AnimatedItem showScreenSkillName(String name, Animation a);

	AnimatedItem showScreenSkillNames(String name, Animation a);

	AnimatedItem showSecondSkillName(String name, Animation a);

	AnimatedItem showFarAttack(boolean left, Animation a, int delta);

	/**
	 * Takes the same arguments as showFarAttack, so switching between a far and a near attack
	 * changes nothing else at the call.
	 */
	AnimatedItem showNearAttack(boolean left, Animation a, int delta);

	AnimatedItem showHit(boolean left, Animation a);

	AnimatedItem escapeTroop(boolean left, int troopId, Animation a);

	AnimatedItem animateFrame(boolean left, Animation a);

	AnimatedItem hideFrame(boolean left, Animation a);

	AnimatedItem moveFrame(boolean left, Animation a, int distance);

	AnimatedItem showFrameDrawable(boolean left, Animation a, Drawable image);

	AnimatedItem showEffectImage(boolean left, Animation a, Drawable skill, int troopId);

	AnimatedItem showEffectText(boolean left, Animation a, String text, int troopId);

	AnimatedItem showStateText(boolean left, Animation a, String text, int troopId);

	AnimatedItem showTroopSkill(boolean left, Animation a, Drawable skill, String text);

	/**
	 * buff supplies the id that BuffAddEffect tags the icon's view with. removeBuff later receives
	 * only that id, so the id is the link between adding a buff icon and removing it.
	 */
	AnimatedItem addBuff(boolean left, Animation a, BuffInfo buff, Drawable icon);

	/**
	 * Takes two animations where addBuff takes one. BuffAddEffect sets both the icon and the tag,
	 * while BuffUpdateEffect sets only the tag, which fits an icon that is either new or already
	 * shown.
	 */
	AnimatedItem addOrUpdateBuff(boolean left, Animation a, Animation update, BuffInfo buff,
			Drawable icon);

	/**
	 * buffId is compared with the Integer tag that BuffAddEffect and BuffUpdateEffect put on a
	 * view.
	 */
	AnimatedItem removeBuff(boolean left, Animation a, int buffId);

	/*
	 * STAND-IN (renderer): the calls of the battle's sequence that the combat screen does not
	 * draw. The screen draws the battle through the methods above; each of these does nothing and
	 * plays no step (null, which the sequence and its player skip).
	 */

	default void initHero(FightRecord hero, boolean firstSide) {}

	/**
	 * Each default from here on does nothing, and each one that returns AnimatedItem yields null.
	 * A caller holding a step from one of them must check it for null before using it.
	 */
	default void setCount(boolean firstSide, int count) {}

	default void setCost(boolean firstSide, int cost) {}

	default void hideCost(boolean firstSide) {}

	default void setTroop(boolean firstSide, int troopId, boolean changed) {}

	default void setBuffIcon(boolean firstSide, int troopId, Drawable icon) {}

	default void showHits(boolean firstSide, List hits) {}

	default void endBout() {}

	default void resetCannon() {}

	default void resetSide(boolean firstSide) {}

	default void resetAttacker(boolean firstSide) {}

	default AnimatedItem showTroop(boolean firstSide, Animation a, Drawable troop) { return null; }

	default AnimatedItem showEntry(boolean firstSide, Animation a, Position entry,
			Drawable icon) { return null; }

	default AnimatedItem showFloatText(boolean firstSide, Animation a, String text,
			int x) { return null; }

	default AnimatedItem showAltFloatText(boolean firstSide, Animation a, String text,
			int x) { return null; }

	default AnimatedItem showGeneralAttack(boolean firstSide, Animation a, int x) { return null; }

	default AnimatedItem showGeneralAttacked(boolean firstSide, Animation a) { return null; }

	default AnimatedItem showGeneralHit(boolean firstSide, Animation a) { return null; }

	default AnimatedItem showGeneralShake(boolean firstSide, Animation a) { return null; }

	default AnimatedItem showSummonAttack(boolean firstSide, Animation a,
			byte flag) { return null; }

	/**
	 * Unlike the other methods it takes separate in and stay animations, yet by default it still
	 * yields no step.
	 */
	default AnimatedItem showBuff(boolean firstSide, Animation in, Animation stay,
			Position entry, Drawable icon) { return null; }

	default AnimatedItem showBuffClear(boolean firstSide, Animation a, int buffId) { return null; }

	default AnimatedItem showBoutEnd(boolean firstSide, int troopId, Animation a) { return null; }

	default AnimatedItem slideAttacker(boolean firstSide, Animation a,
			int distance) { return null; }

	default AnimatedItem showActionCount(Animation a, int count) { return null; }

	default AnimatedItem showRunAway(boolean firstSide, Animation a, Drawable troop,
			int x) { return null; }

	default AnimatedItem showSkill(boolean firstSide, Animation a, Drawable icon,
			String title) { return null; }

	default AnimatedItem hideSkill(Animation a) { return null; }

	default AnimatedItem showSkillIcon(Animation a, Drawable icon, boolean hide) { return null; }

	default AnimatedItem showSkillName(String title, Animation a) { return null; }

	default AnimatedItem showTitle(String title, Animation a) { return null; }

	default AnimatedItem hideTitle(String title, Animation a) { return null; }

	default AnimatedItem openCurtain(Animation a) { return null; }

	default AnimatedItem showCurtain(Animation a, boolean hide) { return null; }

	default AnimatedItem closeCurtain(Animation a) { return null; }

	default AnimatedItem showBackground(Animation a, boolean hide, int background) { return null; }

	default AnimatedItem showHero(FightRecord hero, Animation a) { return null; }

	default AnimatedItem holdHero(FightRecord hero, Animation a) { return null; }

	default AnimatedItem moveHero(FightRecord hero, Animation a) { return null; }
}
