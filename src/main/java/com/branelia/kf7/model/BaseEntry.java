package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.Vector2;

/**
 * One hero entry: its id, its type and the hero template it was made from. The template is looked
 * up once, when the entry is made, with the troop info of the same id and the description of its
 * quality.
 */
public class BaseEntry {
	protected long id;
	protected int type;
	protected int rank;
	private HeroProp template;
	private TroopInfo troopInfo;
	private TroopDesc troopDesc;

	protected BaseEntry() {
	}

	/**
	 * The template is null when its id is not in the hero prop cache.
	 */
	public BaseEntry(long id, int type, int templateId) throws GameException {
		this.id = id;
		this.type = type;
		this.template = CacheMgr.heroPropCache.search(templateId);
		// the troop info shares the template's id; the description is the template's quality
		Integer key = Integer.valueOf(templateId);
		if (CacheMgr.titleCache.contains(key)) {
			this.troopInfo = (TroopInfo) CacheMgr.titleCache.get(key);
		}
		Integer quality = template == null ? null : Integer.valueOf(template.getQuality());
		if (quality != null && CacheMgr.troopDescCache.contains(quality)) {
			this.troopDesc = (TroopDesc) CacheMgr.troopDescCache.get(quality);
		}
	}

	/**
	 * A null proto gives null.
	 */
	public static BaseEntry fromProto(Vector2 proto) throws GameException {
		if (proto == null) {
			return null;
		}
		return new BaseEntry(proto.getId().longValue(), proto.getType().intValue(),
				proto.getFindex().intValue());
	}

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	/**
	 * The id its owner's list knows it by, as another player's heroes are asked for
	 * (requestFriends).
	 */
	public final long getUserId() {
		return id;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getRank() {
		return rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * The entry's level, held as its rank.
	 */
	public int getLevel() {
		return rank;
	}

	public final HeroProp getTemplate() {
		return template;
	}

	public final void setTemplate(HeroProp template) {
		this.template = template;
	}

	public final TroopInfo getTroopInfo() {
		return troopInfo;
	}

	public final void setTroopInfo(TroopInfo troopInfo) {
		this.troopInfo = troopInfo;
	}

	public final TroopDesc getTroopDesc() {
		return troopDesc;
	}

	public final void setTroopDesc(TroopDesc troopDesc) {
		this.troopDesc = troopDesc;
	}

	/**
	 * The template's name, or "" without a template.
	 */
	public final String getName() {
		return template == null ? "" : template.getName();
	}

	/**
	 * The name of the entry's quality (普通, 优秀…), or "" without one.
	 */
	public final String getTypeName() {
		return troopDesc == null ? "" : troopDesc.getTypeName();
	}

	/**
	 * The title of the entry's troop info (步兵统领…), or "" without one.
	 */
	public final String getTitle() {
		return troopInfo == null ? "" : troopInfo.getTitle();
	}
}
