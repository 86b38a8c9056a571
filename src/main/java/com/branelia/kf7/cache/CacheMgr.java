package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemRef;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.BattleInfo;
import com.branelia.kf7.proto.BattleStateMessage;
import com.branelia.kf7.proto.ItemEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The game data tables, one static field each. The lazily loaded ones (cityCache, levelCache,
 * textCache, timeCache, tipsCache) read their file on first use; init() reads all the others.
 */
public final class CacheMgr {
	public static BonusPropTable actCache = new BonusPropTable();
	public static SkillEffectTable effectCache = new SkillEffectTable();
	public static BattleEffectTable achievementCache = new BattleEffectTable();
	/** The addresses of map tiles; made by init(), saved with the session (GameSession.saveAll). */
	public static AddressCache addressCache;
	public static ArmPropTable armPropCache = new ArmPropTable();
	public static ArmyRecordTable armyRecordCache = new ArmyRecordTable();
	public static ArmyTargetTable armyTargetCache = new ArmyTargetTable();
	public static BuildingTemplateTable battleCache = new BuildingTemplateTable();
	public static BattleSkillTable battleSkillCache = new BattleSkillTable();
	/** The main types of battle skills (attack, defense, healing). */
	public static BattleSkillMainTypeTable skillTypeCache = new BattleSkillMainTypeTable();
	public static MapTileTable bonusCache = new MapTileTable();
	public static BuildingTable buildingCache = new BuildingTable();
	public static BuildingTypeTable buildingTypeCache = new BuildingTypeTable();
	public static CampaignProp campaignCache = new CampaignProp();
	public static CampaignCostProp campaignCostCache = new CampaignCostProp();
	/** What the campaign battles give when swept. */
	public static CampaignRewardTable campaignRewardCache = new CampaignRewardTable();
	/** How many lost troops the campaign battles give back. */
	public static CampaignReviveTable campaignReviveCache = new CampaignReviveTable();
	public static CampaignTroopTable campaignTroopCache = new CampaignTroopTable();
	public static CampaignEnemyTable campaignEnemyCache = new CampaignEnemyTable();
	/** The battles, by id (the ids of campaignCache). */
	public static CampaignProp battleIdCache = campaignCache;
	public static ChapterTable chapterCache = new ChapterTable();
	/** The chapters, by id (the ids of chapterCache). */
	public static ChapterTable chapterIdCache = chapterCache;
	public static CityInfoCache cityInfoCache = new CityInfoCache();
	public static ShopRule cityCache = new ShopRule();
	public static ShopDailyDiscountTable dailyDiscountCache = new ShopDailyDiscountTable();
	public static ShopTimeDiscountTable discountCache = new ShopTimeDiscountTable();
	public static ManorDraftTable dropCache = new ManorDraftTable();
	public static ManorDraftResourceTable dungeonCache = new ManorDraftResourceTable();
	public static SiegeJoinTable equipCache = new SiegeJoinTable();
	public static EvolutionTable evolutionCache = new EvolutionTable();
	public static HeroTypeTable evolveCache = new HeroTypeTable();
	public static ArenaRewardTable exploitCache = new ArenaRewardTable();
	public static PropActClearTable extraCache = new PropActClearTable();
	public static PropArmyTable fieldCache = new PropArmyTable();
	/** The functions that open at each player level. */
	public static LevelUpDescTable funcOpenCache = new LevelUpDescTable();
	public static FormationTemplateTable formationTemplateCache = new FormationTemplateTable();
	public static GameSettings gameConfig = new GameSettings();
	public static ArenaRewardTable granaryCache = exploitCache;
	public static PropUserTable gridCache = new PropUserTable();
	/** The cities of the world by their map grid, with their levels (the location report). */
	public static CityGridTable gridCityCache = new CityGridTable();
	public static CityGridTable cityLevelCache = gridCityCache;
	public static UserCache heroCache = new UserCache();
	public static HeroTemplateTable heroPropCache = new HeroTemplateTable();
	/** The hero strengthen options, by hero quality. */
	public static HeroEnhanceTable unitCache = new HeroEnhanceTable();
	public static SoulPropTable heroSoulCache = new SoulPropTable();
	public static ConvertTable convertCache = new ConvertTable();
	public static PropItemTable itemCache = new PropItemTable();
	public static TierTable itemCountCache = new TierTable();
	public static TierTable tierCache = itemCountCache;
	/** The city groups of the map search are the tiers. */
	public static TierTable categoryCache = itemCountCache;
	public static ItemExtraTable itemExtraCache = new ItemExtraTable();
	public static HeroInheritItemTable itemStackCache = new HeroInheritItemTable();
	public static DictTable levelCache = new DictTable();
	public static MachinePlayTable machineConfig = new MachinePlayTable();
	public static HeroRefreshTable mapCache = new HeroRefreshTable();
	public static RechargeStateTable messageCache = new RechargeStateTable();
	public static ManorLocationTable placementCache = new ManorLocationTable();
	public static PowerTechTable powerTechCache = new PowerTechTable();
	public static QuestTable questCache = new QuestTable();
	public static QuestRewardTable questRewardCache = new QuestRewardTable();
	public static QuestStepTable questStepCache = new QuestStepTable();
	public static RankTable rankCache = new RankTable();
	public static HeroRebornTable rebornCache = new HeroRebornTable();
	/** The rebirth tags are read from the rebirth table. */
	public static HeroRebornTable tagCache = rebornCache;
	public static ResourceWeightTable resourceWeightCache = new ResourceWeightTable();
	public static ManorReviveTable reviveCache = new ManorReviveTable();
	public static HeroRuneBgTypeTable runeCache = new HeroRuneBgTypeTable();
	public static HeroRuneEmbeddedTable runeDefineCache = new HeroRuneEmbeddedTable();
	public static HeroRuneSlotActivateTable runeLevelCache = new HeroRuneSlotActivateTable();
	public static SkillMaterialTable skillMaterialCache = new SkillMaterialTable();
	/** What raising a rune slot's capacity costs, by cost type (hero_rune_slot_upgrade.csv). */
	public static HeroRuneSlotUpgradeTable upgradeCostCache = new HeroRuneSlotUpgradeTable();
	public static HeroRuneTypeTable runeTypeCache = new HeroRuneTypeTable();
	public static ServerTable serverInfoCache = new ServerTable();
	public static SiteSpecialTable siteSpecialCache = new SiteSpecialTable();
	/** The souls of the manors' graves (the revive table). */
	public static ManorReviveTable soulCache = reviveCache;
	public static SoldierCardTable soldierCardCache = new SoldierCardTable();
	public static PlunderTable skillCache = new PlunderTable();
	public static SkillLevelTable skillLevelCache = new SkillLevelTable();
	public static HeroLevelupExpTable soundCache = new HeroLevelupExpTable();
	/** The hero kinds whose store limit is fixed. */
	public static HeroStoreTable storeCache = new HeroStoreTable();
	public static SpecialIdTable specialIdCache = new SpecialIdTable();
	public static PropActSpoilsTable spoilsCache = new PropActSpoilsTable();
	public static TextTable textCache = new TextTable();
	/** The newbie protection by player level. */
	public static NewbieProtectTable techCache = new NewbieProtectTable();
	/** What decomposing a hero of each kind may give. */
	public static DecomposeTable decomposeCache = new DecomposeTable();
	/** The events the castle lists. */
	public static EventTable eventCache = new EventTable();
	public static TimeTable timeCache = new TimeTable();
	public static TipsTable tipsCache = new TipsTable();
	public static HeroPropTable titleCache = new HeroPropTable();
	public static HeroQualityTable troopDescCache = new HeroQualityTable();
	public static HeroTroopNameTable troopTypeCache = new HeroTroopNameTable();
	public static PropVipTable vipCache = new PropVipTable();
	/** The identify price is one of the game settings. */
	public static GameSettings rmbCache = gameConfig;

	private CacheMgr() {
	}

	/**
	 * Reads every table from its file (the server list aside, which ServerTable.init reads); the
	 * first that fails throws.
	 */
	/**
	 * The item of that id, null when the item table has none.
	 */
	public static ItemAction getItemDef(int id) {
		return (ItemAction) itemCache.dataMap.get(Integer.valueOf(id));
	}

	public static void init() throws GameException {
		actCache.init();
		effectCache.init();
		achievementCache.init();
		armPropCache.init();
		armyRecordCache.init();
		armyTargetCache.init();
		battleCache.init();
		battleSkillCache.init();
		skillTypeCache.init();
		bonusCache.init();
		buildingCache.init();
		buildingTypeCache.init();
		campaignCache.init();
		actTypeCache.init();
		campaignCostCache.init();
		campaignRewardCache.init();
		campaignReviveCache.init();
		campaignTroopCache.init();
		campaignEnemyCache.init();
		chapterCache.init();
		cityCache.init();
		dailyDiscountCache.init();
		discountCache.init();
		dropCache.init();
		dungeonCache.init();
		equipCache.init();
		evolutionCache.init();
		evolveCache.init();
		exploitCache.init();
		requirementCache.init();
		rankRewardCache.init();
		extraCache.init();
		fieldCache.init();
		funcOpenCache.init();
		formationTemplateCache.init();
		gridCache.init();
		gridCityCache.init();
		heroPropCache.init();
		unitCache.init();
		heroSoulCache.init();
		convertCache.init();
		itemCache.init();
		itemCountCache.init();
		itemExtraCache.init();
		itemStackCache.init();
		levelCache.init();
		machineConfig.init();
		mapCache.init();
		messageCache.init();
		placementCache.init();
		powerTechCache.init();
		questCache.init();
		questRewardCache.init();
		questStepCache.init();
		rankCache.init();
		rebornCache.init();
		resourceWeightCache.init();
		runeCache.init();
		runeDefineCache.init();
		runeLevelCache.init();
		skillMaterialCache.init();
		upgradeCostCache.init();
		runeTypeCache.init();
		siteSpecialCache.init();
		skillCache.init();
		skillLevelCache.init();
		soldierCardCache.init();
		soundCache.init();
		storeCache.init();
		specialIdCache.init();
		spoilsCache.init();
		textCache.init();
		techCache.init();
		decomposeCache.init();
		eventCache.init();
		timeCache.init();
		tipsCache.init();
		titleCache.init();
		troopDescCache.init();
		troopTypeCache.init();
		vipCache.init();
		armEnhanceCache.init();
		emblemCache.init();
		arenaNpcCache.init();
		battleFiefCache.init();
		battleSkillDescCache.init();
		bookPropCache.init();
		heroSkillUpgradeCache.init();
		holyCategoryCache.init();
		holyPropCache.load();
		soldierSkillCache.init();
		addressCache = AddressCache.create();
	}

	/**
	 * The players of these ids (Integer), in the order of the ids: those in heroCache from there,
	 * the others fetched in one request and put there. Ids the server does not know are left out.
	 */
	public static List resolveUsers(List userIds) throws GameException {
		List missing = new ArrayList();
		for (Iterator it = userIds.iterator(); it.hasNext();) {
			Integer id = (Integer) it.next();
			if (findUser(id.intValue()) == null && !missing.contains(id)) {
				missing.add(id);
			}
		}
		if (!missing.isEmpty()) {
			for (Iterator it = GameServerClient.getInstance().fetchUsers(missing).iterator(); it
					.hasNext();) {
				heroCache.put((Hero) it.next());
			}
		}
		List users = new ArrayList();
		for (Iterator it = userIds.iterator(); it.hasNext();) {
			Hero user = findUser(((Integer) it.next()).intValue());
			if (user != null) {
				users.add(user);
			}
		}
		return users;
	}

	/**
	 * The guilds (ArmyStats) of these ids (Integer), fetched in one request; none for no ids.
	 */
	public static List resolveBos(List guildIds) throws GameException {
		if (guildIds.isEmpty()) {
			return new ArrayList();
		}
		return GameServerClient.getInstance().fetchGuilds(guildIds);
	}

	/**
	 * Resolves the players of a battle list (fetching those not in heroCache) and gives each
	 * record its attacker's and defender's player.
	 */
	public static void fillBattles(List records) throws GameException {
		List ids = new ArrayList();
		for (Iterator it = records.iterator(); it.hasNext();) {
			BattleRecord record = (BattleRecord) it.next();
			if (record == null) {
				continue;
			}
			if (record.getAttacker() != null) {
				ids.add(Integer.valueOf((int) record.getAttacker().getId()));
			}
			if (record.getDefender() != null) {
				ids.add(Integer.valueOf((int) record.getDefender().getId()));
			}
		}
		resolveUsers(ids);
		fillMembers(records);
	}

	/**
	 * Puts the players of a rank list (their Long ids) into heroCache, fetching those not there.
	 */
	public static void fillRanks(List userIds) throws GameException {
		List ids = new ArrayList();
		for (Iterator it = userIds.iterator(); it.hasNext();) {
			ids.add(Integer.valueOf(((Long) it.next()).intValue()));
		}
		resolveUsers(ids);
	}

	/**
	 * Puts the players that a slot group lists (the owned ids and the item ids) into heroCache,
	 * fetching those not there.
	 */
	public static void fillDetails(SlotGroup slots) throws GameException {
		List ids = new ArrayList();
		if (slots.slotsA != null) {
			for (int i = 0; i < slots.slotsA.length; i++) {
				ids.add(slots.slotsA[i].getValue());
			}
		}
		if (slots.slotsE != null) {
			for (int i = 0; i < slots.slotsE.length; i++) {
				ids.add(Integer.valueOf(((ItemRef) slots.slotsE[i].getValue()).getInfo().getId()
						.intValue()));
			}
		}
		resolveUsers(ids);
	}

	/**
	 * Hands each battle entry (ItemEntry) of a reply to its battle in the campaign stages, once
	 * the session has them.
	 */
	public static void fillCreatures(List entries) {
		fillProgress(entries);
	}

	public static void fillUnits(List entries) {
		fillProgress(entries);
	}

	public static void fillItems(List entries) {
		fillProgress(entries);
	}

	private static void fillProgress(List entries) {
		if (GameSession.statusData == null) {
			return;
		}
		for (Iterator it = entries.iterator(); it.hasNext();) {
			GameSession.statusData.applyProgress((ItemEntry) it.next());
		}
	}

	/**
	 * Puts the troop record a battle reply carries into the player's fief records, and the
	 * resources and items it brought into the session.
	 */
	public static void fillBattleInfo(BattleInfo info, BattleStateMessage state)
			throws GameException {
		GameSession.fiefManager.applyUpdate(null, ProductionTask.fromMessage(info));
		GameSession.applyResponse(Reward3.fromMessage(state.getPlayerInfo()));
	}

	/**
	 * The building of that id (buildingCache), or null when there is none.
	 */
	public static Building getBoCached(int id) {
		return (Building) buildingCache.dataMap.get(Integer.valueOf(id));
	}

	/**
	 * The player of that id in the list, or null.
	 */
	public static Hero findUser(int id, List users) {
		for (Iterator it = users.iterator(); it.hasNext();) {
			Hero user = (Hero) it.next();
			if (user.getId().intValue() == id) {
				return user;
			}
		}
		return null;
	}

	/**
	 * Gives each record of a battle list the players of its attacker and defender, as far as they
	 * are in heroCache; null records are skipped.
	 */
	public static void fillMembers(List records) {
		for (Iterator it = records.iterator(); it.hasNext();) {
			BattleRecord record = (BattleRecord) it.next();
			if (record == null) {
				continue;
			}
			if (record.getAttacker() != null) {
				record.setAttackerLoot(findUser((int) record.getAttacker().getId()));
			}
			if (record.getDefender() != null) {
				record.setDefenderLoot(findUser((int) record.getDefender().getId()));
			}
		}
	}

	/**
	 * Gives an army the players of its owner (the leader) and of its side (the defender), as far
	 * as they are in heroCache.
	 */
	public static void fillBattleUsers(Army army) {
		army.setLeader(findUser(army.getOwnerId()));
		army.setDefender(findUser(army.getSideId()));
	}

	/**
	 * The item of that id in itemCache, or null when there is none.
	 */
	public static ItemAction getCachedItem(int itemId) {
		try {
			return (ItemAction) itemCache.get(Integer.valueOf(itemId));
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * The player of that id in heroCache, or null.
	 */
	public static Hero findUser(int id) {
		try {
			return heroCache.get(id);
		} catch (GameException e) {
			return null;
		}
	}

	/** The enhance levels of the props of the kinds of soldier (arm_enhance.csv). */
	public static ArmEnhanceTable armEnhanceCache = new ArmEnhanceTable();

	/** What the props of the soldiers mean (arm_prop_desc.csv). */
	public static ArmPropDescTable emblemCache = new ArmPropDescTable();

	/** The hero settings of a dispatch (TroopDispatchPage): the game settings. */
	public static GameSettings heroConfig = gameConfig;

	/** The cost of a hero leading a dispatch (the dispatch invokers): the game settings. */
	public static GameSettings officerConfig = gameConfig;

	/** The campaign types (prop_act_type.csv), which the campaign screen lists by the player's level. */
	public static PropActTypeTable actTypeCache = new PropActTypeTable();

	/**
	 * The rewards of the honor ranks by place (honor_rank.csv: rank type, places from, to, item),
	 * read with the other tables.
	 */
	public static HonorRankTable rankRewardCache = new HonorRankTable();

	/** The enemies of the Demon Gates by deck (holy_enemy.csv), read on first use. */
	public static HolyEnemyTable deckCache = new HolyEnemyTable();

	/** The guilds by id, fetched when first asked for (the fief dialogs show the lord's guild). */
	public static GuildCache armyStatsCache = new GuildCache();

	/** The output of the fiefs' production buildings (army_produce.csv). */
	public static ArmyProduceTable armyProduceCache = new ArmyProduceTable();

	/** The base outputs of the city's buildings by status key (building_counts.csv). */
	public static CountsTable countsCache = new CountsTable();

	/**
	 * Gives a siege's record the players of its two sides (the attack and defend values), fetching
	 * those not in heroCache; a null siege or record is left as it is.
	 */
	public static void fillSiegeUsers(com.branelia.kf7.model.SiegeState siege) throws GameException {
		com.branelia.kf7.model.WarRecord record = siege == null ? null : siege.getCityState();
		if (record == null) {
			return;
		}
		List ids = new ArrayList();
		ids.add(Integer.valueOf(record.getAttackValue()));
		ids.add(Integer.valueOf(record.getDefendValue()));
		resolveUsers(ids);
		record.setAttackerHero(findUser(record.getAttackValue()));
		record.setDefenderHero(findUser(record.getDefendValue()));
	}

	/**
	 * The icons of the battle buffs, by buff id.
	 */
	public static IconCache buffCache = new IconCache("buff_");

	/**
	 * The alternative sprites of the battle skills, by skill id.
	 */
	public static IconCache altSkillCache = new IconCache("skill_alt_");

	/**
	 * The troops an arena line-up may take, with their most and default counts (arena_troop.csv).
	 */
	public static ArenaTroopTable requirementCache = new ArenaTroopTable();

	/** The arena's stand-in opponents by level (arena_npc.csv). */
	public static ArenaNpcTable arenaNpcCache = new ArenaNpcTable();

	/** The strength of a fief's own defenders in a battle (battle_fief.csv). */
	public static BattleFiefTable battleFiefCache = new BattleFiefTable();

	/** The figures of the battle skills by level (battle_skill_desc.csv). */
	public static BattleSkillDescTable battleSkillDescCache = new BattleSkillDescTable();

	/** The properties the books teach (book_prop.csv). */
	public static BookPropTable bookPropCache = new BookPropTable();

	/** The cost of a hero skill's next level (hero_skill_upgrade.csv). */
	public static HeroSkillUpgradeTable heroSkillUpgradeCache = new HeroSkillUpgradeTable();

	/** The categories of the holy fiefs (holy_category.csv), each listed by HeroListDialog. */
	public static HolyCategoryTable holyCategoryCache = new HolyCategoryTable();

	/** The holy fiefs' properties (holy_prop.csv), read on first use. */
	public static HolyPropTable holyPropCache = new HolyPropTable();

	/** The skills of the soldier kinds (soldier_skill.csv). */
	public static SoldierSkillTable soldierSkillCache = new SoldierSkillTable();
}
