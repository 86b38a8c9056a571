package com.branelia.kf7.cache;

import com.branelia.kf7.proto.MachinePlayType;
import com.branelia.kf7.util.ArmyText;

/**
 * The names of the lucky machines (CacheMgr.machineConfig): machine_play.csv holds pairs of
 * MachinePlayType number and name.
 */
public final class MachinePlayTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(ArmyText.readInt(new StringBuilder(((String[]) row)[0])));
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		String type = ArmyText.readString(sb);
		return new String[] { type, ArmyText.readString(sb) };
	}

	@Override
	public final String getFileName() {
		return "machine_play.csv";
	}

	public final String getJuniorName() {
		return getName(MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR);
	}

	public final String getMiddleName() {
		return getName(MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE);
	}

	public final String getSeniorName() {
		return getName(MachinePlayType.MACHINE_PLAY_TYPE_SENIOR);
	}

	/**
	 * "" when the type has no name.
	 */
	private String getName(MachinePlayType type) {
		String[] row = (String[]) dataMap.get(Integer.valueOf(type.getNumber()));
		return row == null ? "" : row[1];
	}
}
