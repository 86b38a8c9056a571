package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.BattleEvent;
import com.branelia.kf7.proto.FightInfo;
import com.branelia.kf7.proto.Header2;
import com.branelia.kf7.proto.ResultEntry;
import com.branelia.kf7.proto.QueueInfo;
import com.branelia.kf7.proto.ThingEntry;
import com.branelia.kf7.proto.ThingType;
import com.branelia.kf7.proto.UnitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * What happened in one battle, as the lines of its log (HTML text, one a round or event).
 */
public final class BattleReport {
	private List logs = new ArrayList();

	private boolean win;

	private List rewardItems;

	private CampaignInfo campaign;

	private LossInfo loss;

	private boolean finished;

	private boolean compensation;

	/**
	 * Takes the outcome of a battle the server fought: whether it has one, whether it was won,
	 * whether the player's results bring him anything besides his dead (a loss made up for), and
	 * what they bring as the items won (a line each, RewardItem 1).
	 */
	public final void setBattleData(com.branelia.kf7.proto.PlayerInfo data) {
		win = data != null && data.isWin();
		finished = data != null && data.hasWin();
		compensation = false;
		rewardItems = new ArrayList();
		for (Object o : data == null ? new ArrayList() : data.getResults()) {
			Header2 header = ((ResultEntry) o).getHeader();
			if (header != null && header.getUserId().intValue() == GameSession.player.getCacheId()) {
				for (Object thing : header.getThings()) {
					compensation |= ((ThingEntry) thing).getType().intValue()
							!= ThingType.THING_TYPE_DEAD.getNumber();
				}
				for (Object display : Reward3.fromMessage(header).build()) {
					rewardItems.add(new RewardItem(1, (ItemDisplay) display));
				}
			}
		}
	}

	public final boolean isWin() {
		return win;
	}

	/** The items won, as RewardItem: what the player's results bring (setBattleData). */
	public final List getRewardItems() {
		return rewardItems;
	}

	public final void setRewardItems(List rewardItems) {
		this.rewardItems = rewardItems;
	}

	/** The campaign fought; its level sets the level of equipment won. */
	public final CampaignInfo getCampaign() {
		return campaign;
	}

	public final void setCampaign(CampaignInfo campaign) {
		this.campaign = campaign;
	}

	/** The troops lost; null when none. */
	public final LossInfo getLoss() {
		return loss;
	}

	public final void setLoss(LossInfo loss) {
		this.loss = loss;
	}

	public final List getLogs() {
		return logs;
	}

	/**
	 * The log lines, in the order they happened; null leaves the report without lines.
	 */
	public final void setLogs(List logs) {
		this.logs = logs == null ? new ArrayList() : logs;
	}

	private SideInfo attacker = new SideInfo(0, null);

	private SideInfo defender = new SideInfo(0, null);

	private boolean selfAttacks = true;

	private List actions = new ArrayList();

	private List gains = new ArrayList();

	private List fighters = new ArrayList();

	private BattleConfig config = new BattleConfig();

	/**
	 * Takes a battle the server fought: its outcome, its sides (the player attacks unless he is
	 * the defender; the other side is the player the results name besides him, else the
	 * defender, by his name), the player's side led by his hero who fought first, each side's
	 * troops and the battle's actions.
	 */
	public final void load(com.branelia.kf7.proto.PlayerInfo data) throws GameException {
		setBattleData(data);
		for (Iterator it = data.getCityData().iterator(); it.hasNext();) {
			gains.add(Formation.parse((UnitData) it.next()));
		}
		for (Iterator it = data.getFighters().iterator(); it.hasNext();) {
			fighters.add(FightRecord.fromProto((FightInfo) it.next()));
		}
		LevelCache player = com.branelia.kf7.cache.GameSession.player;
		SideInfo self = new SideInfo(player.getCacheId(), new BattleUser(player.getName()));
		int enemyId = data.getDefenderId().intValue();
		selfAttacks = enemyId != player.getCacheId();
		for (Iterator it = data.getResults().iterator(); it.hasNext();) {
			int id = ((ResultEntry) it.next()).getHeader().getUserId().intValue();
			enemyId = id != player.getCacheId() ? id : enemyId;
		}
		List users = CacheMgr.resolveUsers(Collections.singletonList(Integer.valueOf(enemyId)));
		SideInfo enemy = new SideInfo(enemyId, new BattleUser(users.isEmpty() ? String.valueOf(enemyId)
				: ((Hero) users.get(0)).getLabel()));
		attacker = selfAttacks ? self : enemy;
		defender = selfAttacks ? enemy : self;
		self.setHero(getFightRecord(0));
		for (Iterator it = data.getAttackers().iterator(); it.hasNext();) {
			attacker.getTroops().add(new CityQueue((QueueInfo) it.next()));
		}
		for (Iterator it = data.getDefenders().iterator(); it.hasNext();) {
			defender.getTroops().add(new CityQueue((QueueInfo) it.next()));
		}
		for (Iterator it = data.getActions().iterator(); it.hasNext();) {
			actions.add(new BattleAction((BattleEvent) it.next()));
		}
	}

	/** The gains of the player's heroes who fought (Formation), shown after the battle. */
	public final List getGains() {
		return gains;
	}

	/**
	 * The player's hero that fought at that place, as it fought; null for none.
	 */
	public final FightRecord getFightRecord(int place) {
		return place >= 0 && place < fighters.size() ? (FightRecord) fighters.get(place) : null;
	}

	/**
	 * The level the player's hero of that id fought at; -1 when it did not fight.
	 */
	public final int getHeroLevel(long heroId) {
		for (Iterator it = fighters.iterator(); it.hasNext();) {
			FightRecord fighter = (FightRecord) it.next();
			if (fighter.getId() == heroId) {
				return fighter.getCount();
			}
		}
		return -1;
	}

	public final SideInfo getAttacker() {
		return attacker;
	}

	public final SideInfo getDefender() {
		return defender;
	}

	/** The side the player fights on. */
	public final SideInfo getSelfInfo() {
		return selfAttacks ? attacker : defender;
	}

	/** The side the player fights against. */
	public final SideInfo getEnemyInfo() {
		return selfAttacks ? defender : attacker;
	}

	/** The side drawn first (on the left): the attacker. */
	public final SideInfo getFirstInfo() {
		return attacker;
	}

	public final SideInfo getSecondInfo() {
		return defender;
	}

	/** Whether the player's actions are drawn on the first side: he attacks. */
	public final boolean getFirstSideFlag() {
		return selfAttacks;
	}

	/** Whether the other side's actions are drawn on the first side: the player defends. */
	public final boolean getSecondSideFlag() {
		return !selfAttacks;
	}

	/** The battle's events, BattleAction each, in the order they happened. */
	public final List getActions() {
		return actions;
	}

	public final BattleConfig getConfig() {
		return config;
	}

	private HeroSkillItem lord = new HeroSkillItem();

	/** Whether the side named first (getAttacker, on the left) is marked as attacking: it attacks. */
	public final boolean isAttackSide() {
		return true;
	}

	/** The lord's skill slot; empty when the battle names no lord skill. */
	public final HeroSkillItem getLord() {
		return lord;
	}

	/** Whether the lord fights on the attacking side: the player's lord, when he attacks. */
	public final boolean isLordAttacker() {
		return selfAttacks;
	}

	/** The battlefield's picture. */
	public final int getBackground() {
		return com.branelia.kf7.R.drawable.battle_bg;
	}

	/** Whether the battle has ended: the server told its outcome. */
	public final boolean isFinished() {
		return finished;
	}

	public final boolean isLose() {
		return !isWin();
	}

	/** Whether a lost battle is made up for: the player's results bring him something. */
	public final boolean hasCompensation() {
		return compensation;
	}
}
