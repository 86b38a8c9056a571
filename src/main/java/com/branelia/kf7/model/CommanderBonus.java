package com.branelia.kf7.model;

/**
 * A commander's bonus to the troops of one kind (its type, a troop's rarity), of that value.
 */
public interface CommanderBonus {
	int getType();

	int getValue();
}
