package com.branelia.kf7.ui.alert;

/**
 * The side the player takes in a siege, as SiegeState.getMySide tells it; ohter when neither.
 */
public enum SiegeSide {
	sally, attack, ohter
}
