package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.AttrType;
import com.branelia.kf7.proto.Header2;
import com.branelia.kf7.proto.ResourceDelta;
import com.branelia.kf7.proto.ThingEntry;
import com.branelia.kf7.proto.ThingType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What a player gets or needs: resource amounts, keyed by AttrType number, and things (units or
 * items), each held as an IntBox with the ThingType number on the left, the id on top and the
 * amount as depth.
 */
public final class Reward3 {
	private static final String[] ICONS = { "", "money", "food", "wood", "material0", "material1",
			"material2", "material3", "material4", "material5", "material6", "exp", "score",
			"level", "rmb", "exploit", "hero_exp", "stamina", "hero_type" };
	private static final String[] NAMES = { "", "金币", "粮草", "木材", "雪晶", "魂晶", "风晶", "光晶",
			"沙晶", "泪晶", "水晶", "经验", "积分", "等级", "元宝", "功勋", "将领经验", "体力", "将领" };

	private List resources = new ArrayList();
	private List things = new ArrayList();
	/** The reply headers it was read from, whose deltas go to the player's store. */
	private List headers = new ArrayList();
	/** The player's flags (guide bits) the reply tells; a reply that tells none keeps the player's. */
	private long guideFlags = GameSession.player == null ? 0L : GameSession.player.getGuideFlags();
	private String message;

	/**
	 * The resource deltas and things of a reply header; a null header gives an empty reward.
	 */
	public static Reward3 fromMessage(Header2 header) {
		Reward3 reward = new Reward3();
		if (header != null) {
			reward.headers.add(header);
			if (header.getExpireTime() != 0L) {
				reward.guideFlags = header.getExpireTime();
			}
			for (Iterator it = header.getDeltas().iterator(); it.hasNext();) {
				ResourceDelta delta = (ResourceDelta) it.next();
				int type = delta.getType().intValue();
				reward.resources.add(box(type, 0, delta.getAmount().intValue()));
			}
			for (Iterator it = header.getThings().iterator(); it.hasNext();) {
				ThingEntry thing = (ThingEntry) it.next();
				reward.add(thing.getType().intValue(), thing.getThingId().intValue(),
						thing.getCount().intValue());
			}
		}
		return reward;
	}

	private static IntBox box(int type, int id, int amount) {
		IntBox box = new IntBox();
		box.setLeft(type);
		box.setTop(id);
		box.setDepth(amount);
		return box;
	}

	/**
	 * Adds a thing of the given ThingType number; type 0 (no thing) adds a resource, the id its
	 * AttrType number (a price in ingots, manor_draft_resource.csv).
	 */
	public final void add(int type, int id, int amount) {
		if (type == 0) {
			resources.add(box(id, 0, amount));
		} else {
			things.add(box(type, id, amount));
		}
	}

	/**
	 * Adds the other reward's resources and things to this one, which is returned; null adds
	 * nothing.
	 */
	public final Reward3 merge(Reward3 other) {
		if (other != null) {
			resources.addAll(other.resources);
			things.addAll(other.things);
			headers.addAll(other.headers);
		}
		return this;
	}

	/**
	 * The levels gained: the sum of the "level" resource (AttrType 13) amounts.
	 */
	public final int getLevelUpCount() {
		int count = 0;
		for (Iterator it = resources.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == 13) {
				count += box.getDepth();
			}
		}
		return count;
	}

	/**
	 * The reply headers the reward was read from (Header2), for LevelCache.addResources.
	 */
	public final List getHeaders() {
		return headers;
	}

	/**
	 * The sound of the reward's result: 0 for a reward that gives nothing (ui.ItemSellPanel).
	 */
	public final int getSoundId() {
		return isEmpty() ? 0 : 1;
	}

	/**
	 * How many follow-ups the reward's result has: its level-ups (ui.RewardDetailCallback).
	 */
	public final int getCallbackCount() {
		return getLevelUpCount();
	}

	/**
	 * The title of the reward's result: the server's or the caller's message, null for none.
	 */
	public final String getTitle() {
		return message;
	}

	/**
	 * The things, as IntBoxes.
	 */
	public final List getEntries() {
		return things;
	}

	/**
	 * Whether the reward gives nothing: no resources and no things.
	 */
	public final boolean isEmpty() {
		return resources.isEmpty() && things.isEmpty();
	}

	/**
	 * The units among the things, one ArmItem each.
	 */
	public final List getItems() {
		List items = new ArrayList();
		for (Iterator it = things.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == ThingType.THING_TYPE_ARM.getNumber()) {
				items.add(new ArmItem(box.getTop(), box.getDepth()));
			}
		}
		return items;
	}

	/**
	 * The items among the things, each as the amount needed against the amount held; items
	 * missing from the item cache are left out.
	 */
	public final List getExchangeItems() {
		List displays = new ArrayList();
		for (Iterator it = things.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == ThingType.THING_TYPE_ITEM.getNumber()) {
				ItemDisplay display = ItemDisplay.create(box.getTop(), box.getDepth());
				if (display != null) {
					displays.add(display);
				}
			}
		}
		return displays;
	}

	/**
	 * The items among the things that the bag holds fewer of than needed.
	 */
	public final List getShortages() {
		List shortages = new ArrayList();
		for (Iterator it = getExchangeItems().iterator(); it.hasNext();) {
			ItemDisplay display = (ItemDisplay) it.next();
			if (!display.isEnough()) {
				shortages.add(display);
			}
		}
		return shortages;
	}

	/**
	 * The items among the things, one bag stack each; items missing from the item cache are left
	 * out.
	 */
	public final List getItemStacks() {
		List stacks = new ArrayList();
		for (Iterator it = things.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == ThingType.THING_TYPE_ITEM.getNumber()) {
				try {
					ItemStack stack = new ItemStack();
					stack.setDetail((ItemAction) CacheMgr.itemCache.get(box.getTop()));
					stack.setId(box.getTop());
					stack.setSlot(box.getTop());
					stack.setQuantity(box.getDepth());
					stacks.add(stack);
				} catch (GameException e) {
					// an unknown item is left out
				}
			}
		}
		return stacks;
	}

	/**
	 * What the player is told with the reward, such as what the action did; null for nothing.
	 */
	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Adds a line of text to the message; with no message yet, the text becomes it.
	 */
	public final void addMessage(String text) {
		message = message == null ? text : message + "<br>" + text;
	}

	/**
	 * The levels the player gains with this reward: the sum of its level resource deltas.
	 */
	public final int getAmount() {
		int levels = 0;
		for (Iterator it = resources.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == AttrType.ATTR_TYPE_LEVEL.getNumber()) {
				levels += box.getDepth();
			}
		}
		return levels;
	}

	/**
	 * The hero stamina this reward asks for: the sum of its hero stamina resource amounts.
	 */
	public final int getRequiredStamina() {
		int stamina = 0;
		for (Iterator it = resources.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == AttrType.ATTR_TYPE_HERO_STAMINA.getNumber()) {
				stamina += box.getDepth();
			}
		}
		return stamina;
	}

	/**
	 * The kind of hero the reward brings: the amount of its hero-type resource (AttrType 18); 0
	 * for none.
	 */
	public final int getHeroId() {
		for (Iterator it = resources.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == AttrType.ATTR_TYPE_HERO_TYPE.getNumber()) {
				return box.getDepth();
			}
		}
		return 0;
	}

	/**
	 * The player's expire time (flags) the reply carried, else the player's own.
	 */
	public final long getGuideFlags() {
		return guideFlags;
	}

	/**
	 * One ItemDisplay per resource, per item and per kind of unit, with the amount as need and what
	 * the player has now. Items and units missing from their caches are left out, and so is what a
	 * reply spent (an amount below 1).
	 */
	public final List build() {
		List result = new ArrayList();
		for (Iterator it = resources.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getDepth() <= 0) {
				continue;
			}
			ItemDisplay display = new ItemDisplay();
			display.setName(getName(box.getLeft()));
			display.setIcon(getIcon(box.getLeft()));
			display.setAttrType(box.getLeft());
			display.setNeed(box.getDepth());
			HeroProp hero = box.getLeft() == AttrType.ATTR_TYPE_HERO_TYPE.getNumber()
					? CacheMgr.heroPropCache.search(box.getDepth()) : null;
			if (hero != null) {
				// the hero-type resource brings one hero, of that kind (getHeroId)
				display.setName(hero.getName());
				display.setNeed(1);
			}
			AttrType type = AttrType.valueOf(box.getLeft());
			display.setHave(type == null || GameSession.player == null ? 0
					: GameSession.player.getAttr(type));
			result.add(display);
		}
		for (Iterator it = things.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == ThingType.THING_TYPE_ITEM.getNumber() && box.getDepth() > 0) {
				ItemDisplay display = ItemDisplay.create(box.getTop(), box.getDepth());
				if (display != null) {
					result.add(display);
				}
			} else if (box.getLeft() == ThingType.THING_TYPE_ARM.getNumber() && box.getDepth() > 0) {
				ItemRecord unit = new ArmItem(box.getTop(), box.getDepth()).getRecord();
				if (unit != null) {
					ItemDisplay display = new ItemDisplay();
					display.setName(unit.getNameText());
					display.setIcon(unit.getIconText());
					display.setNeed(box.getDepth());
					result.add(display);
				}
			}
		}
		return result;
	}

	/**
	 * "#icon#amount " per resource, then "name×amount " per item, e.g. "#food#200 剑×1 "; what a
	 * reply spent (an amount below 1) is left out.
	 */
	public final String getRewardText() {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = resources.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getDepth() <= 0) {
				continue;
			}
			sb.append("#").append(getIcon(box.getLeft())).append("#").append(box.getDepth())
					.append(" ");
		}
		for (Iterator it = things.iterator(); it.hasNext();) {
			IntBox box = (IntBox) it.next();
			if (box.getLeft() == ThingType.THING_TYPE_ITEM.getNumber() && box.getDepth() > 0) {
				try {
					ItemAction item = (ItemAction) CacheMgr.itemCache.get(box.getTop());
					sb.append(item.getName()).append("×").append(box.getDepth()).append(" ");
				} catch (GameException e) {
					// an unknown item is left out of the text
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Icon key of a resource, by AttrType number; "" for any other number.
	 */
	public static String getIcon(int type) {
		return type > 0 && type < ICONS.length ? ICONS[type] : "";
	}

	/**
	 * Display name of a resource, by AttrType number; "" for any other number.
	 */
	public static String getName(int type) {
		return type > 0 && type < NAMES.length ? NAMES[type] : "";
	}

	/** What a dispatch cost (its march's price) and how long the march takes, in seconds. */
	private int cost;
	private int time;

	/**
	 * Keeps what a dispatch reply tells of its march: the cost and the seconds it takes.
	 */
	public final void setMarch(int cost, int time) {
		this.cost = cost;
		this.time = time;
	}

	/**
	 * What the dispatch cost.
	 */
	public final int getCost() {
		return cost;
	}

	/**
	 * The seconds the dispatched troops march.
	 */
	public final int getTime() {
		return time;
	}
}
