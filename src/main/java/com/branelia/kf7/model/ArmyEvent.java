package com.branelia.kf7.model;

/**
 * One event on an army's move, as ArmyMove collects them.
 */
public final class ArmyEvent {
}
