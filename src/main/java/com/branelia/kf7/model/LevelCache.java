/*
 * Holds one player's role data as four message parts: brief, info, extra and store. The public
 * constructor creates all four empty, while fromMessage leaves any part null that the message
 * lacked. Most accessors read or write a single field of these parts. mergeFrom swaps in parts
 * from another cache with the same id, and addResources edits the store's resource list; both then
 * call refreshLevel to recompute the level field from the grid cache. Timed statuses such as
 * wanted and weak come from the store's status list through findStatus, compared against server
 * seconds, and several methods also read the GameSession and GameContext statics.
 */
package com.branelia.kf7.model;

import android.util.Log;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.Header2;
import com.branelia.kf7.proto.LayoutStyle;
import com.branelia.kf7.proto.ResourceDelta;
import com.branelia.kf7.proto.ResourceEntry;
import com.branelia.kf7.proto.RoleBrief;
import com.branelia.kf7.proto.RoleExtra;
import com.branelia.kf7.proto.RoleInfo;
import com.branelia.kf7.proto.RoleMessage;
import com.branelia.kf7.proto.RoleStatus;
import com.branelia.kf7.proto.RoleStatusType;
import com.branelia.kf7.proto.RoleStore;

import java.util.List;

public final class LevelCache extends AttrHolder {

	/**
	 * The player's id: isValid needs it above zero, and mergeFrom merges only when both ids match.
	 */
	private int cacheId;

	/**
	 * Brief part: getSummaryText reads its name and findSummary writes it. setSummary can also
	 * assign null.
	 */
	private RoleBrief summary;

	/**
	 * Null after fromMessage when the message lacked it, and setInfo can also assign null. The
	 * info accessors dereference it without a check.
	 */
	private RoleInfo info;

	private RoleExtra extra;

	/**
	 * Null only when fromMessage found no store, since no other path assigns null. findStatus,
	 * getPrimaryAttrs, buildWeightWarning and hasStore check for this; the other store accessors
	 * dereference it directly and need it present.
	 */
	private RoleStore store;

	/**
	 * Grid row found by the last refreshLevel for getLevel(), read back by getLevel3. It stays 0
	 * until mergeFrom or addResources runs refreshLevel while getLevel() is positive.
	 */
	private int level;

	public LevelCache(int id, String n) {
		// All four parts start empty so that accessors can dereference them; only the brief's name
		// is filled.
		this.summary = new RoleBrief();
		this.info = new RoleInfo();
		this.extra = new RoleExtra();
		this.store = new RoleStore();
		this.cacheId = id;
		this.summary.setName(n);
	}

	private LevelCache() {
	}

	public static LevelCache fromMessage(RoleMessage src) {
		// Each part is taken only when its whole has-chain is present. For example, a message with
		// a base but no state yields a cache whose extra and store are null. The level field is
		// not computed here.
		LevelCache cache = new LevelCache();
		cache.cacheId = src.getId();
		if (src.hasBase() && src.getBase().hasData() && src.getBase().getData().hasBrief()) {
			cache.summary = src.getBase().getData().getBrief();
		}
		if (src.hasBase() && src.getBase().hasData() && src.getBase().getData().hasInfo()) {
			cache.info = src.getBase().getData().getInfo();
		}
		if (src.hasState() && src.getState().hasData() && src.getState().getData().hasExtra()) {
			cache.extra = src.getState().getData().getExtra();
		}
		if (src.hasState() && src.getState().hasData() && src.getState().getData().hasStore()) {
			cache.store = src.getState().getData().getStore();
		}
		return cache;
	}

	// first status of the given kind that has not yet ended
	private RoleStatus findStatus(RoleStatusType kind) {
		if (this.store != null) {
			for (RoleStatus status : (List<RoleStatus>) this.store.getStatuses()) {
				// Types are matched by enum number, and the status must end strictly after the
				// current server second, so one ending exactly now counts as over. The first match
				// in list order wins.
				if (status.getType().intValue() == kind.getNumber()
						&& status.getEndTime().intValue() > GameContext.getServerTimeSeconds()) {
					return status;
				}
			}
			return null;
		}
		return null;
	}

	private void refreshLevel() {
		// Runs only while getLevel() is positive. A failed grid lookup is logged, and the previous
		// level is kept.
		if (this.getLevel() > 0) {
			try {
				GridCell grid = (GridCell) CacheMgr.gridCache.get(this.getLevel());
				this.level = grid.getRow();
			} catch (GameException err) {
				Log.e("LevelCache", err.getMessage());
			}
		}
	}

	public final Integer getStatGold() {
		return this.info.getStatGold();
	}

	public final Integer getStatFood() {
		return this.info.getStatFood();
	}

	public final Integer getStatStone() {
		return this.info.getStatStone();
	}

	public final String getName() {
		return this.info.getName();
	}

	public final int getCountryId() {
		return this.info.getCountryId();
	}

	public final String getDescription() {
		return this.info.getDescription();
	}

	public final Integer getStatArmy() {
		return this.info.getStatArmy();
	}

	public final String getIconName() {
		return this.info.getIconName();
	}

	public final String getTip() {
		return this.info.getTip();
	}

	public final Integer getExtraCount() {
		return this.extra.getCount();
	}

	public final Integer getStoreCount() {
		return this.store.getCount();
	}

	/**
	 * Session flag bits are ORed into the stored flags, not added: stored 8 with flags 1 gives 9, but
	 * stored 9 with flags 1 stays 9.
	 */
	public final long getGuideFlags() {
		if (GameSession.settings != null) {
			return GameSession.settings.flagBits | this.store.getExpireTime().longValue();
		}
		return this.store.getExpireTime().longValue();
	}

	public final boolean isHighLevel() {
		// Example: a statValue of 1001 counts as high and 1000 does not; setAvatar writes this
		// same field.
		return this.info.getStatValue().intValue() > 1000;
	}

	/**
	 * The player's store (bag) state; null when the role message had none.
	 */
	public final RoleStore getStore() {
		return store;
	}

	public final int getCacheId() {
		return this.cacheId;
	}

	public final String getKeySuffix() {
		// Example: keyTag s1 and id 42 give _s1_42.
		return "_" + GameContext.keyTag + "_" + this.cacheId;
	}

	public final int getLevel3() {
		return this.level;
	}

	public final Integer getStoreLimit() {
		return this.store.getLimit();
	}

	public final Integer getStoreSum() {
		return this.store.getSum();
	}

	/**
	 * The days in a row the daily reward was claimed (touchRefresh counts them).
	 */
	public final int getLoginDays() {
		return this.store.getSum().intValue();
	}

	/**
	 * When the daily reward was last claimed (touchRefresh), in whole seconds.
	 */
	public final long getLastLoginTime() {
		return this.store.getRefreshTime().longValue();
	}

	public final void touchRefresh() {
		// Each call stamps the current server second and raises the sum by one (4 becomes 5),
		// however long ago the previous call was.
		this.store.setRefreshTime(Integer.valueOf((int) (GameContext.getServerTime() / 1000L)));
		this.store.setSum(Integer.valueOf(this.store.getSum().intValue() + 1));
	}

	public final Integer getStoreRate() {
		return this.store.getRate();
	}

	public final int getStoreLevelSum() {
		return this.store.getLevelSum();
	}

	/**
	 * The gold the player has charged in all, which the VIP levels are reached by.
	 */
	public final int getTotalCharge() {
		return this.store.getCharge();
	}

	public final Hero toItemBean() {
		// Maps role fields onto LayoutStyle slots as follows. statY goes to left, statGold to
		// bottom, cacheId to width, statValue to height, getLevel() to depth, infoText to label,
		// statZ to right and statX to top. The protection state's city id goes to padding, store
		// count to margin, store rate to spacing and extra count to radius.
		// GameSession.protectionState must be set.
		return new Hero(new LayoutStyle().setLeft(this.info.getStatY()).setBottom(this.info.getStatGold())
				.setWidth(this.cacheId).setHeight(this.info.getStatValue()).setDepth(this.getLevel())
				.setLabel(this.info.getInfoText()).setRight(this.info.getStatZ()).setTop(this.info.getStatX())
				.setPadding(GameSession.protectionState.getCityId()).setMargin(this.store.getCount())
				.setSpacing(this.store.getRate()).setRadius(this.extra.getCount()));
	}

	public final boolean isValid() {
		return this.cacheId > 0;
	}

	/**
	 * Only the id, some info stats and the profile fields (gender, birthday, signature …) are copied. Name, description and tip are not, and summary,
	 * extra and store come out empty.
	 */
	public final LevelCache copy() {
		// The copy gets fresh parts, so it shares no part objects with this cache. Its level field
		// starts at 0, and the stored leave-time state is not carried over.
		LevelCache cloned = new LevelCache();
		cloned.cacheId = this.cacheId;
		cloned.summary = new RoleBrief();
		cloned.info = new RoleInfo();
		cloned.extra = new RoleExtra();
		cloned.store = new RoleStore();
		cloned.info.setStatValue(this.info.getStatValue());
		cloned.info.setStatY(this.info.getStatY());
		cloned.info.setInfoText(this.info.getInfoText());
		cloned.info.setStatValue(this.info.getStatValue());
		cloned.info.setIconName(this.info.getIconName());
		cloned.info.setStatX(this.info.getStatX());
		cloned.info.setStatZ(this.info.getStatZ());
		cloned.info.setStatGold(this.info.getStatGold());
		cloned.info.setStatFood(this.info.getStatFood());
		cloned.info.setStatStone(this.info.getStatStone());
		cloned.info.setStatArmy(this.info.getStatArmy());
		cloned.info.setGender(this.info.getGender());
		cloned.info.setBirthday(this.info.getBirthday());
		cloned.info.setProvince(this.info.getProvince());
		cloned.info.setCity(this.info.getCity());
		cloned.info.setMarriage(this.info.getMarriage());
		cloned.info.setStyle(this.info.getStyle());
		cloned.info.setSignature(this.info.getSignature());
		cloned.info.setFaceId(this.info.getFaceId());
		cloned.info.setImage(this.info.getImage());
		return cloned;
	}

	public final int getLevelCount() {
		// Returns the grid entry's cost for getLevel(). It returns 0 when getLevel() is not
		// positive or when the lookup throws, in which case the error is logged.
		if (this.getLevel() > 0) {
			try {
				GridCell grid = (GridCell) CacheMgr.gridCache.get(this.getLevel());
				return grid.getCost();
			} catch (GameException err) {
				Log.e("LevelCache", err.getMessage());
			}
		}
		return 0;
	}

	public final int getStoreLevel() {
		return this.store.getLevel();
	}

	public final boolean hasStore() {
		// False only after fromMessage found no store, since no other path leaves the field null.
		return this.store != null;
	}

	public final RoleBrief findSummary(String text) {
		// Sets the brief's name and returns whatever the setter returns; the find* methods below
		// likewise each write one field and return the part they wrote.
		return this.summary.setName(text);
	}

	public final RoleInfo findInfo(Integer value) {
		return this.info.setStatValue(value);
	}

	/**
	 * Also updates the session settings when present, so getGuideFlags reads both values from the
	 * same source.
	 */
	public final RoleStore updateGuideFlags(long e) {
		// The store's value is replaced outright, while the session settings receive e through
		// addFlags.
		this.store.setExpireTime(Long.valueOf(e));
		if (GameSession.settings != null) {
			GameSession.settings.addFlags(e);
		}
		return this.store;
	}

	@Override
	protected final List getPrimaryAttrs() {
		// The store's resource list, which is the same list that addResources edits; null when
		// there is no store.
		return this.store != null ? this.store.getResources() : null;
	}

	public final void mergeFrom(LevelCache src) {
		// Nothing happens when the ids differ. Parts are taken by reference, so later changes
		// through either cache affect both. Null parts in src leave this cache's own parts in
		// place.
		if (src.cacheId == this.cacheId) {
			if (src.summary != null) {
				this.summary = src.summary;
			}
			if (src.info != null) {
				this.info = src.info;
			}
			if (src.extra != null) {
				this.extra = src.extra;
			}
			if (src.store != null) {
				this.store = src.store;
			}
			this.refreshLevel();
		}
	}

	public final void setSummary(RoleBrief summary) {
		this.summary = summary;
	}

	public final void setInfo(RoleInfo info) {
		this.info = info;
	}

	public final void addResources(Header2 header) {
		// Each delta is added to every entry of the same type, and Integer equals compares values
		// here. When no entry matches, a new entry is appended. Example: an entry of type 3 at 100
		// plus a delta of type 3, +20 gives 120, while a delta of type 5 with amount 7 appends a
		// new 5/7 entry. The store's list must accept add.
		for (ResourceDelta item : header.getDeltas()) {
			boolean matched = false;
			for (ResourceEntry res : (List<ResourceEntry>) this.store.getResources()) {
				if (item.getType().equals(res.getType())) {
					res.setAmount(Integer.valueOf(res.getAmount().intValue() + item.getAmount().intValue()));
					matched = true;
				}
			}
			if (!matched) {
				this.store.getResources().add(new ResourceEntry().setType(item.getType()).setAmount(item.getAmount()));
			}
		}
		this.refreshLevel();
	}

	public final ParsedItem getLevelConfig() {
		int rate = this.store.getRate();
		// A negative rate is treated as 0 before the VIP lookup, so -1 reads level 0's entry.
		if (rate < 0) {
			rate = 0;
		}
		return CacheMgr.vipCache.getByLevel(rate);
	}

	public final boolean hasStoreCount() {
		return this.store.getCount().intValue() > 0;
	}

	public final int getStoreType() {
		return this.store.getType();
	}

	public final RoleStatus getWantedStatus() {
		return this.findStatus(RoleStatusType.ROLE_STATUS_WANTED);
	}

	public final int getWeakRemaining() {
		RoleStatus status = this.findStatus(RoleStatusType.ROLE_STATUS_WEAK);
		// findStatus returns only statuses ending after now, so diff is normally positive; the
		// clamp turns any negative into 0. A result of 0 also means there is no active weak
		// status. Example: an end of 5000 at server second 4940 gives 60.
		int diff = status != null ? status.getEndTime().intValue() - GameContext.getServerTimeSeconds() : 0;
		return diff >= 0 ? diff : 0;
	}

	public final int getWeakId() {
		RoleStatus status = this.findStatus(RoleStatusType.ROLE_STATUS_WEAK);
		// Returns -1 when there is no active weak status.
		return status != null ? status.getStatusValue().intValue() : -1;
	}

	public final boolean hasWeak() {
		return this.findStatus(RoleStatusType.ROLE_STATUS_WEAK) != null;
	}

	/**
	 * Whether the player may send a letter to another player: from level 10, as the links to the
	 * map in the chat (ui.list.PositionClickListener).
	 */
	public final boolean canSendMail() {
		return getLevel() >= 10;
	}

	public final boolean hasWanted() {
		return this.findStatus(RoleStatusType.ROLE_STATUS_WANTED) != null;
	}

	public final void clearWeak() {
		RoleStatus status = this.findStatus(RoleStatusType.ROLE_STATUS_WEAK);
		if (status != null) {
			// An end time of 0 makes findStatus skip this status from then on, because it needs
			// the end time to exceed the server seconds.
			status.setEndTime(Integer.valueOf(0));
		}
	}

	public final boolean canUpgrade() {
		int rate = this.store.getRate();
		if (rate < 0) {
			rate = 0;
		}
		ParsedItem upgrade = CacheMgr.vipCache.getByLevel(rate);
		// True only when the VIP entry for the clamped rate has level 2 or more and the store's
		// level sum is zero or less.
		return upgrade.getLevel() >= 2 && this.store.getLevelSum().intValue() <= 0;
	}

	public final RoleInfo findStatByKey(Integer value) {
		return this.info.setStatX(value);
	}

	public final RoleInfo findStatByName(String name) {
		return this.info.setInfoText(name);
	}

	public final void setCacheId(int id) {
		this.cacheId = id;
	}

	@Override
	protected final List getSecondaryAttrs() {
		// This class keeps no secondary attribute list.
		return null;
	}

	public final RoleInfo findStatC(Integer value) {
		return this.info.setStatY(value);
	}

	public final RoleInfo findStatCName(String name) {
		return this.info.setName(name);
	}

	public final RoleInfo findStatD(Integer value) {
		return this.info.setStatZ(value);
	}

	public final RoleInfo findStatDName(String name) {
		return this.info.setDescription(name);
	}

	public final RoleInfo findStatE(Integer value) {
		return this.info.setStatGold(value);
	}

	public final RoleInfo findStatEName(String name) {
		return this.info.setIconName(name);
	}

	public final RoleInfo findStatF(Integer value) {
		return this.info.setStatFood(value);
	}

	public final RoleInfo findStatFName(String name) {
		return this.info.setTip(name);
	}

	public final RoleInfo findStatG(Integer value) {
		return this.info.setStatStone(value);
	}

	public final RoleInfo findStatH(Integer value) {
		return this.info.setStatArmy(value);
	}

	public final RoleStore findStore(Integer value) {
		return this.store.setCount(value);
	}

	public final String getSummaryText() {
		return this.summary.getName();
	}

	// warning text when the weight of the given resource reaches the storage limit, else null
	public final String buildWeightWarning(int resType) {
		List resources = null;
		if (this.store != null) {
			resources = this.store.getResources();
		}
		int total = 0;
		if (resources != null) {
			// Only the first entry of the requested type is weighed; the loop stops there.
			for (ResourceEntry res : (List<ResourceEntry>) resources) {
				if (res.getType().intValue() != resType) {
					continue;
				}
				int w = CacheMgr.resourceWeightCache.getWeight(res.getType().intValue());
				// Example: 500 of a resource with weight 2 gives 1000.
				total += res.getAmount().intValue() * w;
				break;
			}
		}
		int cityStore = GameSession.cityInfo.getStoreTotal();
		// Reaching the limit counts: a total of 1000 against a limit of 1000 returns the warning.
		// With no matching entry the total stays 0, so a limit of 0 also returns it.
		// GameSession.cityInfo must be set.
		if (total >= cityStore) {
			// The text reports the current total and the warehouse limit.
			return "目前资源总重量(" + total + "),仓库存储重量上限(" + cityStore + ")," + "请升级仓库或先使用资源";
		}
		return null;
	}

	public final Integer getStatValue() {
		return this.info.getStatValue();
	}

	public final void setStoreLevel(int value) {
		this.store.setLevel(Integer.valueOf(value));
	}

	public final String getInfoText() {
		return this.info.getInfoText();
	}

	/**
	 * When the role was registered, in server seconds.
	 */
	public final int getRegisterTime() {
		return this.info.getRegisterTime();
	}

	public final Integer getStatX() {
		return this.info.getStatX();
	}

	public final Integer getStatY() {
		return this.info.getStatY();
	}

	public final Integer getStatZ() {
		return this.info.getStatZ();
	}

	/**
	 * The most heroes a lord may keep: game setting 1202.
	 */
	public final int getMaxHeroCount() {
		return CacheMgr.levelCache.getValue(1202, 1);
	}

	public final void setName(String name) {
		this.info.setName(name);
		// the nickname too, which the city and the player's own entries show
		this.info.setInfoText(name);
	}

	/**
	 * The player's user id is its cache id.
	 */
	public final int getUserId() {
		return this.cacheId;
	}

	public final void setUserId(int id) {
		this.cacheId = id;
	}

	public final Integer getGender() {
		return this.info.getGender();
	}

	public final void setGender(Integer gender) {
		this.info.setGender(gender);
	}

	public final Integer getBirthday() {
		return this.info.getBirthday();
	}

	public final void setBirthday(Integer birthday) {
		this.info.setBirthday(birthday);
	}

	public final String getProvince() {
		return this.info.getProvince();
	}

	public final void setProvince(String province) {
		this.info.setProvince(province);
	}

	public final String getCity() {
		return this.info.getCity();
	}

	public final void setCity(String city) {
		this.info.setCity(city);
	}

	public final Integer getMarriage() {
		return this.info.getMarriage();
	}

	public final void setMarriage(Integer marriage) {
		this.info.setMarriage(marriage);
	}

	public final Integer getStyle() {
		return this.info.getStyle();
	}

	public final void setStyle(Integer style) {
		this.info.setStyle(style);
	}

	public final String getSignature() {
		return this.info.getSignature();
	}

	public final void setSignature(String signature) {
		this.info.setSignature(signature);
	}

	public final Integer getFaceId() {
		return this.info.getFaceId();
	}

	public final void setFaceId(Integer faceId) {
		this.info.setFaceId(faceId);
	}

	public final String getImage() {
		return this.info.getImage();
	}

	public final void setImage(String image) {
		this.info.setImage(image);
	}

	/**
	 * The player's wanted status as a bounty: whom it points at and when it ends; null when the
	 * player is not wanted.
	 */
	public final com.branelia.kf7.proto.BountyData getWantedData() {
		RoleStatus status = getWantedStatus();
		return status == null ? null : new com.branelia.kf7.proto.BountyData()
				.setTargetId(status.getStatusValue()).setEndTime(status.getEndTime());
	}

	/** The game's state when the player left it (GameContext.getState()). */
	private Object state;

	/**
	 * Keeps the game's state with the player when he leaves (task.ExitTask).
	 */
	public final void setState(Object state) {
		this.state = state;
	}

	/**
	 * The version of the player's icon; above 1000 his own photo (Hero.isHighTier).
	 */
	public final void setAvatar(Integer version) {
		this.info.setStatValue(version);
	}
}
