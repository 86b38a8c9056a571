/*
 * Builds the list of mine kinds shown to the player, one per resource attribute. createMineList
 * walks the static attrTypes table in order, gives each entry a display name and asks battleCache
 * for the items it can yield, so the table order is the order of the returned list.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.proto.AttrType;

import java.util.ArrayList;
import java.util.List;

public final class MineType {
	
	/**
	 * Nine resource types, in display order; createMineList makes one MineType per entry.
	 */
	private static final AttrType[] attrTypes = {
			AttrType.ATTR_TYPE_MONEY, 
			AttrType.ATTR_TYPE_FOOD,
			AttrType.ATTR_TYPE_MATERIAL_0,
			AttrType.ATTR_TYPE_MATERIAL_1,
			AttrType.ATTR_TYPE_MATERIAL_2,
			AttrType.ATTR_TYPE_MATERIAL_3,
			AttrType.ATTR_TYPE_MATERIAL_4,
			AttrType.ATTR_TYPE_MATERIAL_5,
			AttrType.ATTR_TYPE_MATERIAL_6
	};

	private AttrType type;
	// 显示的名称
	private String name;
	// 可开采物品
	private List items;

	public static List createMineList() {
		List mines = new ArrayList();
		for (int i = 0; i < attrTypes.length; i++) {
			MineType mine = new MineType();
			mine.type = attrTypes[i];
			String s = "";
			switch (attrTypes[i]) {
			case ATTR_TYPE_MONEY:
				s = "金矿";
				break;
			case ATTR_TYPE_FOOD:
				s = "农田";
				break;
			case ATTR_TYPE_WOOD:
				s = "木材矿";
				break;
			case ATTR_TYPE_MATERIAL_0:
				s = "雪晶矿";
				break;
			case ATTR_TYPE_MATERIAL_1:
				s = "魂晶矿";
				break;
			case ATTR_TYPE_MATERIAL_2:
				s = "风晶矿";
				break;
			case ATTR_TYPE_MATERIAL_3:
				s = "光晶矿";
				break;
			case ATTR_TYPE_MATERIAL_4:
				s = "沙晶矿";
				break;
			case ATTR_TYPE_MATERIAL_5:
				s = "泪晶矿";
				break;
			case ATTR_TYPE_MATERIAL_6:
				s = "水晶矿";
				break;
			}
			// An attribute with no matching case leaves s empty, so its name is then just the
			// prefix.
			mine.name = "高级" + s;
			// Each call queries both caches afresh, passing the attribute number and the same
			// levelCache value for every entry.
			mine.items = CacheMgr.battleCache
					.getItems(attrTypes[i].number, CacheMgr.levelCache
							.getValue(1419, 2));
			mines.add(mine);
		}
		return mines;
	}

	public String getName() {
		return name;
	}
	public List getItems() {
		return items;
	}

}
