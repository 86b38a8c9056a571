package com.branelia.kf7.cache;

import com.branelia.kf7.model.BuildingTemplate;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The kinds of fief and city (CacheMgr.battleCache): BuildingTemplate rows of
 * building_template.csv, keyed by id. Columns in this order: id, kind, category, tier, name,
 * description, min value, base value, max value, order, flag, building type.
 */
public final class BuildingTemplateTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((BuildingTemplate) row).getId());
	}

	@Override
	public final Object parseRow(String line) {
		BuildingTemplate t = new BuildingTemplate();
		StringBuilder sb = new StringBuilder(line);
		t.setId(ArmyText.readInt(sb));
		t.setKind(ArmyText.readByte(sb));
		t.setCategory(ArmyText.readInt(sb));
		t.setTier(ArmyText.readInt(sb));
		t.setName(ArmyText.readString(sb));
		t.setDescription(ArmyText.readString(sb));
		t.setMinValue(ArmyText.readInt(sb));
		t.setBaseValue(ArmyText.readInt(sb));
		t.setMaxValue(ArmyText.readInt(sb));
		t.setOrder(ArmyText.readInt(sb));
		t.setFlag(ArmyText.readInt(sb));
		t.setBuildingType(ArmyText.readInt(sb));
		return t;
	}

	@Override
	public final String getFileName() {
		return "building_template.csv";
	}

	/**
	 * The kinds of that tier that yield the resource of AttrType number attrType, in file order:
	 * categories 20 to 29 stand for AttrType 1 (money) to 10 (material 6), as in
	 * BuildingTemplate.getSpeedStatus.
	 */
	public final List getItems(int attrType, int tier) {
		List result = new ArrayList();
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			BuildingTemplate t = (BuildingTemplate) it.next();
			if (t.getCategory() == attrType + 19 && t.getTier() == tier) {
				result.add(t);
			}
		}
		return result;
	}
}
