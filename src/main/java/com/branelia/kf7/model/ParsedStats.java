/*
 * Builds five integer stats from one text value by passing a single StringBuilder to
 * ArmyText.readInt for each stat. The result has getters only, so parse is the only way to fill
 * it.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.util.ArmyText;

public final class ParsedStats {

	private int width;
	private int luck;
	private int speed;
	private int height;
	private int depth;

	/**
	 * The same builder goes to all five calls, in the order width, luck, speed, height, depth. A
	 * null brand throws NullPointerException from the StringBuilder constructor.
	 */
	public static ParsedStats parse(String brand) {
		ParsedStats result = new ParsedStats();
		StringBuilder builder = new StringBuilder(brand);
		result.width = ArmyText.readInt(builder);
		result.luck = ArmyText.readInt(builder);
		result.speed = ArmyText.readInt(builder);
		result.height = ArmyText.readInt(builder);
		result.depth = ArmyText.readInt(builder);
		return result;
	}


	public final int getDepth() {
		return this.depth;
	}


	public final int getWidth() {
		return this.width;
	}


	public final int getHeight() {
		return this.height;
	}

	public final int getSpeed() {
		return this.speed;
	}


	public final int getLuck() {
		return this.luck;
	}

}
