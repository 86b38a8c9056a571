package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

/**
 * 解析的实体对象
 *
 */
public final class ParsedItem {
	private int id;
	private int categoryId;// 分类
	private ItemAction template;
	private int minLevel;
	private int maxLevel;
	private int cooldown;// 冷却
	private String iconName;
	private int price;// 购买价格
	private int weight;// 重量
	private int attackBonus;
	private int defenseBonus;
	private int sellPrice;// 出售价格
	private int durability;// 耐久
	private String desc;
	private int heroId;

	public int getId() {
		return this.id;
	}

	public int getCategoryId() {
		return this.categoryId;
	}

	/**
	 * The VIP level this row stands for: rows are keyed by level (parsedItemCache.getById(1) is
	 * VIP 1).
	 */
	public int getLevel() {
		return this.id;
	}

	/**
	 * Fields are read one after another from the config text, so the read order must match the
	 * field order in the text.
	 */
	public static ParsedItem parse(String config) {
		StringBuilder str = new StringBuilder(config);
		ParsedItem entry = new ParsedItem();
		entry.id = ArmyText.readInt(str);
		entry.categoryId = ArmyText.readInt(str);
		try {
			// An id of 0 means no template. A failed lookup is only printed, and parsing goes on
			// with template null.
			int id = ArmyText.readInt(str);
			if (id != 0) {
				entry.template = (ItemAction) CacheMgr.itemCache.get(id);
			}
		} catch (GameException ex) {
			ex.printStackTrace();
		}
		entry.minLevel = ArmyText.readInt(str);
		entry.maxLevel = ArmyText.readInt(str);
		entry.price = ArmyText.readInt(str);
		entry.weight = ArmyText.readInt(str);
		entry.durability = ArmyText.readInt(str);
		entry.cooldown = ArmyText.readInt(str);
		entry.iconName = ArmyText.readString(str);

		entry.attackBonus = ArmyText.readInt(str);
		entry.defenseBonus = ArmyText.readInt(str);
		// The description and the hero are kept; the third string is read and dropped so that
		// sellPrice is read from its own position.
		entry.desc = ArmyText.readString(str);
		entry.heroId = ArmyText.readInt(str);
		ArmyText.readString(str);
		entry.sellPrice = ArmyText.readInt(str);
		return entry;
	}

	public int getPrice() {
		return this.price;
	}

	public int getMinLevel() {
		return this.minLevel;
	}

	public int getMaxLevel() {
		return this.maxLevel;
	}

	public String getIconName() {
		return this.iconName;
	}

	public int getWeight() {
		return this.weight;
	}

	public int getCooldown() {
		return this.cooldown;
	}

	public int getAttackBonus() {
		return this.attackBonus;
	}

	public int getDefenseBonus() {
		return this.defenseBonus;
	}

	public int getSellPrice() {
		return this.sellPrice;
	}

	/**
	 * What the level grants, one line each, split by &lt;br&gt;.
	 */
	public String getDesc() {
		return this.desc;
	}

	/**
	 * The hero (a titleCache id) that comes with the level.
	 */
	public int getHeroId() {
		return this.heroId;
	}
}
