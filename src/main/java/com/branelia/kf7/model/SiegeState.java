/*
 * Holds the client's view of one city siege: a city reference with its WarRecord target, sally and
 * attack troop lists, extra batch payloads and an optional reward. fromMessage decodes a
 * SiegeStateMsg. updateFrom later copies in a newer state for the same city and attaches commander
 * details. addTroop and removeTroop change the troop lists locally. Many getters compare the
 * player's cache id from GameSession with the target's attack and defend values to decide the
 * player's side, and several of them expect cityInfo and its target to be set. The remaining
 * methods sum troop counts and strengths and build status text.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.ExtraEntryMsg;
import com.branelia.kf7.proto.ExtraItemMsg;
import com.branelia.kf7.proto.RewardMsg;
import com.branelia.kf7.proto.SiegeStateMsg;
import com.branelia.kf7.proto.TroopEntryMsg;
import com.branelia.kf7.proto.TroopListMsg;
import com.branelia.kf7.ui.alert.SiegeSide;
import com.branelia.kf7.util.ListUtil;
import com.branelia.kf7.util.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SiegeState {
	private long cityId;
	private CityRef cityInfo;
	/**
	 * BuildingOrder groups of the sally side. The list is null on a bare instance until
	 * fromMessage or updateFrom sets it, which is why getSallyList falls back to an empty list.
	 */
	private List sallyList;
	private List attackList;
	private List extras;
	private RewardMsg reward;

	/**
	 * Returns the target's bonus value, or 0 without a city or target. Callers subtract server
	 * seconds from it, so it acts as a time in seconds.
	 */
	private int getWallTime() {
		return (cityInfo != null ? cityInfo.getTarget() : null) != null ? (cityInfo != null ? cityInfo.getTarget() : null)
				.getBonusValue()
				: 0;
	}

	/**
	 * Returns the first group whose first item's record has flag A, or null. Groups with no items,
	 * or whose first item has a null record, are skipped.
	 */
	private static BuildingOrder findHeroGroup(List list) {
		if ((list != null) && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (!group.getItems().isEmpty()) {
					ArmItem item = (ArmItem) group.getItems().get(0);
					ItemRecord record = item.getRecord();
					if (record != null && record.isFlagA()) {
						return group;
					}
				}
			}

			return null;
		} else {
			return null;
		}
	}

	/**
	 * A null message yields null. msg.getCity() is read without a presence check. An extras entry
	 * with a null item adds a null element, so extras can contain nulls.
	 */
	public static SiegeState fromMessage(SiegeStateMsg msg)
			throws GameException {
		SiegeState state = null;
		if (msg != null) {
			state = new SiegeState();
			state.cityId = msg.getId();
			state.cityInfo = CityRef.fromProto(msg.getCity().getData());
			state.sallyList = buildTroopList(msg.getSallyTroops());
			state.attackList = buildTroopList(msg.getAttackTroops());
			List list = new ArrayList();
			if (msg.hasExtras()) {
				for (Iterator it = msg.getExtras().getList().iterator(); it.hasNext();) {
					ExtraEntryMsg entry = (ExtraEntryMsg) it.next();
					ExtraItemMsg item = entry.getItem();
					BatchPayload payload;
					if (item == null) {
						payload = null;
					} else {
						payload = new BatchPayload();
						payload.setBatchId(item.getId().intValue());
						if (item.hasArm())
							payload.setItems(ArmItem.fromList(item.getArm()));
					}
					list.add(payload);
				}
			}
			state.extras = list;
			if (msg.hasReward())
				state.reward = msg.getReward();
		}
		return state;
	}

	/**
	 * Turns each troop entry into a BuildingOrder. Groups that are null, or have no items and a
	 * null state, are dropped. When a group's first item has a cached record with flag A, only the
	 * first such group is kept, and each later one only adds its first item's count to it.
	 * Example: flagged groups with first counts 4 and 6 leave one group with count 10.
	 */
	private static List buildTroopList(TroopListMsg troops)
			throws GameException {
		List list = new ArrayList();
		if ((troops != null) && troops.hasEntries()) {
			BuildingOrder first = null;
			for (Iterator it = troops.getEntries().iterator(); it.hasNext();) {
				TroopEntryMsg entry = (TroopEntryMsg) it.next();
				BuildingOrder group = BuildingOrder.fromProto(entry.getData());
				if ((group != null)
						&& (!group.getItems().isEmpty() || (group
								.getState() != null)))
					if (!group.getItems().isEmpty())
						if (((ItemRecord) CacheMgr.fieldCache
								.get(((ArmItem) group.getItems().get(0)).getId()))
								.isFlagA())
							// flagged groups are folded into the first flagged one
							if (first == null) {
								list.add(group);
								first = group;
							} else {
								ArmItem firstItem = (ArmItem) first.getItems().get(0);
								int cnt = ((ArmItem) first.getItems().get(0)).getCount();
								firstItem.setCount(((ArmItem) group.getItems().get(0))
										.getCount() + cnt);
							}
						else
							list.add(group);
					else
						list.add(group);
			}
		}
		return list;
	}

	/**
	 * When target has no items, it takes source's item list. Otherwise only source's first item
	 * count is added to target's first item, so source must have at least one item.
	 */
	private static void mergeGroup(BuildingOrder source, BuildingOrder target) {
		if (target.getItems().isEmpty()) {
			target.setItems(source.getItems());
		} else {
			ArmItem item = (ArmItem) target.getItems().get(0);
			int cnt = ((ArmItem) target.getItems().get(0)).getCount();
			item.setCount(((ArmItem) source.getItems().get(0)).getCount() + cnt);
		}
	}

	/**
	 * A group that matches an existing one by both group id and id has its items combined with
	 * that group's items via ListUtil.mergeArmItemCounts and is not added. Otherwise it is
	 * appended.
	 */
	private static void addOrMergeGroup(List list, BuildingOrder group) {
		for (Iterator it = list.iterator(); it.hasNext();) {
			BuildingOrder other = (BuildingOrder) it.next();
			if (group.getGroupId() != other.getGroupId()
					|| other.getId() != group.getId())
				continue;
			ListUtil.mergeArmItemCounts(group.getItems(), other.getItems());
			return;
		}

		list.add(group);
	}

	/**
	 * True when any group in the list has group id j. A null or empty list gives false.
	 */
	private static boolean containsTroopType(int j, List list) {
		if ((list == null) || (list.size() == 0))
			return false;
		Iterator it = list.iterator();
		do {
			if (!it.hasNext())
				break;
			BuildingOrder group = (BuildingOrder) it.next();
			if (group.getGroupId() == j)
				return true;
		} while (true);
		return false;
	}

	/**
	 * Sums item counts over groups of kind one or three. countExtraUnits does the same for kinds
	 * two or four.
	 */
	private static int countOwnUnits(List list) {
		int i = 0;
		if ((list != null) && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindOneOrThree()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();)
						i += ((ArmItem) itemIt.next()).getCount();
				}
			}
		}
		return i;
	}

	/**
	 * A true flag checks the target's attacker event and a false flag its defender event. Any
	 * missing link gives false.
	 */
	private boolean hasWallBuilding(boolean flag) {
		return (cityInfo != null) && (cityInfo.getTarget() != null)
				&& ((flag ? cityInfo.getTarget().getAttacker() : cityInfo
						.getTarget().getDefender()) != null);
	}

	/**
	 * Adds buy price times count for each item in kind one or three groups, so every counted item
	 * needs a non-null record. Example: 3 units priced 50 add 150.
	 */
	private static int sumOwnPower(List list) {
		int i = 0;
		if ((list != null) && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindOneOrThree()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();) {
						ArmItem item = (ArmItem) itemIt.next();
						int cnt = item.getCount();
						i += item.getRecord().getBuyPrice() * cnt;
					}
				}
			}
		}
		return i;
	}

	private static int countExtraUnits(List list) {
		int i = 0;
		if ((list != null) && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindTwoOrFour()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();)
						i += ((ArmItem) itemIt.next()).getCount();
				}
			}
		}
		return i;
	}

	private static int sumExtraPower(List list) {
		int i = 0;
		if ((list != null) && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindTwoOrFour()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();) {
						ArmItem item = (ArmItem) itemIt.next();
						int cnt = item.getCount();
						i += item.getRecord().getBuyPrice() * cnt;
					}
				}
			}
		}
		return i;
	}

	/**
	 * Unlike sumOwnPower, this covers groups of every kind and skips items without a record. The
	 * total is truncated to int after each item. Example: count 3 at price 5 is halved to 2.5,
	 * giving 7.5, which adds 7.
	 */
	private static double sumWeightedPower(List list) {
		int j = 0;
		if ((list != null) && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();) {
					ArmItem item = (ArmItem) itemIt.next();
					if (item.getRecord() != null) {
						// prices of 2 and above count only half
						double price = item.getRecord().getBuyPrice();
						if (price >= 2.0)
							price /= 2.0;
						double sum = j;
						j = (int) (item.getCount() * price + sum);
					}
				}
			}
		}
		return j;
	}

	/**
	 * Totals the counts of flag-A items in kind two or four groups and keeps the name of the first
	 * such item. It then formats the count, a fixed suffix and that name. With no match the count
	 * is 0 and the name is empty.
	 */
	private static String describeLeader(List list) {
		int i = 0;
		String orderName = "";
		if ((list != null) && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (!group.isKindTwoOrFour())
					continue;
				for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();) {
					ArmItem item = (ArmItem) itemIt.next();
					if ((item.getRecord() != null)
							&& item.getRecord().isFlagA()) {
						i += item.getCount();
						if ((orderName == null)
								|| (orderName.trim().length() == 0))
							orderName = item.getRecord().getNameText();
					}
				}
			}

		}
		return (new StringBuilder()).append(i).append("名")
				.append(orderName).toString();
	}

	/**
	 * getPhase returns 0 without a target, so the phase check runs first and prevents
	 * dereferencing a missing target.
	 */
	public final boolean isAutoAttackPending() {
		return (getPhase() == 3)
				&& (GameSession.player.getCacheId() == cityInfo.getTarget().getAttackValue()
				|| GameSession.player.getCacheId() == cityInfo.getTarget().getDefendValue());
	}

	/**
	 * The sally side reads the target's attacker event and the attack side its defender event.
	 * getMySide, getSideSummary and addTroop pair the attack value with the sally list in the same
	 * way.
	 */
	public final TroopEvent getSallyInfo() {
		return (cityInfo != null ? cityInfo.getTarget() : null) != null ? (cityInfo != null ? cityInfo
				.getTarget() : null).getAttacker()
				: null;
	}

	public final TroopEvent getAttackInfo() {
		return (cityInfo != null ? cityInfo.getTarget() : null) != null ? (cityInfo != null ? cityInfo
				.getTarget() : null).getDefender()
				: null;
	}

	/**
	 * Returns a fresh empty list when the event or its detail is missing, so adding to that result
	 * changes nothing stored here. The same holds for the other member and rank getters.
	 */
	public final List getSallyMembers() {
		return getSallyInfo() != null && getSallyInfo().getDetail() != null ? getSallyInfo()
				.getDetail().getTroops() : new ArrayList();
	}

	public final List getAttackMembers() {
		return getAttackInfo() != null && getAttackInfo().getDetail() != null ? getAttackInfo()
				.getDetail().getTroops() : new ArrayList();
	}

	public final List getSallyRanks() {
		return getSallyInfo() != null && getSallyInfo().getDetail() != null ? getSallyInfo()
				.getDetail().getReinforcements()
				: new ArrayList();
	}

	public final List getAttackRanks() {
		return getAttackInfo() != null && getAttackInfo().getDetail() != null ? getAttackInfo()
				.getDetail().getReinforcements()
				: new ArrayList();
	}

	/**
	 * Requires cityInfo and its target. Matching the attack value gives sally, matching the defend
	 * value gives attack, and any other player gives ohter.
	 */
	public final SiegeSide getMySide() {
		return GameSession.player.getCacheId() == cityInfo.getTarget()
				.getAttackValue() ? SiegeSide.sally
				: GameSession.player.getCacheId() == cityInfo.getTarget()
						.getDefendValue() ? SiegeSide.attack
						: SiegeSide.ohter;
	}

	/**
	 * The player holding the attack value gets a summary of the sally list; every other player
	 * gets the attack list.
	 */
	public final String getSideSummary() {
		return GameSession.player.getCacheId() == cityInfo.getTarget()
				.getAttackValue() ? describeLeader(sallyList == null ? new ArrayList()
				: sallyList)
				: describeLeader(attackList == null ? new ArrayList()
						: attackList);
	}

	/**
	 * The lookup key is one more than the size of the target's attack list; for example, 2 entries
	 * look up key 3. A key larger than the equipCache size gives null, and so does a lookup that
	 * throws.
	 */
	public final IntRange getNextLevelInfo() {
		int multiple = cityInfo.getTarget().getAttackList().size() + 1;
		IntRange result = null;
		if (multiple > CacheMgr.equipCache.size()) {
			result = null;
		} else {
			try {
				result = (IntRange) CacheMgr.equipCache.get(Integer.valueOf(multiple));
			} catch (GameException e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}

	/**
	 * Scales the range max by the attack total divided by 20000, with totals below 20000 counted
	 * as 20000. Example: a total of 30000 and max 10 give 15, while a total of 5000 and max 10
	 * give 10. A null range gives 0.
	 */
	public final int calcRequiredAmount(IntRange range) {
		int result = 0;
		if (range != null) {
			int power = cityInfo.getTarget().getAttackTotal();
			result = (int) ((power < 20000 ? 20000.0 : power)
					* (long) range.getMax() / 20000.0);
		}
		return result;
	}

	public final long getCityId() {
		return cityId;
	}

	/**
	 * Null or empty orders are ignored. The attack-value player adds to the sally list and the
	 * defend-value player to the attack list. If that list already holds a flag-A group, the order
	 * is merged into it instead. The chosen list must already exist, and other players change
	 * nothing.
	 */
	public final void addTroop(BuildingOrder order) {
		if (order != null && !order.getItems().isEmpty()) {
			if (GameSession.player.getCacheId() == cityInfo.getTarget()
					.getAttackValue()) {
				BuildingOrder group = findHeroGroup(sallyList);
				if (group == null)
					sallyList.add(order);
				else
					mergeGroup(order, group);
			} else if (GameSession.player.getCacheId() == cityInfo
					.getTarget().getDefendValue()) {
				BuildingOrder group = findHeroGroup(attackList);
				if (group == null)
					attackList.add(order);
				else
					mergeGroup(order, group);
			}
		}
	}

	/**
	 * Does nothing for null or for a different city id. Takes the other state's city and lists,
	 * with null lists becoming empty, while reward and lastActionTime keep their values. Each
	 * commander whose id equals the attacker's or defender's id then becomes that event's detail;
	 * if several match, the last one wins.
	 */
	public final void updateFrom(SiegeState state, List list) {
		if (state == null || cityId != state.cityId)
			return;

		this.cityInfo = state.cityInfo;

		sallyList = state.sallyList == null ? new ArrayList() : state.sallyList;
		attackList = state.attackList == null ? new ArrayList()
				: state.attackList;
		extras = state.extras == null ? new ArrayList() : state.extras;

		if (list != null && !list.isEmpty()) {
			if (cityInfo.getTarget().getAttacker() != null) {
				Iterator it = list.iterator();
				while (it.hasNext()) {
					CommanderInfo commander = (CommanderInfo) it.next();
					if (cityInfo.getTarget().getAttacker().getId() == commander
							.getId()) {
						cityInfo.getTarget().getAttacker().setDetail(commander);
					}
				}
			}
			if (cityInfo.getTarget().getDefender() != null) {
				Iterator it = list.iterator();
				while (it.hasNext()) {
					CommanderInfo commander = (CommanderInfo) it.next();
					if (cityInfo.getTarget().getDefender().getId() == commander
							.getId()) {
						cityInfo.getTarget().getDefender().setDetail(commander);
					}
				}

			}
		}

	}

	/**
	 * Returns true only after showing an alert that the helper limit is reached. The check runs
	 * only when the target's city id is in cityCache and its attack value is a special hero id.
	 */
	public final boolean tryReinforce(int groupId) {
		boolean result = false;
		if (((cityInfo != null ? cityInfo.getTarget() : null) != null)
				&& CacheMgr.cityCache.contains(Long.valueOf((cityInfo != null ? cityInfo
						.getTarget() : null).getId()))
				&& Hero.isSpecialId((cityInfo != null ? cityInfo.getTarget()
						: null).getAttackValue())) {
			boolean full;
			if ((cityInfo != null ? cityInfo.getTarget() : null) == null) {
				full = false;
			} else if (!CacheMgr.cityCache.contains(Long.valueOf((cityInfo != null ? cityInfo
					.getTarget() : null).getId()))) {
				full = false;
			} else {
				HolyInfo holyInfo = (cityInfo != null ? cityInfo
						.getTarget() : null).getTerritory();
				if (holyInfo == null) {
					full = false;
				} else {
					// distinct helper groups on the attack side, the player's own excluded
					List helpers = new ArrayList();
					for (Iterator it = attackList.iterator(); it.hasNext();) {
						BuildingOrder group = (BuildingOrder) it.next();
						if (group.getGroupId() != GameSession.player.getCacheId()
								&& !helpers.contains(group.getGroupId()))
							helpers.add(Integer.valueOf(group.getGroupId()));
					}
					// Helpers are the distinct group ids on the attack list other than the
					// player's. A group already helping is never blocked. Example: with a maximum
					// of 3 and helpers {11, 12, 13}, group 14 is blocked but group 12 is allowed.
					full = helpers.contains(Integer.valueOf(groupId)) ? false
							: helpers.size() >= holyInfo.getMaxHelpers();
				}
			}
			if (full) {
				HolyInfo holyinfo = (cityInfo != null ? cityInfo
						.getTarget() : null).getTerritory();
				GameContext
						.getInstance()
						.alert(
								"援助失败",
								"本场恶魔之门的战斗人数已经满了",
								(new StringBuilder())
										.append("该领地恶魔之门最多允许")
										.append(holyinfo.getMaxHelpers())
										.append("名玩家增援").toString(), null,
								false);
				result = true;
			}
		}
		return result;
	}

	/**
	 * The flag selects the event as in hasWallBuilding. The result is true when that event has a
	 * detail with a non-null troop list.
	 */
	public final boolean hasTroopsOn(boolean flag) {
		boolean flag1 = false;
		if (hasWallBuilding(flag)) {
			TroopEvent event = null;
			if (hasWallBuilding(flag)) {
				WarRecord record = cityInfo.getTarget();
				event = flag ? record.getAttacker() : record.getDefender();
			}
			flag1 = (event.getDetail() != null)
					&& (event.getDetail().getTroops() != null);
		}
		return flag1;
	}

	public final CityRef getCityBinding() {
		return cityInfo;
	}

	/**
	 * Kinds one or two go to the sally list and kinds three or four to the attack list, each
	 * merged with a matching group or appended. Other kinds are ignored.
	 */
	public final void removeTroop(BuildingOrder group) {
		if (group.isKindOneOrTwo())
			addOrMergeGroup(sallyList, group);
		else if (group.isKindThreeOrFour())
			addOrMergeGroup(attackList, group);
	}

	/**
	 * True for a group id present on either list that is neither side's owner value.
	 */
	public final boolean isReinforceable(int j) {
		return containsTroopType(j, sallyList)
				|| containsTroopType(j, attackList) ? (j != cityInfo.getTarget()
				.getAttackValue()) && (j != cityInfo.getTarget().getDefendValue())
				: false;
	}

	public final List getSallyList() {
		return sallyList == null ? new ArrayList() : sallyList;
	}

	public final List getAttackList() {
		return attackList == null ? new ArrayList() : attackList;
	}

	public final RewardMsg getReward() {
		return reward;
	}

	public final boolean isSallySide() {
		return GameSession.player.getCacheId() == cityInfo.getTarget()
				.getAttackValue();
	}

	public final boolean isAttackSide() {
		return GameSession.player.getCacheId() == cityInfo.getTarget()
				.getDefendValue();
	}

	/**
	 * The count and strength getters each add one list's kind one/three total to its kind two/four
	 * total.
	 */
	public final int getSallyCount() {
		return countOwnUnits(sallyList) + countExtraUnits(sallyList);
	}

	public final int getAttackCount() {
		return countOwnUnits(attackList) + countExtraUnits(attackList);
	}

	public final int getSallyStrength() {
		return sumOwnPower(sallyList) + sumExtraPower(sallyList);
	}

	public final int getAttackStrength() {
		return sumOwnPower(attackList) + sumExtraPower(attackList);
	}

	public final int countSallyOwn() {
		int i = 0;
		if ((sallyList != null) && !sallyList.isEmpty()) {
			for (Iterator it = sallyList.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindOneOrThree()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();)
						i += ((ArmItem) itemIt.next()).getCount();
				}
			}
		}
		return i;
	}

	public final int countSallyExtra() {
		int i = 0;
		if ((sallyList != null) && !sallyList.isEmpty()) {
			for (Iterator it = sallyList.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindTwoOrFour()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();)
						i += ((ArmItem) itemIt.next()).getCount();
				}
			}
		}
		return i;
	}

	public final int countAttackOwn() {
		int i = 0;
		if ((attackList != null) && !attackList.isEmpty()) {
			for (Iterator it = attackList.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindOneOrThree()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();)
						i += ((ArmItem) itemIt.next()).getCount();
				}
			}
		}
		return i;
	}

	public final int countAttackExtra() {
		int i = 0;
		if ((attackList != null) && !attackList.isEmpty()) {
			for (Iterator it = attackList.iterator(); it.hasNext();) {
				BuildingOrder group = (BuildingOrder) it.next();
				if (group.isKindTwoOrFour()) {
					for (Iterator itemIt = group.getItems().iterator(); itemIt.hasNext();)
						i += ((ArmItem) itemIt.next()).getCount();
				}
			}
		}
		return i;
	}

	/**
	 * The weighted strength of both lists, never below 1000. Example: 300 plus 400 gives 1000.
	 */
	public final double getTotalStrength() {
		double d = sumWeightedPower(sallyList) + sumWeightedPower(attackList);
		return d < 1000.0D ? 1000D : d;
	}

	/**
	 * Needs the target's attacker hero to be non-special. Then either the protection bag holds a
	 * skill for the hero's id but not for the defend value, or the hero's tier equals the player's
	 * store count, the defend value is not special and the defender hero's tier differs.
	 */
	public final boolean canRequestSally() {
		ItemBag itembag = GameSession.protectionState.getData();
		Hero hero = cityInfo.getTarget().getAttackerHero();
		return (hero != null)
				&& !Hero.isSpecialId(hero.getId().intValue())
				&& (itembag != null && itembag.hasSkill(hero.getId().intValue())
						&& !itembag.hasSkill(cityInfo.getTarget().getDefendValue())
						|| hero.getTier().intValue() == GameSession.player.getStoreCount().intValue()
						&& !Hero.isSpecialId(cityInfo.getTarget().getDefendValue())
						&& !GameSession.player.getStoreCount().equals(
								cityInfo.getTarget().getDefenderHero().getTier()));
	}

	/**
	 * Mirrors canRequestSally, using the defender hero and the attack value.
	 */
	public final boolean canRequestAttack() {
		ItemBag itembag = GameSession.protectionState.getData();
		Hero hero = cityInfo.getTarget().getDefenderHero();
		return (hero != null)
				&& !Hero.isSpecialId(hero.getId().intValue())
				&& (itembag != null && itembag.hasSkill(hero.getId().intValue())
						&& !itembag.hasSkill(cityInfo.getTarget().getAttackValue())
						|| hero.getTier().intValue() == GameSession.player.getStoreCount().intValue()
						&& !Hero.isSpecialId(cityInfo.getTarget().getAttackValue())
						&& cityInfo.getTarget().getAttackerHero().getTier().intValue() != GameSession.player
								.getStoreCount().intValue());
	}

	/**
	 * Empty without a city or target; otherwise the target's type name plus a fixed suffix.
	 */
	public final String getCityTitle() {
		return cityInfo == null ? "" : cityInfo.getTarget() == null ? ""
				: (new StringBuilder()).append(
						cityInfo.getTarget().getTypeName()).append("战").toString();
	}

	/**
	 * For type 2 the end time is the bonus value plus levelCache value (1409, 31); for type 3 it
	 * is the bonus value alone. The result is that end minus server seconds and goes negative once
	 * passed. Any other type gives 0.
	 */
	public final int getRemainingSeconds() {
		int j = 0;
		int type = cityInfo.getTarget().getBaseValue();
		if (2 == type)
			j = (cityInfo.getTarget().getBonusValue() + CacheMgr.levelCache
					.getValue(1409, 31))
					- (int) (GameContext.getServerTime() / 1000L);
		else if (3 == type)
			j = cityInfo.getTarget().getBonusValue()
					- (int) (GameContext.getServerTime() / 1000L);
		return j;
	}

	public final WarRecord getCityState() {
		return cityInfo != null ? cityInfo.getTarget() : null;
	}

	public final int getPhase() {
		return (cityInfo != null ? cityInfo.getTarget() : null) != null ? (cityInfo != null ? cityInfo
				.getTarget() : null).getFinalValue()
				: 0;
	}

	/**
	 * Returns 0 when there is no wall time; otherwise the value goes negative once that time has
	 * passed.
	 */
	public final int getWallRemaining() {
		return getWallTime() == 0 ? 0 : getWallTime()
				- GameContext.getServerTimeSeconds();
	}

	/**
	 * Phase 2 shows the remaining wall time. Phase 3 shows the countdown from getRemainingSeconds,
	 * or a fixed text once it is no longer positive. Phase 4 shows that same fixed text. Other
	 * phases, or a missing target, give an empty string.
	 */
	public final String getStatusHtml() {
		String s = "";
		if ((cityInfo != null ? cityInfo.getTarget() : null) != null)
			switch ((cityInfo != null ? cityInfo.getTarget() : null)
					.getFinalValue()) {
			case 2:
				StringBuilder builder = new StringBuilder();
				int i = getWallTime() == 0 ? 0 : getWallTime()
						- GameContext.getServerTimeSeconds();
				s = (new StringBuilder())
						.append("<font color='")
						.append(GameContext.getInstance().getColorString(
								R.color.k7_color7))
						.append("'>")
						.append(builder.append(TimeUtil.formatDuration(i))
								.append("后围城结束").toString()).append("</font>")
						.toString();
				break;

			case 3:
				int j = getRemainingSeconds();
				if (j > 0)
					s = (new StringBuilder())
							.append("<font color='")
							.append(GameContext.getInstance().getColorString(
									R.color.k7_color8))
							.append("'>")
							.append((new StringBuilder())
									.append(TimeUtil.formatDuration(j))
									.append("后自动开战").toString()).append("</font>")
							.toString();
				else
					s = (new StringBuilder())
							.append("<font color='")
							.append(GameContext.getInstance().getColorString(
									R.color.k7_color8))
							.append("'>").append("战争已自动开启").append("</font>")
							.toString();
				break;

			case 4:
				s = (new StringBuilder())
						.append("<font color='")
						.append(GameContext.getInstance().getColorString(
								R.color.k7_color8))
						.append("'>").append("战争已自动开启").append("</font>")
						.toString();
				break;

			default:
				s = "";
				break;
			}
		return s;
	}

	/**
	 * Builds the same texts as getStatusHtml, but all in colour k7_color15.
	 */
	public final String getStatusHtmlAlt() {
		String s = "";
		if ((cityInfo != null ? cityInfo.getTarget() : null) != null)
			switch ((cityInfo != null ? cityInfo.getTarget() : null)
					.getFinalValue()) {
			case 2:
				StringBuilder builder = new StringBuilder();
				int i = getWallTime() == 0 ? 0 : getWallTime()
						- GameContext.getServerTimeSeconds();
				s = (new StringBuilder())
						.append("<font color='")
						.append(GameContext.getInstance().getColorString(
								R.color.k7_color15))
						.append("'>")
						.append(builder.append(TimeUtil.formatDuration(i))
								.append("后围城结束").toString()).append("</font>")
						.toString();
				break;

			case 3:
				int j = getRemainingSeconds();
				if (j > 0)
					s = (new StringBuilder())
							.append("<font color='")
							.append(GameContext.getInstance().getColorString(
									R.color.k7_color15))
							.append("'>")
							.append((new StringBuilder())
									.append(TimeUtil.formatDuration(j))
									.append("后自动开战").toString()).append("</font>")
							.toString();
				else
					s = (new StringBuilder())
							.append("<font color='")
							.append(GameContext.getInstance().getColorString(
									R.color.k7_color15))
							.append("'>").append("战争已自动开启").append("</font>")
							.toString();
				break;

			case 4:
				s = (new StringBuilder())
						.append("<font color='")
						.append(GameContext.getInstance().getColorString(
								R.color.k7_color15))
						.append("'>").append("战争已自动开启").append("</font>")
						.toString();
				break;

			default:
				s = "";
				break;
			}
		return s;
	}

	/**
	 * True in phase 2 when neither side's value is a special id and the player holds the attack
	 * value.
	 */
	public final boolean canAutoSally() {
		return (getPhase() == 2) && !Hero.isSpecialId(cityInfo.getTarget().getAttackValue())
				&& !Hero.isSpecialId(cityInfo.getTarget().getDefendValue())
				&& GameSession.player.getCacheId() == cityInfo
						.getTarget().getAttackValue();
	}

	/** The time (s) of the player's last attack or sally on this siege; 0 before the first. */
	private int lastActionTime;

	/**
	 * True for a player whose troops help the attack side without being either side's own.
	 */
	public final boolean isAttackAssist() {
		int id = GameSession.player.getCacheId();
		// containsTroopType matches group ids, so the player's cache id is compared with each
		// group id here.
		return containsTroopType(id, attackList) && !isAttackSide() && !isSallySide();
	}

	/**
	 * True for a player whose troops help the sally side without being either side's own.
	 */
	public final boolean isDefendAssist() {
		int id = GameSession.player.getCacheId();
		return containsTroopType(id, sallyList) && !isAttackSide() && !isSallySide();
	}

	/** Whether the player has acted on this siege, so its cooldown counts. */
	public final boolean hasCooldown() {
		return lastActionTime > 0;
	}

	public final int getLastActionTime() {
		return lastActionTime;
	}

	/** Starts the cooldown of the player's attack or sally at that time (s). */
	public final void setLastActionTime(int time) {
		lastActionTime = time;
	}

	/**
	 * The first chosen skill of a side's commander (true: the attack side), or null without one.
	 */
	private BattleSkill getCommanderSkill(boolean attack) {
		TroopEvent event = attack ? getAttackInfo() : getSallyInfo();
		if (event == null || event.getDetail() == null || event.getDetail().getHero() == null)
			return null;
		List skills = event.getDetail().getHero().selectedSkills();
		// Only the first selected skill is used; the id and level getters below return 0 when
		// there is none.
		return skills.isEmpty() ? null : ((HeroSkillItem) skills.get(0)).getSkill();
	}

	public final int getAttackSkillId() {
		BattleSkill skill = getCommanderSkill(true);
		return skill == null ? 0 : skill.getId();
	}

	public final int getAttackSkillLevel() {
		BattleSkill skill = getCommanderSkill(true);
		return skill == null ? 0 : skill.getLevel();
	}

	public final int getDefendSkillId() {
		BattleSkill skill = getCommanderSkill(false);
		return skill == null ? 0 : skill.getId();
	}

	public final int getDefendSkillLevel() {
		BattleSkill skill = getCommanderSkill(false);
		return skill == null ? 0 : skill.getLevel();
	}
}
