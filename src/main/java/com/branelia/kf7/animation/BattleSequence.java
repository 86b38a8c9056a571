/*
 * Turns a battle report's action list into ordered groups of view animations, one action per
 * nextStep call. Each call clears the shared steps list, takes the action at cursor, dispatches on
 * its event type and returns that list of groups, or null once every action has been consumed.
 * Besides building AnimatedItems from AnimationPresets and the BattleView, the handlers change
 * troop state held in the report (counts, costs, buff entries) and push it straight into the view.
 * setView must run before the first nextStep, because every handler calls the view. anchorX and
 * actionCount carry over from one call to the next.
 */
package com.branelia.kf7.animation;

import android.graphics.drawable.Drawable;

import com.branelia.kf7.R;
import com.branelia.kf7.combat.anim.BattleView;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BattleAction;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.CityQueue;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.Position;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SideInfo;
import com.branelia.kf7.proto.BattleEventType;
import com.branelia.kf7.proto.BattleHit;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.NumberFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BattleSequence {
	/**
	 * Groups of AnimatedItems built for the current action, in play order. The same list object is
	 * returned by nextStep and cleared at the start of the next call, so callers must read it
	 * before asking for the next step.
	 */
	private ArrayList steps = new ArrayList();
	private AnimationPresets animFactory = new AnimationPresets();
	private BattleView view;
	/**
	 * Index of the next action in battle.getActions() to process; it only moves forward.
	 */
	private int cursor = 0;
	/**
	 * Shown through showActionCount on each BATTLE_EVENT_ACT and incremented after it, so the
	 * first act shows 1.
	 */
	private int actionCount = 1;// 从1记数
	/**
	 * Horizontal position handed to floating text, general attacks and run-away items. A TARGET
	 * event resets it to -1 and then sets it to the computed slide target, unless the attacker is
	 * a summon.
	 */
	private int anchorX = -1;//攻击时的占位符

	private BattleReport battle;
	/**
	 * Both flags are passed to resolveSide to decide which side an action belongs to.
	 */
	private boolean firstSideFlag;
	private boolean secondSideFlag;
	private boolean useAltSprites;
	/**
	 * Bar sizes are in dp and are scaled by GameContext.scale when used.
	 */
	private static int barSpacing = 40;
	/**
	 * Gap kept between the sliding attacker and the defender; scaled like barSpacing.
	 */
	private static int barMargin = 10;
	/**
	 * Group that addStep appends to; it is only registered in steps when steps was empty at the
	 * time of the call.
	 */
	private List currentStep = new ArrayList();
	
	private Reward3 listener = null;

	/**
	 * Copies the side flags and the alt-sprite setting out of the report once; later config
	 * changes in br are not picked up.
	 */
	public BattleSequence(BattleReport br, Reward3 listener) {
		this.battle = br;
		this.firstSideFlag = br.getFirstSideFlag();
		this.secondSideFlag = br.getSecondSideFlag();
		this.useAltSprites = br.getConfig().isAltSprites();
		this.listener = listener;
	}


	/**
	 * Returns null when the record lookup throws or finds nothing. A true side uses BitmapUtil and
	 * a false side uses the GameContext image cache.
	 */
	private static Drawable loadDrawable(boolean side, int troopId) {
		// The true branch is also used when callers pass a negated side, as in the RUN_AWAY case,
		// so the image source follows the flag given, not the actor's own side.
		ItemRecord rec = null;

		try {
			rec = CacheMgr.fieldCache.getItem(troopId);
		} catch (GameException e) {
			e.printStackTrace();
		}
		if (rec != null)
			return side ? BitmapUtil.getBitmapDrawable(rec.getIconText())
					: GameContext.getInstance().getImageDrawable(rec.getIconText());
		return null;
	}

	
	

	/**
	 * The number is formatted from its absolute value, so the sign comes only from the prefix; for
	 * example -45 with prefix "#btl_minus#" renders the minus icon followed by 45. The text floats
	 * up at anchorX as a single-item group.
	 */
	private List buildEffect(String prefix, String effectColor,
			boolean firstSide, int value) {
		String text = prefix
				+ BitmapUtil.toImageText(NumberFormatter
						.format(Math.abs(value)), effectColor);

		List ael = new ArrayList();
		ael.add(this.view.showFloatText(firstSide, animFactory.floatUp(), text, anchorX));
		return ael;
	}

	/**
	 * Same text as buildEffect but shown with showAltFloatText and a pop-up animation; used for
	 * hits whose extra flag is 1.
	 */
	private List buildAltEffect(String prefix, String effectColor,
			boolean firstSide, int value) {
		String text = prefix
				+ BitmapUtil.toImageText(NumberFormatter
						.format(Math.abs(value)), effectColor);

		List ael = new ArrayList();
		ael.add(this.view.showAltFloatText(firstSide, animFactory.popUp(), text, anchorX));
		return ael;
	}
	
	
	 
	/**
	 * Puts troop id on the given side: count, then cost for heroes or a hidden cost otherwise,
	 * then the troop slot. The troop image becomes one group and each queue entry its own group,
	 * added from the last entry back to the first, so the entries appear one after another in
	 * reverse order.
	 */
	private void playAction(int id, CityQueue cq, boolean firstSide,boolean autoType) {
		int zoneId = cq.getCount();
		this.view.setCount(firstSide, zoneId);
		if (CacheMgr.fieldCache.isHero(cq.getId())){
			this.view.setCost(firstSide, cq.getCost());
		}else{
			this.view.hideCost(firstSide);
		}
		this.view.setTroop(firstSide, id, autoType);
		
		List ael = new ArrayList();
		ael.add(this.view.showTroop(firstSide, animFactory.idle(), loadDrawable(
				firstSide, id)));
		addStepList(ael);

		List zoneQueue = cq.getEntries();
		for (int i = zoneQueue.size() - 1; i >= 0; i--) {
			List ael2 = new ArrayList();
			ael2.add(this.view.showEntry(firstSide, animFactory.idle(),
					(Position) zoneQueue.get(i),
					CacheMgr.buffCache.getBuffIcon(((Position) zoneQueue.get(i)).x)));
			addStepList(ael2);
		}
	}

	/**
	 * Unlike addStepList, this joins a shared group: when steps is empty currentStep is cleared
	 * and registered first, so later addStep calls in the same nextStep land in that same group.
	 */
	private void addStep(AnimatedItem step) {
		if (steps == null || steps.size() == 0) {
			currentStep.clear();
			steps.add(currentStep);
		}
		currentStep.add(step);
	}

	/**
	 * Plays the damage taken by the side opposite the acting side. With two or more hits that all
	 * share one troop id, each nonzero hit gets its own attack, hit, shake and number groups;
	 * otherwise only the first hit's value is floated and the full list goes to showHits when
	 * there is more than one.
	 */
	private void playHitResults(BattleAction action) {
		final boolean firstSide = action.resolveSide(firstSideFlag, secondSideFlag);
		if (action.hasResult()) {
			List<BattleHit> hits = action.getResults();

			// 多条统计时，兵种ID全部一致才逐条表现
			boolean computerHits = false;
			// Zero or one hit keeps computerHits false, which sends the action to the
			// single-summary branch.
			if (hits != null && hits.size() != 0 && hits.size() != 1) {
				BattleHit fHit = hits.get(0);
				computerHits = true;
				for (BattleHit hit : hits) {
					if (hit.getTroopId().intValue() != fHit.getTroopId().intValue()) {
						computerHits = false;
						break;
					}
				}
			}

			if (computerHits) {
				for (int i = 0; i < hits.size(); i++) {
					BattleHit hit = hits.get(i);
					if (hit.getValue().intValue() != 0) {
						// A general as source adds a counter-attack bump before each hit group.
						if (CacheMgr.fieldCache.isGeneral(action.getSourceId())) {
							List ael = new ArrayList();
							ael.add(this.view.showGeneralAttack(!firstSide,
									this.animFactory.bump(!firstSide), anchorX));
							addStepList(ael);
						}
						CacheMgr.fieldCache.isSummon(hit.getTroopId().intValue());
						List ael = new ArrayList();
						ael.add(this.view.showGeneralHit(!firstSide,
								this.animFactory.pulseOut()));
						ael.add(this.view.showGeneralShake(!firstSide,
								this.animFactory.shake(!firstSide)));
						addStepList(ael);

						// Extra equal to 1 marks a forced attack, shown with the alt pop-up and a
						// force prefix.
						if (1 == hit.getExtra().intValue())
							addStepList(buildAltEffect("#force_atk#"
									+ "#btl_minus#", "btl_", !firstSide,
									hit.getValue().intValue()));
						else
							addStepList(buildEffect("#btl_minus#", "btl_",
									!firstSide, hit.getValue().intValue()));
					}
				}
			} else {
				if (1 == hits.get(0).getExtra().intValue()) {
					addStepList(buildAltEffect("#force_atk#" + "#btl_minus#",
							"btl_", !firstSide,
							hits.get(0).getValue().intValue()));
				} else {
					addStepList(buildEffect("#btl_minus#", "btl_", !firstSide,
							hits.get(0).getValue().intValue()));
				}
				if (hits.size() > 1) {
					this.view.showHits(!firstSide, hits);
				}
			}

		}
	}

	/**
	 * Each non-empty list becomes its own group; null or empty lists are dropped so no empty group
	 * reaches the caller. The parameter hides the steps field, hence this.steps below.
	 */
	private void addStepList(List<AnimatedItem> steps) {
		if (steps == null || steps.size() == 0) {
			return;
		}

		this.steps.add(steps);
	}

	/**
	 * Sets each listed troop's count to the value in its hit, then writes the loss back into the
	 * hit. For example, count 500 and hit value 320 leave the count at 320 and the hit value at
	 * 180, so later readers of these details see the loss, not the remaining count.
	 */
	private void applyNumChange(BattleAction action) {
		BattleEventType type = BattleEventType.valueOf(action.getType());
		if (BattleEventType.BATTLE_EVENT_NUM == type) {
			boolean firstSide = action.resolveSide(firstSideFlag, secondSideFlag);
			List hits = action.getDetails();
			for (int index = 0; index < hits.size(); index++) {
				BattleHit hit = (BattleHit) hits.get(index);
				int id = hit.getTroopId();
				CityQueue cq = (firstSide ? this.battle.getFirstInfo() : this.battle
						.getSecondInfo()).getTroop(id);
				// 记录减少的兵力
				int lost = cq.getCount() - hit.getValue().intValue();
				cq.setCount(hit.getValue().intValue());
				int count = hit.getValue();
				this.view.setCount(firstSide, count);
				this.view.updateTroop(firstSide, cq);
				hit.setValue(Integer.valueOf(lost));
			}
		}
	}

	/**
	 * Runs only for FALL_HP actions whose source is a hero. Each hit's value is subtracted from
	 * that troop's cost, so a positive value lowers it: cost 50 and value 12 give 38. Only the
	 * source troop's own nonzero change floats text (minus for positive, add for negative) and
	 * refreshes the cost on screen.
	 */
	private void applyFallHp(BattleAction action) {
		BattleEventType type = BattleEventType.valueOf(action.getType());
		if (BattleEventType.BATTLE_EVENT_FALL_HP == type
				&& CacheMgr.fieldCache.isHero(action.getSourceId())) {
			boolean firstSide = action.resolveSide(firstSideFlag, secondSideFlag);
			int index;
			
			List<BattleHit> hits = action.getDetails();
			for (index = 0; index < hits.size(); index++) {
				BattleHit hit = hits.get(index);			
				int id = hit.getTroopId();
				CityQueue cq = (firstSide ? this.battle.getFirstInfo() : this.battle
							.getSecondInfo()).getTroop(id);
				int newCost = cq.getCost()-hit.getValue();
				cq.setCost(newCost);

				if (hit.getTroopId() == action.getSourceId() && hit.getValue() != 0) {
					addStepList(buildEffect("#btl_amy_hp#"
							+ (hit.getValue() > 0 ? "#btl_minus#" : "#btl_add#"),
							"btl_", firstSide, hit.getValue()));
						this.view.setCost(firstSide,newCost);
				}
			}
		}
	}

	/**
	 * For applied buff actions, stores each hit's value as a buff id with its extra on the target
	 * troop and updates that troop's icon. Afterwards the buff named by the action's param is
	 * looked up on the source troop and, when found, its show animation is added through addStep.
	 */
	private void applyBuffSet(BattleAction action) {
		BattleEventType type = BattleEventType.valueOf(action.getType());
		if (BattleEventType.BATTLE_EVENT_BUFF_SET == type) {
			boolean firstSide = action.resolveSide(firstSideFlag, secondSideFlag);
			if (action.isApplied()) {

				Iterator iterator = action.getDetails().iterator();
				do {
					if (!iterator.hasNext())
						break;
					BattleHit hit = (BattleHit) iterator.next();
					int id = hit.getTroopId();
					CityQueue cq = (firstSide ? this.battle.getFirstInfo() : this.battle
							.getSecondInfo()).getTroop(id);
					int buffId = hit.getValue();
					cq.putEntry(buffId, hit.getExtra().intValue());
					this.view.setBuffIcon(firstSide, hit.getTroopId(), CacheMgr.buffCache
							.getBuffIcon(buffId));
				} while (true);

				int effectId = action.getParam().getValue();
				int id = action.getSourceId();
				Position p = (firstSide ? this.battle.getFirstInfo() : this.battle.getSecondInfo())
						.getTroop(id).findEntry(effectId);
				if (p != null) {
					AnimatedItem step = this.view.showBuff(firstSide, animFactory
							.pulseIn(), animFactory.idle(), p, CacheMgr.buffCache
							.getBuffIcon(effectId));
					if (step != null)
						addStep(step);
				}
			}
		}
	}

	public final void setView(BattleView view) {
		this.view = view;
	}

	/**
	 * True once cursor has reached the action count; an empty report is finished from the start.
	 */
	public final boolean isFinished() {
		return cursor == battle.getActions().size();
	}

	/**
	 * Processes exactly one action per call. Handlers may add zero groups, in which case an empty
	 * list is returned rather than null; null means only that no action was left.
	 */
	public final ArrayList nextStep() {
		if (cursor < battle.getActions().size()) {
			steps.clear();
			BattleAction action = (BattleAction) battle.getActions().get(
					cursor++);
			

			BattleEventType ctslist = BattleEventType.valueOf(action
					.getType());
			switch (ctslist) {
			default:
				break;
			case BATTLE_EVENT_BUFF_SET:
				applyBuffSet(action);
				break;
				
				
				case BATTLE_EVENT_ROUND:
					// Round 0 sets up both sides and both heroes; the first side is always drawn
					// as the true side.
					if (action.getRound() == 0) {
						SideInfo info1 = battle.getFirstInfo();
						SideInfo info2 = battle.getSecondInfo();
						List cs1 = info1.getTroops();
						List cs2 = info2.getTroops();
						FightRecord sfr = info1.getHero();
						FightRecord efr = info2.getHero();
						List bufs1 = info1.getBuffs();
						List bufs2 = info2.getBuffs();
						view.initSide(cs1, sfr, true, bufs1);
						view.initSide(cs2, efr, false, bufs2);
						battle.getConfig().isShowHero();
						view.initHero(sfr, true);
						battle.getConfig().isShowHero();
						view.initHero(efr, false);
					}
					break;
				case BATTLE_EVENT_BOUT:// 回合
					BattleEventType type = BattleEventType.valueOf(action
							.getType());
					if (BattleEventType.BATTLE_EVENT_BOUT == type) {
						boolean sideFlag1 = action.resolveSide(firstSideFlag,
								secondSideFlag);
						// The slide-out only plays when both the source id and the param value are
						// nonzero; the resets below run for every bout.
						if (action.getSourceId() != 0
								&& action.getParam().getValue().intValue() != 0) {
							this.addStep(this.view.showBoutEnd(sideFlag1, action.getSourceId(),
									this.animFactory.slideOut(sideFlag1)));
						}
						action.getDeadTroops();
						this.view.endBout();
						// 重置
						this.view.resetCannon();
						this.view.resetSide(true);
						this.view.resetSide(false);
						this.view.hideCost(true);
						this.view.hideCost(false);
					}
					break;
				case BATTLE_EVENT_TARGET:// 本方攻击了哪个兵种
					type = BattleEventType.valueOf(action.getType());
					
					if (BattleEventType.BATTLE_EVENT_TARGET == type) {
						boolean sideFlag = action.resolveSide(firstSideFlag,
								secondSideFlag);
					
						// The target lives on the side opposite the actor, hence the enemy info
						// for self actions, and it is shown on the negated side.
						CityQueue cq =  (action.isSelf() ?this.battle
								.getEnemyInfo()
								: this.battle.getSelfInfo()).getTroop(action.getTargetId());

						playAction(action.getTargetId(), cq, !sideFlag, true);

						anchorX = -1;
						loadDrawable(sideFlag, action.getSourceId());


						// Summon attackers do not slide, so anchorX stays at -1 for them.
						if (CacheMgr.fieldCache.isSummon(action.getSourceId())) {
							this.view.resetAttacker(sideFlag);
						} else {
							// 获取攻防位移距离
							int slideDistance;
							if (BattleEventType.BATTLE_EVENT_TARGET != BattleEventType
									.valueOf(action.getType())) {
								slideDistance = 0;
							} else {
								boolean side = action.resolveSide(firstSideFlag, secondSideFlag);
								Drawable attacker = loadDrawable(side, action.getSourceId());
								Drawable defender = loadDrawable(!side, action.getTargetId());
								Drawable shadow = GameContext.getInstance().getDrawable(R.drawable.troop_shadow);
								int attackerWidth = attacker.getIntrinsicWidth() < shadow.getIntrinsicWidth()
										? shadow.getIntrinsicWidth() : attacker.getIntrinsicWidth();
								int defenderWidth = defender.getIntrinsicWidth() < shadow.getIntrinsicWidth()
										? shadow.getIntrinsicWidth() : defender.getIntrinsicWidth();
								// Room left for the slide once both bars, both sprites and the
								// margin are removed. Each width is the larger of the sprite and
								// the shadow. With screenWidth 1080, scale 2, attacker 120 and
								// defender 100: 1080 - 160 - 120 - 100 - 20 = 680.
								slideDistance = (int) (GameContext.screenWidth - barSpacing * 2 * GameContext.scale
										- attackerWidth - defenderWidth - barMargin * GameContext.scale);
							}
							int slideTarget = 0;
							// 获取攻防位移位置
							if (BattleEventType.BATTLE_EVENT_TARGET == BattleEventType
									.valueOf(action.getType())) {
								boolean side = action.resolveSide(firstSideFlag, secondSideFlag);
								Drawable attacker = loadDrawable(side, action.getSourceId());
								Drawable defender = loadDrawable(!side, action.getTargetId());
								Drawable shadow = GameContext.getInstance().getDrawable(R.drawable.troop_shadow);
								int attackerWidth = attacker.getIntrinsicWidth() < shadow.getIntrinsicWidth()
										? shadow.getIntrinsicWidth() : attacker.getIntrinsicWidth();
								int defenderWidth;
								if (defender.getIntrinsicWidth() < shadow.getIntrinsicWidth()) {
									defenderWidth = shadow.getIntrinsicWidth();
								} else {
									defenderWidth = defender.getIntrinsicWidth();
								}
								// Where the attacker ends up. With the same numbers, a true side
								// gives 1080 - 100 - 120 - 100 = 760 and a false side gives 100 +
								// 100 = 200.
								slideTarget = side ? (int) (GameContext.screenWidth
										- (barMargin + barSpacing) * GameContext.scale - attackerWidth - defenderWidth)
										: (int) ((barMargin + barSpacing) * GameContext.scale + defenderWidth);
							}
									
							// Later floating text, general attacks and run-aways for this attack
							// are placed at this x.
							anchorX = slideTarget;
							List<AnimatedItem> ael = new ArrayList<AnimatedItem>();
							ael.add(this.view.slideAttacker(sideFlag, this.animFactory
									.slideTo(sideFlag, slideDistance),slideDistance));
							addStepList(ael);
						}
					}
					break;

				case BATTLE_EVENT_ACT:// 兵种出动
				{
					type = BattleEventType.valueOf(action.getType());
					if (BattleEventType.BATTLE_EVENT_ACT == type) {
						List command3 = new ArrayList();
						command3.add(this.view.showActionCount(this.animFactory.barSpacingAnim(),actionCount));
						addStepList(command3);
						// Unlike TARGET, the acting troop is read from its own side: self info for
						// self actions.
						CityQueue cq = (action.isSelf() ? this.battle
								.getSelfInfo()
								: this.battle.getEnemyInfo()).getTroop(action
								.getSourceId());
						boolean sideFlag = action.resolveSide(firstSideFlag,
								secondSideFlag);
						playAction(action.getSourceId(), cq, sideFlag, false);// false 兵种未发生变化
					}
					// Counts every ACT action, so the number shown is the act's position in the
					// report.
					actionCount++;
					break;
				}

				case BATTLE_EVENT_MODIFY_HP: // 改变血量
					type = BattleEventType.valueOf(action.getType());
					if (BattleEventType.BATTLE_EVENT_MODIFY_HP == type) {
						boolean firstSide = action.resolveSide(firstSideFlag,
								secondSideFlag);

						int view = action.getSourceId();

						CityQueue cq = (firstSide ? this.battle.getFirstInfo() : this.battle.getSecondInfo()).getTroop(view);

						// For heroes, the hit value is added to cost and extra becomes the new
						// count; text floats only when the hit is on the source troop with a
						// nonzero value, with add for positive.
						if(CacheMgr.fieldCache.isHero(cq.getId())){
							BattleHit hit = ((BattleHit) action.getDetails().get(0));
 
							cq.setCost(cq.getCost()+hit.getValue());
							cq.setCount(hit.getExtra());
	
							if (hit.getTroopId() == action.getSourceId() && hit.getValue() != 0) {
								addStepList(buildEffect("#btl_amy_hp#"+ (hit.getValue() > 0 ? "#btl_add#" : "#btl_minus#")
										, "btl_", firstSide, hit.getValue()));
							}
							int addCount = hit.getExtra();
							this.view.setCount(firstSide, addCount);
							this.view.updateTroop(firstSide, cq);
							this.view.setCost(firstSide,cq.getCost());
						}else{
							BattleHit hit = ((BattleHit) action.getDetails().get(0));
							if (hit.getTroopId() == cq.getId()) {
								// Change is new count minus old count; for example count 200 and
								// extra 260 give +60 with the add prefix, while a drop gives
								// minus. A zero change still floats, with the add prefix.
								int change = hit.getExtra() - cq.getCount();
								String prefix = "";
								if (change >= 0) {
									prefix = "#btl_add#";
								} else if (change < 0) {
									prefix = "#btl_minus#";
								}
								addStepList(buildEffect(prefix, "btl_", firstSide, change));
							}
							cq.setCount(hit.getExtra());
							int addCount = hit.getExtra();
							this.view.setCount(firstSide, addCount);
							this.view.updateTroop(firstSide, cq);
							this.view.hideCost(firstSide);
						}

						
					}
					break;

				case BATTLE_EVENT_BEHEADED:
				case BATTLE_EVENT_DEMAGE: { // 兵种攻打成功
					boolean firstSide = action.resolveSide(firstSideFlag,
							secondSideFlag);
					// Three groups in order: the attacker's reaction, the counter-attack bump,
					// then the defender's hit and shake. Empty ones are skipped by addStepList.
					List command1 = new ArrayList();
					List command2 = new ArrayList();
					List command3 = new ArrayList();
					if (CacheMgr.fieldCache.isGeneral(action.getSourceId())) {
						// 攻方武将受攻击表现
						command1.add(this.view.showGeneralAttacked(firstSide, this.animFactory
								.shrinkFromDouble(firstSide)));
						// 攻方武将攻击表现
						if (action.hasResult())
							command2.add(this.view.showGeneralAttack(!firstSide, this.animFactory
									.bump(!firstSide), anchorX));
					} else {
						// 攻方召唤兵攻击表现
							ItemRecord rec = null;
							try {
								rec = CacheMgr.fieldCache
										.getItem(action.getSourceId());
							} catch (GameException e) {
								e.printStackTrace();
							}
							// A summon with no record found adds no attack item, leaving command1
							// empty.
							if (rec != null)
								command1.add(this.view.showSummonAttack(firstSide,
										this.animFactory
												.slideIn(firstSide), rec
												.getFlagC()));
						
					}

					if (action.hasResult()) {
						CacheMgr.fieldCache.isSummon(action
								.getTargetId());
						// 防方武将受攻击表现
						command3.add(this.view.showGeneralHit(!firstSide,
								this.animFactory.pulseOut()));
						// 防方武将攻击表现
						command3.add(this.view.showGeneralShake(!firstSide,
								this.animFactory.shake(!firstSide)));
					}
					addStepList(command1);
					addStepList(command2);
					addStepList(command3);
					break;
				}

				// 放技能
				case BATTLE_EVENT_SKILL: {
					boolean firstSide = action.resolveSide(firstSideFlag,
							secondSideFlag);
					CacheMgr.fieldCache.isSummon(action.getSourceId());
					String title = action.getTitle();
					int eid = action.getLevel();
					// Level 1 or below plays a plain show and hide in two groups. Higher levels
					// play a five-group cutscene: open curtain, hero entry with background, title,
					// curtain and icon, then the dark troop curtain with the skill name, then
					// everything leaving, then the curtain closing.
					if (eid <= 1) {
						List ael = new ArrayList();
						ael.add(this.view.showSkill(firstSide, this.animFactory
								.skillShow(), this.useAltSprites ? CacheMgr.altSkillCache
								.getAltSkillIcon(action.getParam().getValue(), false) : CacheMgr.battleSkillCache
								.getSkillIcon(action.getParam().getValue()), title));

						List eael = new ArrayList();
						eael.add(this.view.hideSkill(this.animFactory.skillHide()));

						addStepList(ael);
						addStepList(eael);
					} else {
						List ael = new ArrayList();
						ael.add(this.view.openCurtain(this.animFactory.curtainOpen()));
						
						int specialbg = -1;
						// Level 2 uses skill_bg; level 3 and up use skill_bg1.
						if (eid < 3) {
							specialbg = R.drawable.skill_bg;
						} else {
							specialbg = R.drawable.skill_bg1;
						}
						
						List eael = new ArrayList();
						
						FightRecord frr = null;
						if (firstSide) {
							frr = battle.getFirstInfo().getHero();
						} else {
							frr = battle.getSecondInfo().getHero();
						}
						
						
						// Without a hero record for the acting side, the hero items are left out
						// of each group and the rest still plays.
						if (null != frr)
							eael.add(this.view.showHero(frr, this.animFactory.heroEnter()));
						// 黑色背景
						
						eael.add(this.view.showBackground(this.animFactory.backgroundShow(), false, specialbg));
						// 黑色背景，兵种名称
						eael.add(this.view.showTitle(title, this.animFactory.titleShow()));
						eael.add(this.view.showCurtain(this.animFactory.curtainShow(), false));
						// 王将技能
						eael.add(this
								.view
								.showSkillIcon(
										this.animFactory.curtainShow(),
										this.useAltSprites ? CacheMgr.altSkillCache.getAltSkillIcon(action.getParam().getValue(), false) : CacheMgr.battleSkillCache.getSkillIcon(action.getParam().getValue()),
										false));
						
						// 兵种加黑幕
						List eael2 = new ArrayList();
						eael2.add(this.view.showCurtain(this.animFactory.troopCurtainShow(), false));
						// 显示技能名称
						eael2.add(this.view.showSkillName(title, this.animFactory.skillNameShow()));
						if (null != frr)
							eael2.add(this.view.holdHero(frr, this.animFactory.heroStay()));
						
						// 移走总动画
						List eael3 = new ArrayList();
						// 移动兵种
						if (null != frr)
							eael3.add(this.view.moveHero(frr, this.animFactory
									.heroLeave()));
						// 移走黑色背景
						eael3.add(this.view.showBackground(this.animFactory.backgroundHide(), true, -1));
						// 技能名称移走
						eael3.add(this.view.hideTitle(title, this.animFactory.backgroundHide()));
						
						
						// 移走总动画
						eael3.add(this.view.showCurtain(this.animFactory.curtainHide(), true));
						
						//移走技能
						eael3.add(this
											.view
											.showSkillIcon(
													this.animFactory.skillIconHide(),
													this.useAltSprites ? CacheMgr.altSkillCache.getAltSkillIcon(action.getParam().getValue(), false) : CacheMgr.battleSkillCache.getSkillIcon(action.getParam().getValue()),
													true));

						// 关闭幕布
						List eael4 = new ArrayList();
						// 关闭黑色背景
						eael4.add(this.view.closeCurtain(this.animFactory.curtainClose()));

						addStepList(ael);
						addStepList(eael);
						addStepList(eael2);
						addStepList(eael3);
						addStepList(eael4);
					}

				}
					break;

				case BATTLE_EVENT_DEATH: {
					// 兵种死亡
					playHitResults(action);
					break;
				}
				case BATTLE_EVENT_NUM:
					// 刷新剩余兵力表现
					applyNumChange(action);
					break;

				// 撤退
				case BATTLE_EVENT_RUN_AWAY: {
					boolean firstSide = action.resolveSide(firstSideFlag,
							secondSideFlag);
					
					// The image is loaded with the negated side, which flips the BitmapUtil or
					// image-cache choice in loadDrawable; the run-away itself shows on firstSide
					// at anchorX.
					Drawable drawable = loadDrawable(!firstSide, action.getSourceId());
					// anchorX 兵种位置
					addStep(this.view.showRunAway(firstSide, this.animFactory.floatUp(), drawable,
					anchorX));
					
					break;
				}
				// 陷落
				case BATTLE_EVENT_FALL_HP:
					applyFallHp(action);
					break;

				// 取消buff
				case BATTLE_EVENT_BUFF_CLEAR:
					type = BattleEventType.valueOf(action.getType());
					if (BattleEventType.BATTLE_EVENT_BUFF_CLEAR == type){
						boolean firstSide = action.resolveSide(firstSideFlag,secondSideFlag);
						int view = action.getSourceId();
						CityQueue cq = (firstSide ? this.battle.getFirstInfo() : this.battle
								.getSecondInfo()).getTroop(view);
						
						// Removes the buff given by the param, then shows the last remaining
						// entry's icon, or clears the icon when getLastEntryId is zero or
						// negative.
						cq.removeEntry(action.getParam().getValue().intValue());
						int qid = cq.getLastEntryId();
						Drawable drawable = qid>0?CacheMgr.buffCache.getBuffIcon(qid):null;
						this.view.setBuffIcon(firstSide, action.getSourceId(),drawable	);
						addStep(this.view.showBuffClear(firstSide, this.animFactory.scaleFade(), action.getParam().getValue().intValue()));
					}
					break;
				}
			
			// The same list instance that the next call will clear.
			return steps;
		}
		return null;
	}
	
	public final BattleReport getBattle() {
		return battle;
	}

	/**
	 * Returned as given to the constructor and never used inside this class.
	 */
	public final Reward3 getListener() {
		return listener;
	}

}
