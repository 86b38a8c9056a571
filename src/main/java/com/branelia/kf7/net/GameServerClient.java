/*
 * Wraps one shared Connection and turns each game action into a request and response exchange with
 * the game server. getInstance returns the one instance built when the class loads, and first runs
 * the two-step handshake in connect whenever the connection reports it needs reconnecting;
 * reconnect forces that handshake. Most public methods follow one pattern: build a request
 * message, create a fresh response object, let connection.exchange fill that response, then return
 * it or one part of it. Several also copy parts of the reply into shared static state (CacheMgr
 * caches, GameSession stores, GameContext fields and the account entry in local storage), so later
 * code reads what the last reply brought. Only getInstance and reconnect are synchronized; the
 * request methods share the one connection without locking.
 */
package com.branelia.kf7.net;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.PropActManager;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.AddToBagRequest;
import com.branelia.kf7.message.BuyItemRequest;
import com.branelia.kf7.message.BuildingUpgradeRequest;
import com.branelia.kf7.message.ArmPropEnhanceRequest;
import com.branelia.kf7.message.ArmPropEnhanceResponse;
import com.branelia.kf7.message.ArmyRecruitRequest;
import com.branelia.kf7.message.RecruitResult;
import com.branelia.kf7.message.SellItemRequest;
import com.branelia.kf7.message.SiegeFightRequest;
import com.branelia.kf7.message.SiegeInfoRequest;
import com.branelia.kf7.message.SiegeInfoResp;
import com.branelia.kf7.message.ConvertSoulRequest;
import com.branelia.kf7.message.ConvertSoulResp;
import com.branelia.kf7.message.HeroEnhanceFinishRequest;
import com.branelia.kf7.message.ItemConvertRequest;
import com.branelia.kf7.message.ItemExchangeRequest;
import com.branelia.kf7.message.HeroEnhanceFinishResponse;
import com.branelia.kf7.message.HeroEnhanceStartRequest;
import com.branelia.kf7.message.HeroEnhanceStartResponse;
import com.branelia.kf7.message.HeroInheritRequest;
import com.branelia.kf7.message.HeroInheritResponse;
import com.branelia.kf7.message.AddToBagResponse;
import com.branelia.kf7.message.AdvancedSiteQueryRequest;
import com.branelia.kf7.message.AdvancedSiteQueryResponse;
import com.branelia.kf7.message.ArenaAttackRequest;
import com.branelia.kf7.message.ArenaAttackResponse;
import com.branelia.kf7.message.ArenaUserListRequest;
import com.branelia.kf7.message.ArenaUserListResponse;
import com.branelia.kf7.message.ArmyRequest;
import com.branelia.kf7.message.ArmyResponse;
import com.branelia.kf7.message.AuthRequest;
import com.branelia.kf7.message.AuthResponse;
import com.branelia.kf7.message.BatchItemRequest;
import com.branelia.kf7.message.BatchItemResponse;
import com.branelia.kf7.message.BattleEnterResponse;
import com.branelia.kf7.message.BattleInfoRequest;
import com.branelia.kf7.message.BattleInfoResponse;
import com.branelia.kf7.message.BattleLogRequest;
import com.branelia.kf7.message.BattleStateResponse;
import com.branelia.kf7.message.BindRequest;
import com.branelia.kf7.message.BuyUnitRequest;
import com.branelia.kf7.message.CancelRequest;
import com.branelia.kf7.message.ChatRequest;
import com.branelia.kf7.message.CityRequest;
import com.branelia.kf7.message.CityResponse;
import com.branelia.kf7.message.ClanRequest;
import com.branelia.kf7.message.ClanResult;
import com.branelia.kf7.message.ClearFlagRequest;
import com.branelia.kf7.message.CombineQueryRequest;
import com.branelia.kf7.message.CombineQueryResponse;
import com.branelia.kf7.message.CombineRequest;
import com.branelia.kf7.message.CommonAttackRequest;
import com.branelia.kf7.message.CommonAttackResponse;
import com.branelia.kf7.message.CombineResponse;
import com.branelia.kf7.message.ConfigLoadResponse;
import com.branelia.kf7.message.ConfigRequest;
import com.branelia.kf7.message.ConfigResponse;
import com.branelia.kf7.message.ContributionRankRequest;
import com.branelia.kf7.message.ContributionRankResponse;
import com.branelia.kf7.message.ContributionRequest;
import com.branelia.kf7.message.ContributionResponse;
import com.branelia.kf7.message.ConfirmBuyUnitRequest;
import com.branelia.kf7.message.CountResponse;
import com.branelia.kf7.message.CreateRoleRequest;
import com.branelia.kf7.message.CreateRoleResponse;
import com.branelia.kf7.message.CreatureRequest;
import com.branelia.kf7.message.CreatureResponse;
import com.branelia.kf7.message.DealRequest;
import com.branelia.kf7.message.DealResponse;
import com.branelia.kf7.message.DuelAttackRequest;
import com.branelia.kf7.message.DungeonActResetRequest;
import com.branelia.kf7.message.DungeonClearRequest;
import com.branelia.kf7.message.DungeonEnterResponse;
import com.branelia.kf7.message.DungeonRewardRequest;
import com.branelia.kf7.message.EmptyResponse;
import com.branelia.kf7.message.EmptyZoneRequest;
import com.branelia.kf7.message.EmptyZoneResponse;
import com.branelia.kf7.message.EquipRequest;
import com.branelia.kf7.message.EquipResponse;
import com.branelia.kf7.message.FavoriteFiefAddRequest;
import com.branelia.kf7.message.FavoriteFiefDelRequest;
import com.branelia.kf7.message.FavoriteFiefQueryRequest;
import com.branelia.kf7.message.FiefBattleRequest;
import com.branelia.kf7.message.FiefBattleResponse;
import com.branelia.kf7.message.DungeonResetRequest;
import com.branelia.kf7.message.FiefInfoResponse;
import com.branelia.kf7.message.FreeRequest;
import com.branelia.kf7.message.FreeResponse;
import com.branelia.kf7.message.OtherLordTroopInfoQueryRequest;
import com.branelia.kf7.message.OtherUserHeroInfoQueryRequest;
import com.branelia.kf7.message.TroopListResponse;
import com.branelia.kf7.message.FiefListResponse;
import com.branelia.kf7.message.GoldenToContributionRequest;
import com.branelia.kf7.message.GoldenToContributionResponse;
import com.branelia.kf7.message.GuildInfoRequest;
import com.branelia.kf7.message.GuildInfoResponse;
import com.branelia.kf7.message.GuildMemberRemoveRequest;
import com.branelia.kf7.message.GuildPositionAssignRequest;
import com.branelia.kf7.message.GuildQuitRequest;
import com.branelia.kf7.message.GuildRequest;
import com.branelia.kf7.message.GuildResponse;
import com.branelia.kf7.message.GuildSearchRequest;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.message.OtherRichGuildInfoQueryRequest;
import com.branelia.kf7.message.OtherRichGuildInfoQueryResponse;
import com.branelia.kf7.message.UserFiefIdsRequest;
import com.branelia.kf7.message.UserInfoRequest;
import com.branelia.kf7.message.UserInfoResponse;
import com.branelia.kf7.message.GuildSearchResponse;
import com.branelia.kf7.message.HandshakeRequest;
import com.branelia.kf7.message.HandshakeResponse;
import com.branelia.kf7.message.Request;
import com.branelia.kf7.message.HeroAbandonRequest;
import com.branelia.kf7.message.HeroRecoverRequest;
import com.branelia.kf7.message.HeroDevourRequest;
import com.branelia.kf7.message.HeroDevourResponse;
import com.branelia.kf7.message.HeroEvolveRequest;
import com.branelia.kf7.message.HeroInfoResponse;
import com.branelia.kf7.message.HeroEvolveResponse;
import com.branelia.kf7.message.HeroListRequest;
import com.branelia.kf7.message.HeroListResponse;
import com.branelia.kf7.message.HeroProgressIdentifyRequest;
import com.branelia.kf7.message.HeroProgressIdentifyResponse;
import com.branelia.kf7.message.HeroProgressRequest;
import com.branelia.kf7.message.HeroProgressResponse;
import com.branelia.kf7.message.HeroPropertyRequest;
import com.branelia.kf7.message.HeroPropertyResponse;
import com.branelia.kf7.message.HeroQueryRequest;
import com.branelia.kf7.message.HeroQueryResponse;
import com.branelia.kf7.message.HeroRebornRequest;
import com.branelia.kf7.message.HeroRebornResponse;
import com.branelia.kf7.message.HeroRefreshRequest;
import com.branelia.kf7.message.HeroRefreshResponse;
import com.branelia.kf7.message.HeroRuneCreateRequest;
import com.branelia.kf7.message.HeroRuneCreateResponse;
import com.branelia.kf7.message.HeroRuneLevelupRequest;
import com.branelia.kf7.message.HeroRuneLevelupResponse;
import com.branelia.kf7.message.HeroRuneSkillDestroyRequest;
import com.branelia.kf7.message.HeroRuneSkillDestroyResponse;
import com.branelia.kf7.message.HeroRuneSkillRemoveRequest;
import com.branelia.kf7.message.HeroRuneSkillRemoveResponse;
import com.branelia.kf7.message.HeroRuneSkillSetRequest;
import com.branelia.kf7.message.HeroRuneSkillSetResponse;
import com.branelia.kf7.message.HeroSlotRequest;
import com.branelia.kf7.message.HeroSlotResponse;
import com.branelia.kf7.message.HeroesRequest;
import com.branelia.kf7.message.HeroesResponse;
import com.branelia.kf7.message.ImpawnRequest;
import com.branelia.kf7.message.ImpawnResponse;
import com.branelia.kf7.message.InterestListRequest;
import com.branelia.kf7.message.InterestListResponse;
import com.branelia.kf7.message.InterestRequest;
import com.branelia.kf7.message.InterestResponse;
import com.branelia.kf7.message.IntimacyHornRequest;
import com.branelia.kf7.message.IntimacyHornResponse;
import com.branelia.kf7.message.IntimacyRequest;
import com.branelia.kf7.message.ItemBagRequest;
import com.branelia.kf7.message.ItemBagResponse;
import com.branelia.kf7.message.ArmyListRequest;
import com.branelia.kf7.message.ArmyListResponse;
import com.branelia.kf7.message.BattleDetailRequest;
import com.branelia.kf7.message.BattleListRequest;
import com.branelia.kf7.message.BattleListResponse;
import com.branelia.kf7.message.CityDataRequest;
import com.branelia.kf7.message.CityDataResponse;
import com.branelia.kf7.message.CityVersionRequest;
import com.branelia.kf7.message.GuildListRequest;
import com.branelia.kf7.message.GuildListResponse;
import com.branelia.kf7.message.RecordSyncRequest;
import com.branelia.kf7.message.RecordSyncResponse;
import com.branelia.kf7.message.UserListRequest;
import com.branelia.kf7.message.UserSearchRequest;
import com.branelia.kf7.message.UserListResponse;
import com.branelia.kf7.message.WantedListResponse;
import com.branelia.kf7.message.ItemFilterRequest;
import com.branelia.kf7.message.ItemFilterResponse;
import com.branelia.kf7.message.ItemList2Request;
import com.branelia.kf7.message.ItemListResponse;
import com.branelia.kf7.message.ItemListResponse2;
import com.branelia.kf7.message.LeaveRequest;
import com.branelia.kf7.message.LeaveResponse;
import com.branelia.kf7.message.LoadRequest;
import com.branelia.kf7.message.LoginRequest;
import com.branelia.kf7.message.LongResultResponse;
import com.branelia.kf7.message.LordRequest;
import com.branelia.kf7.message.LordResponse;
import com.branelia.kf7.message.LuckyRequest;
import com.branelia.kf7.message.LuckyResponse;
import com.branelia.kf7.message.ManorDetailRequest;
import com.branelia.kf7.message.ManorDetailResponse;
import com.branelia.kf7.message.ManorFiefResponse;
import com.branelia.kf7.message.ManorHaveDealRequest;
import com.branelia.kf7.message.ManorHaveDealResponse;
import com.branelia.kf7.message.ManorLogRequest;
import com.branelia.kf7.message.ManorLogResponse;
import com.branelia.kf7.message.ManorMoveTroopRequest;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.message.ExpeditionRequest;
import com.branelia.kf7.message.FiefAbandonRequest;
import com.branelia.kf7.message.HolyOpenRequest;
import com.branelia.kf7.message.FiefBuildRequest;
import com.branelia.kf7.message.ExpeditionResponse;
import com.branelia.kf7.message.SubmitOrderRequest;
import com.branelia.kf7.message.ManorMoveTroopResponse;
import com.branelia.kf7.message.ManorReceiveRequest;
import com.branelia.kf7.message.ManorStateResponse;
import com.branelia.kf7.message.ManorInfoResponse;
import com.branelia.kf7.message.ManorOpenRequest;
import com.branelia.kf7.message.ManorOpenResponse;
import com.branelia.kf7.message.PublishWantedRequest;
import com.branelia.kf7.message.PublishWantedResponse;
import com.branelia.kf7.message.ManorRequest;
import com.branelia.kf7.message.ManorBaseResponse;
import com.branelia.kf7.message.ManorReviveRequest;
import com.branelia.kf7.message.ManorReviveResponse;
import com.branelia.kf7.message.ManorStatusResponse;
import com.branelia.kf7.message.ManorWorkerChangeRequest;
import com.branelia.kf7.message.MaterialRequest;
import com.branelia.kf7.message.MaterialResponse;
import com.branelia.kf7.message.MoneyToContributionRequest;
import com.branelia.kf7.message.MoneyToContributionResponse;
import com.branelia.kf7.message.NameCheckRequest;
import com.branelia.kf7.message.NameCheckResponse;
import com.branelia.kf7.message.NationInfoRequest;
import com.branelia.kf7.message.NationInfoResponse;
import com.branelia.kf7.message.NoticeRequest;
import com.branelia.kf7.message.NoticeResponse;
import com.branelia.kf7.message.ObjectResponse;
import com.branelia.kf7.message.OrderRequest;
import com.branelia.kf7.message.OrderResponse;
import com.branelia.kf7.message.OtherFiefInfoQueryRequest;
import com.branelia.kf7.message.PairRequest;
import com.branelia.kf7.message.PlayerUpdateRequest;
import com.branelia.kf7.message.PlunderAttackRequest;
import com.branelia.kf7.message.PlunderAttackResponse;
import com.branelia.kf7.message.PlayerWantedInfoQueryRequest;
import com.branelia.kf7.message.HeroRankInfoRequest;
import com.branelia.kf7.message.HeroRankInfoResponse;
import com.branelia.kf7.message.ProfileRequest;
import com.branelia.kf7.message.ProfileResponse;
import com.branelia.kf7.message.QueryEmptyZoneRequest;
import com.branelia.kf7.message.RankDetailRequest;
import com.branelia.kf7.message.RankDetailResponse;
import com.branelia.kf7.message.RankListResponse;
import com.branelia.kf7.message.RankRequest;
import com.branelia.kf7.message.RankResponse;
import com.branelia.kf7.message.RecordRequest;
import com.branelia.kf7.message.RecordResponse;
import com.branelia.kf7.message.RefreshRequest;
import com.branelia.kf7.message.RefreshResponse;
import com.branelia.kf7.message.RefreshStatusRequest;
import com.branelia.kf7.message.RefreshStatusResponse;
import com.branelia.kf7.message.RegisterRequest;
import com.branelia.kf7.message.RegisterResponse;
import com.branelia.kf7.message.ReinforceRequest;
import com.branelia.kf7.message.ReinforceResponse;
import com.branelia.kf7.message.RemoveOneRequest;
import com.branelia.kf7.message.RemoveRequest;
import com.branelia.kf7.message.ReportRequest;
import com.branelia.kf7.message.RewardListRequest;
import com.branelia.kf7.message.RewardListResponse;
import com.branelia.kf7.message.RewardRequest;
import com.branelia.kf7.message.RewardResponse;
import com.branelia.kf7.message.SaveLevelRequest;
import com.branelia.kf7.message.SelectRequest;
import com.branelia.kf7.message.SelectResponse;
import com.branelia.kf7.message.ServerListRequest;
import com.branelia.kf7.message.ServerListResponse;
import com.branelia.kf7.message.ServerStateResponse;
import com.branelia.kf7.message.ServerSyncRequest;
import com.branelia.kf7.message.ServerSyncResponse;
import com.branelia.kf7.message.ShopRequest;
import com.branelia.kf7.message.ShopResponse;
import com.branelia.kf7.message.ShopRuleRequest;
import com.branelia.kf7.message.SignRequest;
import com.branelia.kf7.message.SignResponse;
import com.branelia.kf7.message.SiteRequest;
import com.branelia.kf7.message.SiteResponse;
import com.branelia.kf7.message.SkillRequest;
import com.branelia.kf7.message.SkillResponse;
import com.branelia.kf7.message.SlotRequest;
import com.branelia.kf7.message.BlackListAddRequest;
import com.branelia.kf7.message.BlackListDeleteRequest;
import com.branelia.kf7.message.HeartbeatRequest;
import com.branelia.kf7.message.MessagePostRequest;
import com.branelia.kf7.message.SlotResponse;
import com.branelia.kf7.message.StageUpRequest;
import com.branelia.kf7.message.StageUpResponse;
import com.branelia.kf7.message.StartFightRequest;
import com.branelia.kf7.message.StartFightResponse;
import com.branelia.kf7.message.SyncListRequest;
import com.branelia.kf7.message.SyncListResponse;
import com.branelia.kf7.message.SyncRequest;
import com.branelia.kf7.message.SyncResponse;
import com.branelia.kf7.message.SyncTimeRequest;
import com.branelia.kf7.message.SyncTimeResponse;
import com.branelia.kf7.message.TaskRequest;
import com.branelia.kf7.message.TaskResponse;
import com.branelia.kf7.message.TroopRequest;
import com.branelia.kf7.message.TroopResponse;
import com.branelia.kf7.message.UnitBatchRequest;
import com.branelia.kf7.message.UnitBatchResponse;
import com.branelia.kf7.message.UnitInfoRequest;
import com.branelia.kf7.message.UnitInfoResponse;
import com.branelia.kf7.message.UpgradeRequest;
import com.branelia.kf7.message.UpgradeResponse;
import com.branelia.kf7.message.WeakRemoveRequest;
import com.branelia.kf7.message.WeakRemoveResponse;
import com.branelia.kf7.message.WorldBossRankRequest;
import com.branelia.kf7.message.WorldBossRankResponse;
import com.branelia.kf7.message.WorldBossRewardRequest;
import com.branelia.kf7.message.WorldBossRewardResponse;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.RichFamilyInfo;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.MachinePlayInfo;
import com.branelia.kf7.model.ManorDetail;
import com.branelia.kf7.model.ManorInfo;
import com.branelia.kf7.model.NationInfo;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.Reinforcement;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.model.Team;
import com.branelia.kf7.model.UserProfile;
import com.branelia.kf7.proto.ActionKind;
import com.branelia.kf7.proto.Category;
import com.branelia.kf7.proto.EquipResult;
import com.branelia.kf7.proto.EvolveEvent;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.proto.ItemEntry;
import com.branelia.kf7.proto.ItemListMessage2;
import com.branelia.kf7.proto.PlayerInfo;
import com.branelia.kf7.proto.RankType;
import com.branelia.kf7.proto.RewardEntry;
import com.branelia.kf7.proto.Status;
import com.branelia.kf7.proto.TradeOrder;
import com.branelia.kf7.transport.Connection;

import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import com.branelia.kf7.model.BattleLogEntry;
import java.util.List;

public final class GameServerClient {
	/**
	 * The single transport that every method talks through. The constructor creates it and connect
	 * resets it; no shown code assigns it again, so all callers share its session key and address.
	 */
	private Connection connection;
	/**
	 * Built when the class loads, so the private constructor runs exactly once. The handshake does
	 * not run here; it runs later, in connect.
	 */
	private static final GameServerClient instance = new GameServerClient();

	private GameServerClient() {
		// Only creates the connection; no message is exchanged until getInstance or reconnect
		// calls connect.
		connection = Connection.create();
	}

	public static synchronized GameServerClient getInstance()
			throws GameException {
		// The method is synchronized on the class. If two threads both call getInstance while the
		// connection needs reconnecting, the second waits, then checks needsReconnect again
		// against the connection the first one just set up.
		if (instance.connection.needsReconnect()) {
			instance.connect();
		}

		return instance;
	}

	public static synchronized void reconnect() throws GameException {
		// Runs the handshake whether or not needsReconnect reports it is needed, under the same
		// class lock as getInstance; a GameException from connect reaches the caller unchanged.
		instance.connect();
	}

	/**
	 * The handshake has two steps. A HandshakeRequest is sent first, and its reply supplies both
	 * the follow-up request to send and the response object that reply goes into. The session key
	 * is set only after that first, plain exchange and before the follow-up, in both the normal
	 * path and the retry path.
	 */
	private void connect() throws GameException {
		// reset runs on every connect before any handshake message, including when reconnect is
		// called on a connection that is still in use.
		connection.reset();
		// One response object serves both attempts. On retry, getRequest and getResponse read
		// whatever the most recent HandshakeRequest reply put into it.
		HandshakeResponse localResponse = new HandshakeResponse();
		try {
			connection.exchange(new HandshakeRequest(), localResponse);
			// The follow-up request comes from the server's reply, not from this class, so the
			// second message depends on what the first exchange returned.
			Request sessionKey = localResponse.getRequest();
			connection.setSessionKey(GameContext.aesKey);
			connection.exchange(sessionKey,
					localResponse.getResponse());
		} catch (GameException e) {
			// Only the cause is inspected, and the try covers both exchanges. A timeout on the
			// first message or on the follow-up therefore leads to the same single retry from the
			// start.
			Throwable localThrowable = e.getCause();
			// on a socket timeout, reconnect once and finish the handshake
			if ((localThrowable != null)
					&& ((localThrowable instanceof SocketTimeoutException))) {
				// Drops the stalled link before repeating the handshake from its first step.
				connection.disconnect();
				connection.exchange(new HandshakeRequest(), localResponse);
				// In the retry path the follow-up is exchanged as well, and its reply is read. A
				// GameException from this second attempt is not caught, so there is at most one
				// retry.
				Request sessionKey = localResponse.getRequest();
				connection.setSessionKey(GameContext.aesKey);
				connection.exchange(sessionKey,
						localResponse.getResponse());
			} else {
				// Rethrows the original exception, so callers see the first failure and not a
				// wrapped one; the refused connection is closed, so that the next call shakes
				// hands again.
				connection.disconnect();
				throw e;
			}
		}

	}

	public final StartFightResponse requestStartFight(int id, long keyId,
			int type, int index, List units, long time, int flag)
			throws GameException {
		// Passes every argument unchanged into one StartFightRequest, in the same order, and
		// returns the filled reply; no cache or session store is touched here.
		StartFightRequest request = new StartFightRequest(id, keyId, type,
				index, units, time, flag);
		StartFightResponse response = new StartFightResponse();
		connection.exchange(request, response);
		return response;
	}

	public final ReinforceResponse requestReinforce(Team team, int id,
			int type, List units, long time, int flag) throws GameException {
		// Reads the army id and the index from team, so team must not be null. The request's field
		// order is army id, id, team index, type, units, time, flag, which differs from this
		// method's parameter order.
		ReinforceRequest request = new ReinforceRequest(team.getArmyId(), id,
				team.getIndex(), type, units, time, flag);
		ReinforceResponse response = new ReinforceResponse();
		connection.exchange(request, response);
		return response;
	}

	public final ServerStateResponse sendLogin(ActionKind kind, String indetify,
			int homeServerId, int serverId) throws GameException {

		// Login only returns the server state reply. GameSession.player is set elsewhere, by
		// authenticate and refreshSession, not here.
		LoginRequest loginRequest = new LoginRequest(kind, indetify,
				homeServerId, serverId);
		ServerStateResponse localResponse = new ServerStateResponse();
		connection.exchange(loginRequest, localResponse);
		return localResponse;
	}

	public final BattleInfoResponse requestBattleInfo(int count, int skillId, long battleId)
			throws GameException {
		// A thin wrapper: the three arguments go into the request in the same order and the whole
		// reply is returned.
		BattleInfoRequest battleInfoRequest = new BattleInfoRequest(count, skillId, battleId);
		BattleInfoResponse battleInfoResponse = new BattleInfoResponse();
		connection.exchange(battleInfoRequest, battleInfoResponse);
		return battleInfoResponse;
	}

	public final ItemListResponse fetchItemList(int id, List list, int rw)
			throws GameException {
		// Sends a DungeonActResetRequest, then folds each returned item into the stage of that id
		// held in GameSession.statusData. An item whose id matches a battle of that stage updates
		// the battle. Items with no matching battle are skipped. When the stage is unknown,
		// nothing is updated, but the reply is still returned.
		DungeonActResetRequest request = new DungeonActResetRequest(id, list,
				rw);
		ItemListResponse response = new ItemListResponse();
		connection.exchange(request, response);
		PropActManager instance = GameSession.statusData;
		List items = response.getItems();
		StageProgress stage = instance.getById(id);
		if (stage != null) {
			// The raw list is read as ItemEntry values. Each id is boxed, and intValue turns it
			// into the battle key: an entry with id 7 updates battle 7 of the stage.
			for (ItemEntry item : (List<ItemEntry>) items) {
				Battle battle = stage.findBattle(item.getId().intValue());
				if (battle != null) {
					battle.applyProgress(item);
				}
			}
		}

		return response;
	}

	public final DungeonEnterResponse requestMove(int id, int useflag,
			long refreshid, List refreshUnionId, int signId) throws GameException {
		// Sends a DungeonClearRequest. The dungeon condition in the reply is applied to
		// GameSession.statusData before returning, so the session already reflects the move when
		// the caller reads the response.
		DungeonClearRequest request = new DungeonClearRequest(id, useflag, refreshid,
				refreshUnionId, signId);
		DungeonEnterResponse response = new DungeonEnterResponse();
		connection.exchange(request, response);
		GameSession.statusData.applyUpdate(response.getDungeonCondition());
		return response;
	}

	public final RegisterResponse registerAccount(String username,
			String password, String gameName) throws GameException {
		// The reply is only returned. Nothing is saved to local storage here, unlike
		// requestServerList and the AuthRequest path of authenticate.
		RegisterRequest localRequest = new RegisterRequest(username, password,
				gameName);
		RegisterResponse localResponse = new RegisterResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final SyncListResponse syncLists(List updateSlotModel, List creatureIdList)
			throws GameException {
		// Both lists go into the request as given; the reply is returned without updating any
		// cache.
		SyncListRequest localRequest = new SyncListRequest(updateSlotModel,
				creatureIdList);
		SyncListResponse localResponse = new SyncListResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final RewardResponse requestReward(long rewardId, int order,
			List items, long optime) throws GameException {
		// General form of the reward claim. finishQuest and fetchReward send the same
		// RewardRequest type with an empty item list and optime 0.
		RewardRequest localRequest = new RewardRequest(rewardId, order, items,
				optime);
		RewardResponse localResponse = new RewardResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	/**
	 * Claims the reward of a finished quest (a reward request for the quest's code, with no
	 * items chosen) and returns what it brought.
	 */
	public final Reward3 finishQuest(int questCode) throws GameException {
		// The int quest code widens to the long reward id. Order 0 and the new empty list mean no
		// item choice is sent.
		RewardRequest request = new RewardRequest(questCode, 0, new ArrayList(), 0L);
		RewardResponse response = new RewardResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final CreateRoleResponse createRole(int serverId,
			String serverName, int raceId, String raceType,
			boolean lackNotification) throws GameException {
		// All five values go into the request as given, including the lackNotification flag; the
		// reply is returned as it is.
		CreateRoleRequest createRollInfo = new CreateRoleRequest(serverId,
				serverName, raceId, raceType, lackNotification);
		CreateRoleResponse localResponse = new CreateRoleResponse();
		connection.exchange(createRollInfo, localResponse);
		return localResponse;
	}

	public final LordResponse sendLord(int index, String names) throws GameException {
		// Sends the index and the names text in one LordRequest and returns the reply without
		// touching session state.
		LordRequest localRequest = new LordRequest(index, names);
		LordResponse localResponse = new LordResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final ServerSyncResponse requestServerSync(List type, int action) throws GameException {
		// The type list and action go out as given; the ServerSyncResponse is returned without
		// being applied anywhere here.
		ServerSyncRequest request = new ServerSyncRequest(type, action);
		ServerSyncResponse response = new ServerSyncResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroRebornResponse requestReborn(long id, List list)
			throws GameException {
		// Hero reborn with the given material list; the reply is returned as it is, with no
		// session update here.
		HeroRebornRequest heroRebornRequest = new HeroRebornRequest(id, list);
		HeroRebornResponse heroRebornResponse = new HeroRebornResponse();
		connection.exchange(heroRebornRequest, heroRebornResponse);
		return heroRebornResponse;
	}

	public final HeroInheritResponse inherit(long heroId, long materialId,
			List items, int count) throws GameException {
		// The hero, the material hero, the item list and the count go in that order, the same
		// order as the parameters.
		HeroInheritRequest request = new HeroInheritRequest(heroId, materialId, items, count);
		HeroInheritResponse response = new HeroInheritResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroEnhanceStartResponse requestEnhance(long heroId, int option)
			throws GameException {
		// Starts a hero enhancement. strengthenHero then finishes it with a
		// HeroEnhanceFinishRequest for the same hero id.
		HeroEnhanceStartRequest request = new HeroEnhanceStartRequest(heroId, option);
		HeroEnhanceStartResponse response = new HeroEnhanceStartResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroEnhanceFinishResponse strengthenHero(long heroId, int action)
			throws GameException {
		// The finishing half of the enhancement that requestEnhance starts; the action value is
		// passed as given.
		HeroEnhanceFinishRequest request = new HeroEnhanceFinishRequest(heroId, action);
		HeroEnhanceFinishResponse response = new HeroEnhanceFinishResponse();
		connection.exchange(request, response);
		return response;
	}

	public final ImpawnResponse requestImpawn(long fowId, long reqFowId,
			List creatures, int sysMul) throws GameException {
		// Four values go into one ImpawnRequest in parameter order; the reply is returned
		// unchanged.
		ImpawnRequest request = new ImpawnRequest(fowId, reqFowId, creatures, sysMul);
		ImpawnResponse response = new ImpawnResponse();
		connection.exchange(request, response);
		return response;
	}

	public final CityResponse requestCity(int params, PagedList page) throws GameException {
		// Fills the battle cache from the reply before handing the same list to
		// GameContext.battleCallback, so a listener that reads CacheMgr sees the new battles. With
		// no callback registered, only the cache is filled.
		CityRequest cityRequest = new CityRequest(params, page);
		CityResponse cityResponse = new CityResponse();
		connection.exchange(cityRequest, cityResponse);
		CacheMgr.fillBattles(cityResponse.getBattles());
		if (GameContext.battleCallback != null) {
			GameContext.battleCallback
					.onResult(cityResponse.getBattles());
		}
		return cityResponse;
	}

	public final StageUpResponse requestStageUp(int dungeonID, long keyID,
			int pupHero) throws GameException {
		// Shorthand that always sends flag 0 through the four-argument form.
		return requestStageUp(dungeonID, keyID, pupHero, 0);
	}

	public final StageUpResponse requestStageUp(int dungeonID, long keyID,
			int pupHero, int flag) throws GameException {
		// The flag is the fourth request field; the three-argument overload supplies 0.
		StageUpRequest stageUpRequest = new StageUpRequest(dungeonID, keyID, pupHero,
				flag);
		StageUpResponse stageUpResponse = new StageUpResponse();
		connection.exchange(stageUpRequest, stageUpResponse);
		return stageUpResponse;
	}

	public final OrderResponse requestOrder(TradeOrder order) throws GameException {
		// Wraps the TradeOrder in an OrderRequest and returns the reply; the order object itself
		// is not changed here.
		OrderRequest request = new OrderRequest(order);
		OrderResponse response = new OrderResponse();
		connection.exchange(request, response);
		return response;
	}

	public final SkillResponse requestSkill(int idx, int golden, int armySlot,
			int skillCost) throws GameException {
		// The four int arguments go into the request in parameter order.
		SkillRequest request = new SkillRequest(idx, golden, armySlot, skillCost);
		SkillResponse response = new SkillResponse();
		connection.exchange(request, response);
		return response;
	}

	public final LongResultResponse fetchUnit(long id) throws GameException {
		// Sends a QueryEmptyZoneRequest for the id and returns the bare long-result reply, the
		// same reply type fetchCityVersion reads.
		QueryEmptyZoneRequest request = new QueryEmptyZoneRequest(id);
		LongResultResponse response = new LongResultResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Settles the player's main city on the empty zone that fetchUnit found; the reply puts the
	 * new city into GameSession.cityInfo and its storage into GameSession.territoryData.
	 */
	public final ManorInfoResponse fetchLayDown(long zoneId) throws GameException {
		// Uses the same EmptyZoneRequest class as requestSellPlace, but with both extra fields 0.
		// The reply is read into a ManorInfoResponse instead of an EmptyZoneResponse, so the
		// response object passed in decides what the reply is read into.
		EmptyZoneRequest request = new EmptyZoneRequest(zoneId, 0, 0);
		ManorInfoResponse response = new ManorInfoResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroesResponse requestHeroes(long startId, int count, int args)
			throws GameException {
		// Requests heroes from startId for count entries; args is passed as given.
		HeroesRequest heroesRequest = new HeroesRequest(startId, count, args);
		HeroesResponse heroesResponse = new HeroesResponse();
		connection.exchange(heroesRequest, heroesResponse);
		return heroesResponse;
	}

	public final GuildResponse requestGuild(int pageId, int index, String name)
			throws GameException {
		// Sends page, index and name in one GuildRequest and returns the reply.
		GuildRequest guildRequest = new GuildRequest(pageId, index, name);
		GuildResponse guildResponse = new GuildResponse();
		connection.exchange(guildRequest, guildResponse);
		return guildResponse;
	}

	public final TaskResponse requestTask(Category type, int index, long id,
			int exbase) throws GameException {
		// The Category value is sent with the index, id and exbase; the reply is returned without
		// touching session state.
		TaskRequest taskRequest = new TaskRequest(type, index, id, exbase);
		TaskResponse taskResponse = new TaskResponse();
		connection.exchange(taskRequest, taskResponse);
		return taskResponse;
	}

	public final ShopResponse requestShop(Status target, long id, int count)
			throws GameException {
		// Sends a Status target, an id and a count; the reply is returned as it is.
		ShopRequest shopRequest = new ShopRequest(target, id, count);
		ShopResponse shopResponse = new ShopResponse();
		connection.exchange(shopRequest, shopResponse);
		return shopResponse;
	}

	public final ConfigLoadResponse loadConfig(boolean flag)
			throws GameException {
		// Both rank lists go through CacheMgr.fillRanks before the reply is returned, the main
		// list first and the extra list second.
		ConfigRequest configRequest = new ConfigRequest(flag);
		ConfigLoadResponse configResponse = new ConfigLoadResponse();
		connection.exchange(configRequest, configResponse);
		CacheMgr.fillRanks(configResponse.getRanks());
		CacheMgr.fillRanks(configResponse.getExtraRanks());
		return configResponse;
	}

	public final FiefBattleResponse requestFiefBattle(int fiefId, int armyId,
			int slotId, long keyId, List units, int type, int flag)
			throws GameException {
		// After the battle, the fief info in the reply is stored under fiefId in
		// GameSession.statusData; the whole reply is still returned to the caller.
		FiefBattleRequest request = new FiefBattleRequest(fiefId, armyId,
				slotId, keyId, units, type, flag);
		FiefBattleResponse response = new FiefBattleResponse();
		connection.exchange(request, response);
		GameSession.statusData.applyDetail(fiefId, response.getFiefInfo());
		return response;
	}

	/**
	 * Buys count of the shop item itemId for cost in all; the reply's reward holds the items
	 * bought.
	 */
	public final Reward3 buyItem(int itemId, int count, int cost)
			throws GameException {
		// The reply is read into a LuckyResponse, the same reply type used by requestLucky,
		// convertItem and sellItem; only its reward is returned.
		BuyItemRequest request = new BuyItemRequest(itemId, count, cost);
		LuckyResponse response = new LuckyResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	/**
	 * Converts count souls of the stack soulId (in slot) of player userId; the reply's reward
	 * holds the soul received.
	 */
	public final ConvertSoulResp convertSoul(int userId, long soulId, int slot, int count)
			throws GameException {
		// Unlike convertItem, the whole reply object is returned, not just its reward.
		ConvertSoulRequest request = new ConvertSoulRequest(userId, soulId, slot, count);
		ConvertSoulResp response = new ConvertSoulResp();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Converts count of the item in slot into one of itemId; the reply's reward holds it.
	 */
	public final Reward3 convertItem(int slot, int count, int itemId) throws GameException {
		// A LuckyResponse again; only the reward part leaves this method.
		ItemConvertRequest request = new ItemConvertRequest(slot, count, itemId);
		LuckyResponse response = new LuckyResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	/**
	 * Exchanges count of the item in slot, paying with itemId when positive; the reply's reward
	 * holds what it gave and took, and the generals it brought join the hero store (read as a
	 * recruit's reply is).
	 */
	public final Reward3 exchangeItem(int slot, int count, int itemId) throws GameException {
		// The reply is read into a HeroRefreshResponse, the type requestHeroRefresh uses, and only
		// its reward is returned.
		ItemExchangeRequest request = new ItemExchangeRequest(slot, count, itemId);
		HeroRefreshResponse response = new HeroRefreshResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	/**
	 * Sells count items of the bag stack stackId; the reply's reward holds the money received.
	 */
	public final Reward3 sellItem(long stackId, int count)
			throws GameException {
		// The stack id is a long, unlike the int slot numbers of convertItem and exchangeItem.
		SellItemRequest request = new SellItemRequest(stackId, count);
		LuckyResponse response = new LuckyResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final Reward3 requestLucky(int int0, int type, int times)
			throws GameException {
		// General form of the lucky call. The one-argument requestLucky sends type 1 and times 0.
		LuckyRequest request = new LuckyRequest(int0, type, times);
		LuckyResponse response = new LuckyResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final Reward3 requestUnitInfo(int itemId, long fowId)
			throws GameException {
		// Returns the reply's team info, typed as Reward3, not the whole response.
		UnitInfoRequest unitInfo = new UnitInfoRequest(itemId, fowId);
		UnitInfoResponse unitInfoResponse = new UnitInfoResponse();
		connection.exchange(unitInfo, unitInfoResponse);
		return unitInfoResponse.getTeamInfo();
	}

	public final Reward3 requestWeakRemove(long keyId,
			int weakId) throws GameException {
		// The key id and weak id go out as given; only the reward of the reply is returned.
		WeakRemoveRequest request = new WeakRemoveRequest(keyId, weakId);
		WeakRemoveResponse response = new WeakRemoveResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final Reward3 requestDeal(BuildingHolder holder, Team team)
			throws GameException {
		// A null team sends army id 0; the building id always comes from holder, so holder must
		// not be null.
		DealRequest localRequest = new DealRequest(holder.getBuildingId(),
				(team == null) ? 0L : team.getArmyId());
		DealResponse localResponse = new DealResponse();
		connection.exchange(localRequest, localResponse);

		// The holder is updated in place from the deal info in the reply, so the caller's
		// BuildingHolder changes as well as receiving the returned reward.
		holder.setBuildingInfo(localResponse.getDealInfo().getBuildingInfo());
		return localResponse.getReward();
	}

	public final LevelCache refreshSession(LevelCache localLevel)
			throws GameException {
		try {
			// The response is built around the same cache. The method then takes getCache from
			// that response, which is what the rest of the method uses and returns.
			RefreshRequest localRequest = new RefreshRequest(localLevel);
			RefreshResponse localResponse = new RefreshResponse(localLevel);
			connection.exchange(localRequest, localResponse);
			localLevel = localResponse.getCache();
		} catch (GameException exception) {
			// Codes 3 and 4 also clear the session player; any other code keeps it. Every failure
			// path removes the stored account entry before the original exception is rethrown.
			if ((exception.getCode() == 3) || (exception.getCode() == 4)) {
				GameSession.player = null;
			}

			GameContext.getInstance().getStorage().remove(GameContext.accountKey);
			throw exception;
		}
		// Runs only after a successful refresh. The search goes out on the same connection with
		// the context's saved page and list, and its returned list is not kept here. A
		// GameException from this step propagates even though the refresh itself succeeded.
		fetchItems(GameContext.itemPage, GameContext.getItemList());
		return localLevel;
	}

	public final LevelCache authenticate(String indetify) throws GameException {
		// Reads the stored account cache first; the server is asked only when that cache lacks
		// both a role id and a summary text.
		LevelCache cache = GameContext.getInstance().getStorage()
				.load(GameContext.accountKey);
		// A zero cache id means no role is stored for the account. Only then, and only if the
		// summary text is also blank after trim, is AuthRequest sent.
		if (cache.getCacheId() == 0) {
			String name = cache.getSummaryText();

			if ((name == null) || (name.trim().length() == 0)) {
				AuthRequest localRequest = new AuthRequest(indetify);
				AuthResponse localResponse = new AuthResponse();
				connection.exchange(localRequest, localResponse);

				cache = localResponse.getCache();
				// A reply with id 0 is not saved, so a failed lookup leaves stored data as it was.
				if (cache.getCacheId() != 0) {
					GameContext.getInstance().getStorage()
							.save(cache, GameContext.accountKey);
				}
			}
		}

		// The name is read after AuthRequest may have replaced cache, so it then comes from the
		// new cache. Example: a stored id of 0 with text "abc" skips AuthRequest; the id stays 0,
		// LoadRequest is sent, and findSummary("abc") runs on the stored cache.
		String name = cache.getSummaryText();
		if (cache.getCacheId() != 0) {
			// Set before refreshSession so a session player exists while the refresh runs; a
			// refresh failure with code 3 or 4 clears it again.
			GameSession.player = cache;
			cache = refreshSession(cache);
		} else {
			// With no role id, a LoadRequest with an empty reply is sent instead of a refresh, and
			// the unrefreshed cache is returned.
			LoadRequest loadRequest = new LoadRequest();
			EmptyResponse emptyResponse = new EmptyResponse();
			connection.exchange(loadRequest, emptyResponse);
		}

		// Only a name that is not blank after trim is looked up, and the lookup runs on the cache
		// returned by the refresh when one happened.
		if ((name != null) && (name.trim().length() != 0)) {
			cache.findSummary(name);
		}
		return cache;
	}

	public final LevelCache requestServerList(String name, int oldServerNo,
			int newServerNo) throws GameException {
		ServerListRequest localRequest = new ServerListRequest(name,
				oldServerNo, newServerNo);
		ServerListResponse localResponse = new ServerListResponse();
		connection.exchange(localRequest, localResponse);
		LevelCache cache = localResponse.getCache();
		// Saves the reply's cache under the account key before returning. The return reads
		// getCache again from the same response instead of using the local variable.
		GameContext.getInstance().getStorage().save(cache, GameContext.accountKey);
		return localResponse.getCache();
	}

	public final ItemListMessage2 requestPurchase(PagedList pageList)
			throws GameException {
		// Sends a HeroRankInfoRequest for the page and returns only the info part of its reply.
		HeroRankInfoRequest request = new HeroRankInfoRequest(pageList);
		HeroRankInfoResponse response = new HeroRankInfoResponse();
		connection.exchange(request, response);
		return response.getInfo();
	}

	public final EvolveEvent requestUpgrade(HonorRank rank, PagedList materials,
			int num) throws GameException {
		// Sends the rank, the materials page and the count, and returns only the evolve event from
		// the reply.
		UpgradeRequest request = new UpgradeRequest(rank, materials, num);
		UpgradeResponse response = new UpgradeResponse();
		connection.exchange(request, response);
		return response.getEvent();
	}

	public final EquipResult equipHero(RankType type, PagedList heroList)
			throws GameException {
		// Returns only the EquipResult part of the reply.
		EquipRequest request = new EquipRequest(type, heroList);
		EquipResponse response = new EquipResponse();
		connection.exchange(request, response);
		return response.getResult();
	}

	public final List requestFriends(int id, List list) throws GameException {
		// Sends an OtherUserHeroInfoQueryRequest and reads the reply into a FiefListResponse,
		// returning its commanders list.
		OtherUserHeroInfoQueryRequest args = new OtherUserHeroInfoQueryRequest(id, list);
		FiefListResponse response = new FiefListResponse();
		connection.exchange(args, response);
		return response.getCommanders();
	}

	public final List fetchItems(PagedList page, List items)
			throws GameException {
		// Sends a GuildSearchRequest for the page and list and returns its entries; refreshSession
		// calls this with GameContext.itemPage and the context's item list.
		GuildSearchRequest guilds = new GuildSearchRequest(page, items);
		GuildSearchResponse guildsResponse = new GuildSearchResponse();
		connection.exchange(guilds, guildsResponse);
		return guildsResponse.getEntries();
	}

	public final List combineItems(PagedList page, List items, List materials)
			throws GameException {
		// Passes the page, items and materials together and returns the list part of the
		// CombineResponse.
		CombineRequest request = new CombineRequest(page, items, materials);
		CombineResponse response = new CombineResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	public final void addItemById(int itemid) throws GameException {
		// The single id is wrapped in a one-element list because AddToBagRequest takes a list.
		List list = new ArrayList(1);
		list.add(Integer.valueOf(itemid));
		AddToBagRequest localRequest = new AddToBagRequest(list);
		AddToBagResponse localResponse = new AddToBagResponse();
		connection.exchange(localRequest, localResponse);
		List flag = localResponse.getList();
		// The reply list reports failures: null or empty means success and the method returns, and
		// any element makes it throw a GameException with a fixed message. Example: a reply of [5]
		// throws, a reply of [] returns.
		if ((flag == null) || (flag.size() <= 0)) {
			return;
		}
		throw new GameException("添加失败，请重试");
	}

	public final void syncServerTime(int slotId, int battleId)
			throws GameException {
		SyncTimeRequest localRequest = new SyncTimeRequest(slotId, battleId);
		SyncTimeResponse localResponse = new SyncTimeResponse();
		connection.exchange(localRequest, localResponse);
		// The reply time is multiplied by 1000, so it is read as seconds and set against the local
		// clock in milliseconds. Example: a server time of 1000 s with a local clock of 999200 ms
		// gives an offset of 800.
		GameContext.serverTimeOffset = 1000L * localResponse.getServerTime()
				- System.currentTimeMillis();
	}

	public final void reportResult(long slotId, long battleId, int x)
			throws GameException {
		// Fire-and-confirm: the reply is an EmptyResponse, so only success or a GameException
		// comes back.
		ReportRequest reportRequest = new ReportRequest(slotId, battleId, x);
		EmptyResponse r = new EmptyResponse();
		connection.exchange(reportRequest, r);
	}

	public final void sendChat(ActionKind apply, String text)
			throws GameException {
		// The ActionKind and text go into one ChatRequest; an empty reply only confirms delivery.
		ChatRequest request = new ChatRequest(apply, text);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	public final void setAddress(InetAddress addr) {
		// Forwards the address to the connection and does nothing else; no handshake or session
		// change happens here, and no GameException is declared.
		connection.setAddress(addr);
	}

	public final void requestRemove(List textList)
			throws GameException {
		// Sends the whole text list in one RemoveRequest; the empty reply only confirms it.
		RemoveRequest request = new RemoveRequest(textList);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	public final SiteResponse requestSite(long keyid, int count, int status)
			throws GameException {
		// The key id, count and status go out as given; the SiteResponse is returned unchanged.
		SiteRequest siteRequest = new SiteRequest(keyid, count, status);
		SiteResponse siteResponse = new SiteResponse();
		connection.exchange(siteRequest, siteResponse);
		return siteResponse;
	}

	public final FiefInfoResponse requestFief(int fiefId, int armyId,
			int slotId, int posId) throws GameException {
		// Sends a DungeonResetRequest. The reply's fief info is stored under fiefId in statusData,
		// and its fief state goes through GameSession.applyResponse, both before the response is
		// returned.
		DungeonResetRequest fiefInfoRequest = new DungeonResetRequest(fiefId, armyId,
				slotId, posId);
		FiefInfoResponse fiefInfoResponse = new FiefInfoResponse();
		connection.exchange(fiefInfoRequest, fiefInfoResponse);
		GameSession.statusData.applyDetail(fiefId,
				fiefInfoResponse.getFiefInfo());
		GameSession.applyResponse(fiefInfoResponse.getFiefState());
		return fiefInfoResponse;
	}

	public final BattleStateResponse requestBuyUnit(long id, int slot)
			throws GameException {
		// The reply is read into a BattleStateResponse; requestCount sends the matching
		// ConfirmBuyUnitRequest for an id.
		BuyUnitRequest request = new BuyUnitRequest(id, slot);
		BattleStateResponse response = new BattleStateResponse();
		connection.exchange(request, response);
		return response;
	}

	public final NameCheckResponse checkName(String name)
			throws GameException {
		// Only returns the server's verdict; nothing is stored here.
		NameCheckRequest localRequest = new NameCheckRequest(name);
		NameCheckResponse localResponse = new NameCheckResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final GuildInfoResponse requestGuildInfo(int int0,
			int int1, String string0) throws GameException {
		// The two ints and the string go into the request in parameter order.
		GuildInfoRequest request = new GuildInfoRequest(int0, int1, string0);
		GuildInfoResponse response = new GuildInfoResponse();
		connection.exchange(request, response);
		return response;
	}

	public final ClanResult requestClan(int oldid, int newid,
			int index) throws GameException {
		// Sends the old id, the new id and the index; the ClanResult is the response object
		// itself.
		ClanRequest request = new ClanRequest(oldid, newid, index);
		ClanResult response = new ClanResult();
		connection.exchange(request, response);
		return response;
	}

	public final FreeResponse requestFree(long fowId, List fowIds) throws GameException {
		// The single id and the id list go together in one FreeRequest.
		FreeRequest request = new FreeRequest(fowId, fowIds);
		FreeResponse response = new FreeResponse();
		connection.exchange(request, response);
		return response;
	}

	public final InterestResponse requestInterest(long type)
			throws GameException {
		// The long type is sent as given and the reply returned.
		InterestRequest localRequest = new InterestRequest(type);
		InterestResponse localResponse = new InterestResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final ManorMoveTroopResponse requestManorMove(long oldpos,
			int newpos, List units, long fiefId)
			throws GameException {
		// The request's field order is oldpos, units, newpos, fiefId, which differs from the
		// parameter order; note that oldpos is a long while newpos is an int.
		ManorMoveTroopRequest request = new ManorMoveTroopRequest(oldpos, units, newpos,
				fiefId);
		ManorMoveTroopResponse response = new ManorMoveTroopResponse();
		connection.exchange(request, response);
		return response;
	}

	public final WorldBossRewardResponse requestWorldBossReward(int rotate,
			int id, long keyid) throws GameException {
		// Sends rotate, id and key id in that order; the whole reward reply is returned.
		WorldBossRewardRequest request = new WorldBossRewardRequest(rotate, id, keyid);
		WorldBossRewardResponse response = new WorldBossRewardResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Another player by id, with the data sections the mask selects.
	 */
	public final CityUnit getUserInfo(int userId, long mask) throws GameException {
		// The mask is sent as given; which sections the returned CityUnit carries depends on it.
		UserInfoRequest request = new UserInfoRequest(userId, mask);
		UserInfoResponse response = new UserInfoResponse();
		connection.exchange(request, response);
		return response.getUser();
	}

	public final UserProfile requestProfile(int type, long id)
			throws GameException {
		// The id is ORed with 0xc, which sets bits 2 and 3 of the value sent. Example: id 0x10
		// goes out as 0x1C, and id 0xF stays 0xF.
		ProfileRequest localRequest = new ProfileRequest(type, 0xcL | id);
		ProfileResponse localResponse = new ProfileResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse.getProfile();
	}

	public final Reward3 requestLucky(int int0) throws GameException {
		// Short form of requestLucky that always sends type 1 and times 0.
		LuckyRequest request = new LuckyRequest(int0, 1, 0);
		LuckyResponse response = new LuckyResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final SlotGroup requestSlots(int type, int slotId)
			throws GameException {
		SlotRequest request = new SlotRequest(type, slotId);
		SlotResponse response = new SlotResponse();
		connection.exchange(request, response);
		// Fills CacheMgr details from the slot group before returning it. loadSlotGroup,
		// requestSlotSummary, requestFullTeam and requestDefaultTeam all come through here with
		// type 1 and one mask bit each.
		CacheMgr.fillDetails(response.getSlots());
		return response.getSlots();
	}

	public final List requestCreatures(int id, long keyid, int index)
			throws GameException {
		CreatureRequest request = new CreatureRequest(id, keyid, index);
		CreatureResponse response = new CreatureResponse();
		connection.exchange(request, response);
		// The creature list goes into CacheMgr before being returned, so the cache and the caller
		// hold the same list.
		CacheMgr.fillCreatures(response.getList());
		return response.getList();
	}

	public final List fetchItemBag(List itemList) throws GameException {
		// Returns the list part of the reply without caching it.
		ItemBagRequest request = new ItemBagRequest(itemList);
		ItemBagResponse response = new ItemBagResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	public final void saveLevel(LevelCache localLevel) {
		// A null cache sends nothing.
		if (localLevel != null) {
			SaveLevelRequest localRequest = new SaveLevelRequest(localLevel);
			// Uses send, not exchange: no response object is read, and the method declares no
			// GameException.
			connection.send(localRequest);
		}
	}

	public final void syncData(List key, List values) throws GameException {
		SyncRequest syncRequest = new SyncRequest(key, values);
		SyncResponse syncResponse = new SyncResponse();
		// Sends keys and values as two parallel lists; the reply is not returned.
		connection.exchange(syncRequest, syncResponse);
	}

	public final RankDetailResponse requestRankDetail(int oldid,
			int newid, long fight) throws GameException {
		// Sends the two ids and the fight value; the RankDetailResponse is returned whole.
		RankDetailRequest request = new RankDetailRequest(oldid, newid, fight);
		RankDetailResponse response = new RankDetailResponse();
		connection.exchange(request, response);
		return response;
	}

	public final ArmyResponse requestArmy(int index, int type) throws GameException {
		// The index and type go out as given; the whole ArmyResponse is returned.
		ArmyRequest localRequest = new ArmyRequest(index, type);
		ArmyResponse localResponse = new ArmyResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final SelectResponse requestSelect(long id, int unit)
			throws GameException {
		// The id and unit are sent as given and the selection reply is returned.
		SelectRequest request = new SelectRequest(id, unit);
		SelectResponse response = new SelectResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroProgressResponse requestHeroProgress(long id, int flag,
			int longType) throws GameException {
		// The three values go into the request in parameter order.
		HeroProgressRequest request = new HeroProgressRequest(id, flag, longType);
		HeroProgressResponse response = new HeroProgressResponse();
		connection.exchange(request, response);
		return response;
	}

	public final ManorDetail requestFiefDetail(long fiefId) throws GameException {
		ManorDetailRequest request = new ManorDetailRequest(fiefId);
		// Returns only the ManorDetail part of the reply.
		ManorDetailResponse response = new ManorDetailResponse();
		connection.exchange(request, response);
		return response.getDetail();
	}

	public final Reward3 requestNationGoldenToContribution(int id)
			throws GameException {
		// Returns only the reward part, as requestNationMoneyToContribution and
		// requestNationContribution also do.
		GoldenToContributionRequest request = new GoldenToContributionRequest(id);
		GoldenToContributionResponse response = new GoldenToContributionResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final Reward3 requestNotice(int int0, int int1, String string0)
			throws GameException {
		// A notice request whose reply's reward is returned.
		NoticeRequest request = new NoticeRequest(int0, int1, string0);
		NoticeResponse response = new NoticeResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final Reward3 updatePlayer(LevelCache localLevel)
			throws GameException {
		PlayerUpdateRequest request = new PlayerUpdateRequest(localLevel);
		// Reads the reply into a ManorStatusResponse and returns its manor info.
		ManorStatusResponse response = new ManorStatusResponse();
		connection.exchange(request, response);
		return response.getManorInfo();
	}

	public final List fetchCombined(List combineIds) throws GameException {
		List list;
		// A null or empty id list returns a new empty list without contacting the server;
		// otherwise one query goes out for all ids.
		if (combineIds != null && combineIds.size() != 0) {
			CombineQueryRequest request = new CombineQueryRequest(combineIds);
			CombineQueryResponse response = new CombineQueryResponse();
			connection.exchange(request, response);
			list = response.getList();
		} else {
			list = new ArrayList();
		}
		return list;
	}

	public final void relogin() throws GameException {
		// The stored cache under the account key is the reference the session player must match.
		LevelCache cache = GameContext.getInstance().getStorage()
				.load(GameContext.accountKey);
		// GameSession.player must already be set. A missing stored cache, or one whose id differs
		// from the session player's, fails with a GameException and a fixed message before any
		// request goes out.
		if (cache == null || cache.getCacheId() != GameSession.player.getCacheId()) {
			throw new GameException("帐号密码错误");
		}
		// Copies the summary lookup from the stored text onto the session player and then
		// refreshes that player; the cache refreshSession returns is not stored back here.
		GameSession.player.findSummary(cache.getSummaryText());
		refreshSession(GameSession.player);
	}

	public final void assignGuildPosition(int posId, int memberId, int type)
			throws GameException {
		// Position id, member id and type go in parameter order; only an empty reply comes back.
		GuildPositionAssignRequest localRequest = new GuildPositionAssignRequest(
				posId, memberId, type);
		EmptyResponse localResponse = new EmptyResponse();
		connection.exchange(localRequest, localResponse);
	}

	public final int requestCount(long id) throws GameException {
		ConfirmBuyUnitRequest request = new ConfirmBuyUnitRequest(id);
		// Sends a ConfirmBuyUnitRequest and returns the bare count from the reply.
		CountResponse response = new CountResponse();
		connection.exchange(request, response);
		return response.getCount();
	}

	public final TroopResponse requestTroop(long keyid, int count)
			throws GameException {
		// The key id and count go out as given and the troop reply is returned.
		TroopRequest troopRequest = new TroopRequest(keyid, count);
		TroopResponse troopResponse = new TroopResponse();
		connection.exchange(troopRequest, troopResponse);
		return troopResponse;
	}

	public final HeroRuneLevelupResponse requestRuneLevelup(long id, int level, int x) throws GameException {
		// Sends the hero id, level and x value for a rune level-up and returns the reply
		// unchanged.
		HeroRuneLevelupRequest request = new HeroRuneLevelupRequest(id, level, x);
		HeroRuneLevelupResponse response = new HeroRuneLevelupResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroSlotResponse requestHeroSlot(int flag)
			throws GameException {
		// One flag value is sent; the whole hero slot reply is returned.
		HeroSlotRequest heroSlotRequest = new HeroSlotRequest(flag);
		HeroSlotResponse heroSlotResponse = new HeroSlotResponse();
		connection.exchange(heroSlotRequest, heroSlotResponse);
		return heroSlotResponse;
	}

	public final Reward3 requestRank(int rankId, int page, long fight)
			throws GameException {
		// Returns only the reward part of the rank reply.
		RankRequest request = new RankRequest(rankId, page, fight);
		RankResponse response = new RankResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final SlotGroup loadSlotGroup() throws GameException {
		// Mask 128 is bit 7. requestSlots has already filled CacheMgr, and GameSession.applyData
		// then takes the same group.
		SlotGroup slot = requestSlots(1, 128);
		GameSession.applyData(slot);
		return slot;
	}

	public final List queryAdvancedSites(int oldX, int oldY, int range)
			throws GameException {
		AdvancedSiteQueryRequest request = new AdvancedSiteQueryRequest(oldX,
				oldY, range);
		AdvancedSiteQueryResponse response = new AdvancedSiteQueryResponse();
		connection.exchange(request, response);
		return response.getSites();
	}

	public final List fetchBatchItems(List items)
			throws GameException {
		// Collects every batch's results in request order.
		List list = new ArrayList();
		int total = 25;
		// query in batches of 25
		for (int i = 0; i < items.size(); i += total) {
			// step becomes the exclusive end of the slice, the smaller of i + 25 and the list
			// size. Example: 60 items are sent as 0–25, 25–50 and 50–60, in three requests.
			int step = total;
			if (i + step > items.size()) {
				step = items.size();
			} else {
				step += i;
			}

			// subList is a view of the caller's list; it is handed to the request for one exchange
			// only.
			List sub = items.subList(i, step);
			BatchItemRequest request = new BatchItemRequest(sub);
			BatchItemResponse response = new BatchItemResponse();
			connection.exchange(request, response);
			list.addAll(response.getItems());
		}
		// The cache and the callback see the merged list once, after every batch. An empty input
		// sends no request but still calls fillBattles and the callback with an empty list.
		CacheMgr.fillBattles(list);
		if (GameContext.battleCallback != null) {
			GameContext.battleCallback.onResult(list);
		}
		return list;
	}

	public final void sendCancel(int battleId, int creatures)
			throws GameException {
		// The battle id and creatures go out together; the reply is empty.
		CancelRequest cancel = new CancelRequest(battleId, creatures);
		EmptyResponse localResponse = new EmptyResponse();
		connection.exchange(cancel, localResponse);
	}

	public final HeroEvolveResponse requestEvolve(long id, int tabkingid)
			throws GameException {
		// The hero id and the int are sent as given and the evolve reply is returned whole.
		HeroEvolveRequest heroEvolveRequest = new HeroEvolveRequest(id,
				tabkingid);
		HeroEvolveResponse heroEvolveResponse = new HeroEvolveResponse();
		connection.exchange(heroEvolveRequest, heroEvolveResponse);
		return heroEvolveResponse;
	}

	public final HeroDevourResponse requestDevour(long id, List materials)
			throws GameException {
		// The material list goes out as given in one devour request.
		HeroDevourRequest request = new HeroDevourRequest(id, materials);
		HeroDevourResponse response = new HeroDevourResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroRefreshResponse requestHeroRefresh(int id, int slot)
			throws GameException {
		// Sends the id and slot; exchangeItem reads its own reply into this same response type.
		HeroRefreshRequest request = new HeroRefreshRequest(id, slot);
		HeroRefreshResponse response = new HeroRefreshResponse();
		connection.exchange(request, response);
		return response;
	}

	public final EmptyZoneResponse requestSellPlace(long id, int newid,
			int emptyid) throws GameException {
		// Same request class as fetchLayDown, here with caller-supplied extra fields and read into
		// an EmptyZoneResponse.
		EmptyZoneRequest localRequest = new EmptyZoneRequest(id, newid, emptyid);
		EmptyZoneResponse localResponse = new EmptyZoneResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final ArenaAttackResponse requestArena(int arenaId,
			int defaultId, int equipId) throws GameException {
		// The three ids go in parameter order; the whole arena reply is returned.
		ArenaAttackRequest request = new ArenaAttackRequest(arenaId, defaultId,
				equipId);
		ArenaAttackResponse response = new ArenaAttackResponse();
		connection.exchange(request, response);
		return response;
	}

	public final Reward3 requestNationMoneyToContribution(int id)
			throws GameException {
		// Returns only the reward part of the reply.
		MoneyToContributionRequest request = new MoneyToContributionRequest(id);
		MoneyToContributionResponse response = new MoneyToContributionResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final SlotGroup requestSlotSummary() throws GameException {
		// Mask 4096 is bit 12; the group is only returned, not applied to the session.
		return requestSlots(1, 4096);
	}

	public final PlayerInfo requestPlayerInfo(long id) throws GameException {
		// Sends a BattleLogRequest and returns the value held by an ObjectResponse, typed as
		// PlayerInfo.
		BattleLogRequest request = new BattleLogRequest(id);
		ObjectResponse response = new ObjectResponse();
		connection.exchange(request, response);
		return response.getValue();
	}

	public final List fetchBatchUnits(List units) throws GameException {
		List list = new ArrayList();
		// Same batching as fetchBatchItems, but 10 per request.
		int total = 10;
		// query in batches of 10
		for (int i = 0; i < units.size(); i += total) {
			int step = total;
			// Example: 23 units are sent as 0–10, 10–20 and 20–23; fillUnits then gets all 23
			// results in one call, after the last batch.
			if (i + step > units.size()) {
				step = units.size();
			} else {
				step += i;
			}

			List sub = units.subList(i, step);
			UnitBatchRequest request = new UnitBatchRequest(sub);
			UnitBatchResponse response = new UnitBatchResponse();
			connection.exchange(request, response);
			list.addAll(response.getList());
		}
		CacheMgr.fillUnits(list);
		return list;
	}

	public final void removeGuildMember(int id, int pageId) throws GameException {
		// Sends the member id and page id; only an empty reply comes back.
		GuildMemberRemoveRequest removeRequest = new GuildMemberRemoveRequest(id, pageId);
		EmptyResponse emptyResponse = new EmptyResponse();
		connection.exchange(removeRequest, emptyResponse);
	}

	public final SlotGroup requestFullTeam() throws GameException {
		// Mask 16384 is bit 14. fillDetails runs inside requestSlots and once more here on the
		// same group.
		SlotGroup slot = requestSlots(1, 16384);
		CacheMgr.fillDetails(slot);
		return slot;
	}

	/**
	 * Same call as requestSlots with type 1 and 512, the quest section of the user data (bit 9:
	 * its field 100); the quests go into the session (GameSession.updateEntries).
	 */
	public final SlotGroup requestDefaultTeam() throws GameException {
		// GameSession.updateEntries runs after requestSlots has already filled the CacheMgr
		// details.
		SlotGroup slot = requestSlots(1, 512);
		GameSession.updateEntries(slot);
		return slot;
	}

	public final List filterItems(List itemList) throws GameException {
		ItemFilterRequest request = new ItemFilterRequest(itemList);
		ItemFilterResponse response = new ItemFilterResponse();
		connection.exchange(request, response);
		// The item list goes into CacheMgr before being returned.
		CacheMgr.fillItems(response.getList());
		return response.getList();
	}

	public final void removeOne(int type) throws GameException {
		// One type value, an empty reply.
		RemoveOneRequest request = new RemoveOneRequest(type);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	public final void updateFlag(int rotate, int winText) throws GameException {
		// Sent as a PairRequest of the two ints, rotate first; the reply is empty.
		PairRequest request = new PairRequest(rotate, winText);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * Harvests the manor building in the slot of that id; the reply holds the reward and the
	 * city after it.
	 */
	public final ManorStateResponse harvest(int slotId) throws GameException {
		// Only the whole reply is returned; no session store is updated here.
		ManorReceiveRequest request = new ManorReceiveRequest(slotId);
		ManorStateResponse response = new ManorStateResponse();
		connection.exchange(request, response);
		return response;
	}

	public final void addFavorite(long keyid) throws GameException {
		// The key id is sent as given; delFavorite sends the matching removal.
		FavoriteFiefAddRequest request = new FavoriteFiefAddRequest(keyid);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	public final void bindItem(long battleId, int bindId) throws GameException {
		// The battle id and bind id go out together; the reply is empty.
		BindRequest localBind = new BindRequest(battleId, bindId);
		EmptyResponse localResponse = new EmptyResponse();
		connection.exchange(localBind, localResponse);
	}

	public final HeroRuneCreateResponse requestRuneCreate(long id, int itemId) throws GameException {
		// Sends the hero id and item id and returns the rune reply whole.
		HeroRuneCreateRequest request = new HeroRuneCreateRequest(id, itemId);
		HeroRuneCreateResponse response = new HeroRuneCreateResponse();
		connection.exchange(request, response);
		return response;
	}

	public final LeaveResponse requestLeave(long id) throws GameException {
		LeaveRequest request = new LeaveRequest(id);
		LeaveResponse response = new LeaveResponse();
		connection.exchange(request, response);
		// The battle info and battle state of the reply go into CacheMgr together before the reply
		// is returned.
		CacheMgr.fillBattleInfo(response.getBattleInfo(), response.getBattleState());
		return response;
	}

	public final Reward3 requestManorInfo() throws GameException {
		// A request with no fields; only the manor info of the reply is returned.
		ManorRequest request = new ManorRequest();
		ManorBaseResponse response = new ManorBaseResponse();
		connection.exchange(request, response);
		return response.getManorInfo();
	}

	public final List fetchHeroes(List heroIds) throws GameException {
		// Returns the hero list in reply order, without caching.
		HeroListRequest request = new HeroListRequest(heroIds);
		HeroListResponse response = new HeroListResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	public final void sendShopRule(int rule) throws GameException {
		// One rule value, an empty reply.
		ShopRuleRequest request = new ShopRuleRequest(rule);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	public final void requestManorWorkerChange(int slot, int num) throws GameException {
		// Sends the slot and number; only an empty reply comes back.
		ManorWorkerChangeRequest request = new ManorWorkerChangeRequest(slot, num);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * Sets the rune define in the hero's rune slot, to inlay a rune or to upgrade the one there.
	 */
	public final HeroRuneSkillSetResponse setRuneSkill(long heroId, int slotId, int defineId)
			throws GameException {
		// Hero id, slot id and define id go in parameter order.
		HeroRuneSkillSetRequest request = new HeroRuneSkillSetRequest(heroId, slotId, defineId);
		HeroRuneSkillSetResponse response = new HeroRuneSkillSetResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroRuneSkillRemoveResponse requestRuneSkillRemove(long id, int level) throws GameException {
		// Sends the hero id and level and returns the removal reply whole.
		HeroRuneSkillRemoveRequest request = new HeroRuneSkillRemoveRequest(id, level);
		HeroRuneSkillRemoveResponse response = new HeroRuneSkillRemoveResponse();
		connection.exchange(request, response);
		return response;
	}

	public final BattleEnterResponse requestDuel(int nationId, int equipId, long token)
			throws GameException {
		// The nation id, equip id and token go in parameter order; the reply is read into a
		// BattleEnterResponse.
		DuelAttackRequest request = new DuelAttackRequest(nationId, equipId, token);
		BattleEnterResponse response = new BattleEnterResponse();
		connection.exchange(request, response);
		return response;
	}

	public final Reward3 requestManorLog() throws GameException {
		// No arguments; only the reward part of the log reply is returned.
		ManorLogRequest request = new ManorLogRequest();
		ManorLogResponse response = new ManorLogResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final List requestWorldBossRank(int id)
			throws GameException {
		// Returns the rank list for that boss id without caching it.
		WorldBossRankRequest request = new WorldBossRankRequest(id);
		WorldBossRankResponse response = new WorldBossRankResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	public final void delFavorite(long keyid) throws GameException {
		// Counterpart of addFavorite; an empty reply only confirms it.
		FavoriteFiefDelRequest request = new FavoriteFiefDelRequest(keyid);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	public final HeroRuneSkillDestroyResponse requestRuneSkillDestroy(long id, int level) throws GameException {
		// Sends the hero id and level and returns the reply whole.
		HeroRuneSkillDestroyRequest request = new HeroRuneSkillDestroyRequest(id, level);
		HeroRuneSkillDestroyResponse response = new HeroRuneSkillDestroyResponse();
		connection.exchange(request, response);
		return response;
	}

	public final SignResponse requestSignResponse() throws GameException {
		// A request with no fields; the SignResponse is returned whole.
		SignRequest request = new SignRequest();
		SignResponse response = new SignResponse();
		connection.exchange(request, response);
		return response;
	}

	public final Reward3 requestHeroProperty(int tabkingId,
			int property) throws GameException {
		// Returns only the reward part of the hero property reply.
		HeroPropertyRequest request = new HeroPropertyRequest(tabkingId,
				property);
		HeroPropertyResponse response = new HeroPropertyResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final ManorInfo requestRevive(int id) throws GameException {
		// Returns the ManorInfo part of the revive reply.
		ManorReviveRequest request = new ManorReviveRequest(id);
		ManorReviveResponse response = new ManorReviveResponse();
		connection.exchange(request, response);
		return response.getInfo();
	}

	public final void requestInitIntimacy(long fowId) throws GameException {
		// Sends the id and reads an empty reply; requestHorn uses the same id with an index.
		IntimacyRequest request = new IntimacyRequest(fowId);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * Abandons (decomposes) the hero; the reply holds what the player gets for it.
	 */
	public final HeroInfoResponse dismissGeneral(long id) throws GameException {
		// The reply is read into a HeroInfoResponse, the same type recoverHero and
		// buildFiefBuilding use.
		HeroAbandonRequest request = new HeroAbandonRequest(id);
		HeroInfoResponse response = new HeroInfoResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Ends the hero's recovery time for the given ingot cost; the reply holds the changes.
	 */
	public final HeroInfoResponse recoverHero(long heroId, int cost) throws GameException {
		// The cost goes out as an int next to the hero id.
		HeroRecoverRequest request = new HeroRecoverRequest(heroId, cost);
		HeroInfoResponse response = new HeroInfoResponse();
		connection.exchange(request, response);
		return response;
	}

	public final HeroProgressIdentifyResponse requestProgressIdentify(long id)
			throws GameException {
		// Sends the hero id alone and returns the identify reply whole.
		HeroProgressIdentifyRequest request = new HeroProgressIdentifyRequest(id);
		HeroProgressIdentifyResponse response = new HeroProgressIdentifyResponse();
		connection.exchange(request, response);
		return response;
	}

	public final MaterialResponse requestMaterial(long id, int num)
			throws GameException {
		// Sends the id and number and returns the material reply whole.
		MaterialRequest localRequest = new MaterialRequest(id, num);
		MaterialResponse localResponse = new MaterialResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final InterestListResponse requestInterestList() throws GameException {
		// A request with no fields; the list reply is returned whole.
		InterestListRequest localRequest = new InterestListRequest();
		InterestListResponse localResponse = new InterestListResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse;
	}

	public final NationInfo requestNationInfo(int game) throws GameException {
		// Returns only the NationInfo part of the reply.
		NationInfoRequest request = new NationInfoRequest(game);
		NationInfoResponse response = new NationInfoResponse();
		connection.exchange(request, response);
		return response.getInfo();
	}

	public final IntimacyHornResponse requestHorn(long fowId, int index)
			throws GameException {
		// Sends the id and index and returns the horn reply whole.
		IntimacyHornRequest request = new IntimacyHornRequest(fowId, index);
		IntimacyHornResponse response = new IntimacyHornResponse();
		connection.exchange(request, response);
		return response;
	}

	public final Reward3 requestRecord(long id)
			throws GameException {
		// Returns only the reward part of the record reply.
		RecordRequest localRequest = new RecordRequest(id);
		RecordResponse localResponse = new RecordResponse();
		connection.exchange(localRequest, localResponse);
		return localResponse.getReward();
	}

	public final List requestRewardList() throws GameException {
		RewardListRequest request = new RewardListRequest();
		RewardListResponse response = new RewardListResponse();
		connection.exchange(request, response);
		List list = response.getList();
		List ret = new ArrayList();
		// A null or empty reply list gives an empty result. Otherwise each RewardEntry becomes one
		// MachinePlayInfo, in reply order, so the result has as many elements as the reply list.
		if (list != null && list.size() != 0) {
			for (RewardEntry entry : (List<RewardEntry>) list) {
				ret.add(MachinePlayInfo.from(entry));
			}
		}
		return ret;
	}

	public final void clearFlagById(int type) throws GameException {
		// One type value, an empty reply.
		ClearFlagRequest request = new ClearFlagRequest(type);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	public final HeroQueryResponse requestHeroInfo(int id)
			throws GameException {
		// Sends the int id and returns the query reply whole.
		HeroQueryRequest request = new HeroQueryRequest(id);
		HeroQueryResponse response = new HeroQueryResponse();
		connection.exchange(request, response);
		return response;
	}

	public final Reinforcement requestFiefInfo(long id) throws GameException {
		// Reads the reply into a ManorFiefResponse and returns its Reinforcement.
		OtherFiefInfoQueryRequest request = new OtherFiefInfoQueryRequest(id);
		ManorFiefResponse response = new ManorFiefResponse();
		connection.exchange(request, response);
		return response.getReinforcement();
	}

	public final List requestItemList2()
			throws GameException {
		// A request with no fields; returns the reply's item list.
		ItemList2Request itemList2Request = new ItemList2Request();
		ItemListResponse2 response = new ItemListResponse2();
		connection.exchange(itemList2Request, response);
		return response.getItems();
	}

	public final List requestRanks() throws GameException {
		// Sends a FavoriteFiefQueryRequest and reads the reply into a RankListResponse, the same
		// reply type queryUserFiefIds uses.
		FavoriteFiefQueryRequest request = new FavoriteFiefQueryRequest();
		RankListResponse response = new RankListResponse();
		connection.exchange(request, response);
		return response.getRankList();
	}

	public final List requestNationContributionRank(int id)
			throws GameException {
		// Returns the contribution rank list for that id.
		ContributionRankRequest request = new ContributionRankRequest(id);
		ContributionRankResponse response = new ContributionRankResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	public final Reward3 requestLogout() throws GameException {
		RefreshStatusRequest request = new RefreshStatusRequest();
		RefreshStatusResponse response = new RefreshStatusResponse();
		connection.exchange(request, response);
		// GameSession.player must be set; touchRefresh runs on it after the exchange succeeds and
		// before the reward is applied.
		GameSession.player.touchRefresh();
		// the day's reward goes to the player's store (the dialog only shows it)
		GameSession.applyResponse(response.getReward());
		// The same reward object that was applied to the session is returned.
		return response.getReward();
	}

	public final Reward3 requestDungeonReward(int index) throws GameException {
		DungeonRewardRequest request = new DungeonRewardRequest(index);
		ConfigResponse configResponse = new ConfigResponse();
		// The reply is read into a ConfigResponse, and its config info is returned as the reward.
		connection.exchange(request, configResponse);
		StageProgress stage = GameSession.statusData.getById(index);
		if (stage != null) {
			// The stage of that index in statusData has its flag toggled once per successful
			// claim; an unknown index changes nothing, but the reward is still returned.
			stage.toggleFlag();
		}

		return configResponse.getConfigInfo();
	}

	public final Reward3 requestManorHaveDeal() throws GameException {
		ManorHaveDealRequest request = new ManorHaveDealRequest();
		ManorHaveDealResponse response = new ManorHaveDealResponse();
		// A request with no fields; only the reward part is returned.
		connection.exchange(request, response);
		return response.getReward();
	}

	public final Reward3 requestOpenPlace(int int0)
			throws GameException {
		// One int goes out; only the reward part of the reply is returned.
		ManorOpenRequest request = new ManorOpenRequest(int0);
		ManorOpenResponse response = new ManorOpenResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	/**
	 * Publishes a bounty on the player with this id; the reply's reward is returned.
	 */
	public final Reward3 publishWanted(int userId) throws GameException {
		// The user id goes out alone in one PublishWantedRequest.
		PublishWantedRequest request = new PublishWantedRequest(userId);
		PublishWantedResponse response = new PublishWantedResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	public final Reward3 requestNationContribution(int id)
			throws GameException {
		// One id; only the reward part of the reply is returned.
		ContributionRequest request = new ContributionRequest(id);
		ContributionResponse response = new ContributionResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	/**
	 * The battles of these ids (Long), in reply order.
	 */
	public final List getBattleInfos(List battleIds) throws GameException {
		// BattleListResponse serves both this method and getBattleDetails; here its infos part is
		// read.
		BattleListRequest request = new BattleListRequest(battleIds);
		BattleListResponse response = new BattleListResponse();
		connection.exchange(request, response);
		return response.getInfos();
	}

	/**
	 * The outcomes of finished battles by the ids (Long) of their details, in reply order.
	 */
	public final List getBattleDetails(List detailIds) throws GameException {
		// The same response type as getBattleInfos, but its details part is read.
		BattleDetailRequest request = new BattleDetailRequest(detailIds);
		BattleListResponse response = new BattleListResponse();
		connection.exchange(request, response);
		return response.getDetails();
	}

	/**
	 * The data of one city; its flags hold the version of the data.
	 */
	public final ItemBag fetchCity(int cityId) throws GameException {
		// Returns only the ItemBag data part of the reply; fetchCityVersion asks for the current
		// version of the same city.
		CityDataRequest request = new CityDataRequest(cityId);
		CityDataResponse response = new CityDataResponse();
		connection.exchange(request, response);
		return response.getData();
	}

	/**
	 * Another player's guild of that id.
	 */
	public final RichFamilyInfo fetchGuild(int guildId) throws GameException {
		// Sends the guild id and returns only the guild part of the reply.
		OtherRichGuildInfoQueryRequest request = new OtherRichGuildInfoQueryRequest(guildId);
		OtherRichGuildInfoQueryResponse response = new OtherRichGuildInfoQueryResponse();
		connection.exchange(request, response);
		return response.getGuild();
	}

	/**
	 * The version the server's data of one city has now.
	 */
	public final LongResultResponse fetchCityVersion(int cityId) throws GameException {
		// Returns the whole LongResultResponse, the same reply type fetchUnit reads.
		CityVersionRequest request = new CityVersionRequest(cityId);
		LongResultResponse response = new LongResultResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * The armies of these ids (Long), in reply order.
	 */
	public final List fetchArmies(List armyIds) throws GameException {
		// Returns the reply list in reply order, without caching.
		ArmyListRequest request = new ArmyListRequest(armyIds);
		ArmyListResponse response = new ArmyListResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	/**
	 * The soldiers (ArmItem) of another lord, whose army is reviewed (ArmyListPage).
	 */
	public final List fetchArmies(int lordId) throws GameException {
		// Overload of fetchArmies taking one int lord id instead of an id list; it sends a
		// different request and reads a TroopListResponse.
		OtherLordTroopInfoQueryRequest request = new OtherLordTroopInfoQueryRequest(lordId);
		TroopListResponse response = new TroopListResponse();
		connection.exchange(request, response);
		return response.getTroops();
	}

	/**
	 * The players (Hero) of these ids (Integer), in reply order; ids the server does not know
	 * are left out.
	 */
	public final List fetchUsers(List userIds) throws GameException {
		// Reads the reply into a UserListResponse, the same type fetchPage uses.
		UserListRequest request = new UserListRequest(userIds);
		UserListResponse response = new UserListResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	/**
	 * One page of players (Hero) matching these attributes (Entry) and texts (Link).
	 */
	public final List fetchPage(PagedList page, List attributes, List texts) throws GameException {
		// The page, attributes and texts go in parameter order; the reply type matches fetchUsers.
		UserSearchRequest request = new UserSearchRequest(page, attributes, texts);
		UserListResponse response = new UserListResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	/**
	 * The guilds of these ids (Integer), in reply order.
	 */
	public final List fetchGuilds(List guildIds) throws GameException {
		// Returns the guild list in reply order, without caching.
		GuildListRequest request = new GuildListRequest(guildIds);
		GuildListResponse response = new GuildListResponse();
		connection.exchange(request, response);
		return response.getList();
	}

	/**
	 * The fief records of these ids (Long), with their siege cards.
	 */
	public final RecordSyncResponse fetchRecords(List recordIds) throws GameException {
		// The whole sync reply is returned, not just one part of it.
		RecordSyncRequest request = new RecordSyncRequest(recordIds);
		RecordSyncResponse response = new RecordSyncResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Builds a building level in the player's city, or raises the held building of its kind to
	 * it, the way buildIndex names; the reply holds what it cost and the city after it.
	 */
	public final ManorStateResponse buildBuilding(int buildIndex, int buildingId) throws GameException {
		// Returns the whole ManorStateResponse, the reply type harvest also uses.
		BuildingUpgradeRequest request = new BuildingUpgradeRequest(buildIndex, buildingId);
		ManorStateResponse response = new ManorStateResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Trains count soldiers of a kind for the player, paid the way type names; the reply holds
	 * what it cost and the city after it.
	 */
	public final RecruitResult recruit(int roleId, int troopId, int type, int count) throws GameException {
		// Role id, troop id, type and count go in parameter order; the RecruitResult is the
		// response object itself.
		ArmyRecruitRequest request = new ArmyRecruitRequest(roleId, troopId, type, count);
		RecruitResult response = new RecruitResult();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Enhances a prop of a kind of soldier; the prop's level and points after it go to the
	 * session's store before what it cost is returned.
	 */
	public final Reward3 enhanceArmProp(int armId, int propId) throws GameException {
		ArmPropEnhanceRequest request = new ArmPropEnhanceRequest(armId, propId);
		ArmPropEnhanceResponse response = new ArmPropEnhanceResponse();
		connection.exchange(request, response);
		// The prop's level and value are written to armPropStore under armId and propId before the
		// reward is returned, so a failed exchange leaves the store unchanged.
		GameSession.armPropStore.update(armId, propId, response.getLevel(), response.getValue());
		return response.getReward();
	}

	/**
	 * Sends troops against the target fief in a battle of that type (a BattleType number), paid
	 * the given way (mode), led by the hero of that id (0: none).
	 */
	public final ExpeditionResponse submitOrder(Army target, int mode, int type, List units,
			long heroId, int count) throws GameException {
		// Takes the army id from target, so target must not be null. The count goes last in the
		// request, after the hero id.
		SubmitOrderRequest request = new SubmitOrderRequest(target.getArmyId(), mode, type, units,
				heroId, count);
		ExpeditionResponse response = new ExpeditionResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Sends troops to reinforce the fief of that owner, position and template, paid the given
	 * way (mode), led by the hero of that id (0: none).
	 */
	public final ExpeditionResponse expedition(int ownerId, long targetId, int mode, int typeId,
			List units, long heroId, int count) throws GameException {
		// The arguments go into the request in parameter order; the reply type is shared with
		// submitOrder.
		ExpeditionRequest request = new ExpeditionRequest(ownerId, targetId, mode, typeId, units,
				heroId, count);
		ExpeditionResponse response = new ExpeditionResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Verifies the code of an account recovery for the account it found, and gives the roles of
	 * that account.
	 */
	public final com.branelia.kf7.message.VerifyResult queryAccount(int userId, String code,
			String token) throws GameException {
		com.branelia.kf7.message.AccountQueryRequest request = new com.branelia.kf7.message.AccountQueryRequest(
				userId, code, token);
		// The response object is a VerifyResult, returned whole.
		com.branelia.kf7.message.VerifyResult response = new com.branelia.kf7.message.VerifyResult();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Gives up the player's fief at that position.
	 */
	public final void abandonFief(long fiefId) throws GameException {
		// Sends the fief position alone; an empty reply only confirms it.
		FiefAbandonRequest request = new FiefAbandonRequest(fiefId);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * The heartbeat: the ids the client watches and the last chat id; the reply is the player's
	 * data that changed since the last poll.
	 */
	public final SlotGroup heartbeat(List ids, int chatId) throws GameException {
		// The reply is read into a SlotResponse, the same reply type requestSlots uses, but unlike
		// requestSlots nothing is filled into CacheMgr here.
		HeartbeatRequest request = new HeartbeatRequest(ids, chatId);
		SlotResponse response = new SlotResponse();
		connection.exchange(request, response);
		return response.getSlots();
	}

	/**
	 * A message of that type to one player (type 1: a private chat line).
	 */
	public final void postMessage(int type, int target, String text) throws GameException {
		// Type, target and text go in parameter order; an empty reply only confirms it.
		MessagePostRequest request = new MessagePostRequest(type, target, text);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * Takes the player of that id off the player's enemy list.
	 */
	public final void deleteBlackList(int userId) throws GameException {
		// Counterpart of addBlackList; the reply is empty.
		BlackListDeleteRequest request = new BlackListDeleteRequest(userId);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * Puts the player of that id on the player's enemy list.
	 */
	public final void addBlackList(int userId) throws GameException {
		// Sends the user id alone; the reply is empty.
		BlackListAddRequest request = new BlackListAddRequest(userId);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * The positions (Long) of the fiefs of the player of that id, its main city first.
	 */
	public final List queryUserFiefIds(int userId) throws GameException {
		UserFiefIdsRequest request = new UserFiefIdsRequest(userId);
		// Reads the reply into a RankListResponse, the type requestRanks also reads, and returns
		// its rank list.
		RankListResponse response = new RankListResponse();
		connection.exchange(request, response);
		return response.getRankList();
	}

	/**
	 * Opens the Demon Gate of the player's holy fief at that position; the reply is empty.
	 */
	public final void openHoly(long fiefId) throws GameException {
		// Sends the fief position alone in a HolyOpenRequest.
		HolyOpenRequest request = new HolyOpenRequest(fiefId);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * Buys or upgrades the production building of the player's fief at that position, paid the
	 * way buildIndex names; the reply's header holds what it cost.
	 */
	public final Reward3 buildFiefBuilding(int buildIndex, int buildingId, long fiefId)
			throws GameException {
		FiefBuildRequest request = new FiefBuildRequest(buildIndex, buildingId, fiefId);
		// The reply is read into a HeroInfoResponse, and only its reward is returned.
		HeroInfoResponse response = new HeroInfoResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	/**
	 * The siege at a map position, with the players of both sides.
	 */
	public final SiegeInfoResp querySiege(long position) throws GameException {
		SiegeInfoRequest request = new SiegeInfoRequest(position);
		SiegeInfoResp response = new SiegeInfoResp();
		connection.exchange(request, response);
		// The siege's users go into CacheMgr before the reply is returned; refreshSiege does the
		// same after a fight.
		CacheMgr.fillSiegeUsers(response.getSiege());
		return response;
	}

	/**
	 * The player's attack or sally in a siege; the reply is the siege's state after it.
	 */
	public final SiegeInfoResp refreshSiege(long position, long siegeId) throws GameException {
		SiegeFightRequest request = new SiegeFightRequest(position, siegeId);
		SiegeInfoResp response = new SiegeInfoResp();
		connection.exchange(request, response);
		// Same cache fill as querySiege, so the cached players follow the siege state after the
		// fight.
		CacheMgr.fillSiegeUsers(response.getSiege());
		return response;
	}

	/**
	 * Takes the player out of the guild of that id.
	 */
	public final void leaveGuild(int guildId) throws GameException {
		// Sends the guild id alone; the reply is empty.
		GuildQuitRequest request = new GuildQuitRequest(guildId);
		EmptyResponse response = new EmptyResponse();
		connection.exchange(request, response);
	}

	/**
	 * A common attack of the owner's troop on the target: the battle fought and its reward.
	 */
	public final CommonAttackResponse commonAttack(int ownerId, int targetId, long targetKey)
			throws GameException {
		// Owner id, target id and target key go in parameter order; the reply is returned whole.
		CommonAttackRequest request = new CommonAttackRequest(ownerId, targetId, targetKey);
		CommonAttackResponse response = new CommonAttackResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * A plunder attack of the owner's troop on the target: the battle fought and its loot.
	 */
	public final PlunderAttackResponse plunderAttack(int ownerId, int targetId, long targetKey)
			throws GameException {
		// Same argument layout as commonAttack, but with a PlunderAttackRequest and its own reply
		// type.
		PlunderAttackRequest request = new PlunderAttackRequest(ownerId, targetId, targetKey);
		PlunderAttackResponse response = new PlunderAttackResponse();
		connection.exchange(request, response);
		return response;
	}

	/**
	 * Claims the reward of that id and order (a reward request with no items chosen), as
	 * finishQuest does; the compensation of a lost massacre is reward 1, order 8.
	 */
	public final Reward3 fetchReward(int rewardId, int order) throws GameException {
		// Builds the same RewardRequest as finishQuest, but with the given order instead of 0.
		RewardRequest request = new RewardRequest(rewardId, order, new ArrayList(), 0L);
		RewardResponse response = new RewardResponse();
		connection.exchange(request, response);
		return response.getReward();
	}

	/**
	 * A page of the bounty list (BountyEntry) of that server, after the entry of id lastId (0 for
	 * the first page).
	 */
	public final List getBountyList(int serverId, long lastId, int pageSize) throws GameException {
		// The server id, last id and page size go in parameter order; only the wanted list is
		// returned.
		PlayerWantedInfoQueryRequest request = new PlayerWantedInfoQueryRequest(serverId, lastId, pageSize);
		WantedListResponse response = new WantedListResponse();
		connection.exchange(request, response);
		return response.getWantedList();
	}

	/**
	 * The players of the arena list (ArenaPage), the asking player among them: one ArenaUserInfo
	 * each, in the server's order.
	 */
	public final List requestArenaUsers() throws GameException {
		// A request with no fields; only the list part of the reply is returned.
		ArenaUserListRequest request = new ArenaUserListRequest();
		ArenaUserListResponse response = new ArenaUserListResponse();
		connection.exchange(request, response);
		return response.getList();
	}
}
