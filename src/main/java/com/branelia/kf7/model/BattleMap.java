/*
 * Plain holder for one battle map's settings, filled by setters and read by getters: stage and
 * chapter ids, grid size, limits, rewards, spawn points and goal coordinates. The only logic is
 * the fallback image name in getMapImage. Some accessor names differ from the field they read or
 * write, as noted at those fields, so check the field before pairing a getter with a setter. No
 * setter checks ranges or relations between values.
 */
package com.branelia.kf7.model;

public final class BattleMap {

	private int stageId;
	private String mapImage;
	private boolean enabled;
	private int chapter;
	private int mapLevel;
	private int roundCount;
	private int tileSize;
	private int columns;
	private int rows;
	private int turnLimit;
	/**
	 * Backs getCapacity and setCapacity, not getScoreLimit.
	 */
	private int scoreLimit;
	private int goldReward;
	/**
	 * Backs getScoreLimit and setEnemyCount.
	 */
	private int enemyCount;
	private int allyCount;
	/**
	 * Backs getHeroCountLimit and setHeroCountLimit.
	 */
	private int heroCount;
	private int unitCount;
	/**
	 * Backs getHeroCount and setCapacityLimit, not getCapacity.
	 */
	private int capacity;
	private int spawnX;
	private int spawnY;
	private int startX;
	private int starCount;
	private int timeLimit;
	private int moveLimit;
	private int goalX;
	private int goalY;
	private int goalZ;

	public final int getStageId() {
		return this.stageId;
	}

	public final void setStageId(int stageId) {
		this.stageId = stageId;
	}

	public final void setMapImage(String mapImage) {
		this.mapImage = mapImage;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final int getChapter() {
		return this.chapter;
	}

	public final void setChapter(int chapter) {
		this.chapter = chapter;
	}

	public final int getMapLevel() {
		return this.mapLevel;
	}

	public final void setMapLevel(int mapLevel) {
		this.mapLevel = mapLevel;
	}

	public final int getRoundCount() {
		return this.roundCount;
	}

	public final void setRoundCount(int roundCount) {
		this.roundCount = roundCount;
	}

	public final int getTileSize() {
		return this.tileSize;
	}

	public final void setTileSize(int tileSize) {
		this.tileSize = tileSize;
	}

	public final int getTurnLimit() {
		return this.turnLimit;
	}

	public final void setTurnLimit(int turnLimit) {
		this.turnLimit = turnLimit;
	}

	public final int getGoldReward() {
		return this.goldReward;
	}

	public final void setGoldReward(int goldReward) {
		this.goldReward = goldReward;
	}

	/**
	 * Returns scoreLimit, the same field that setCapacity writes.
	 */
	public final int getCapacity() {
		return this.scoreLimit;
	}

	public final void setCapacity(int capacity) {
		this.scoreLimit = capacity;
	}

	public final int getUnitCount() {
		return this.unitCount;
	}

	public final void setUnitCount(int unitCount) {
		this.unitCount = unitCount;
	}

	public final int getAllyCount() {
		return this.allyCount;
	}

	public final void setAllyCount(int allyCount) {
		this.allyCount = allyCount;
	}

	public final int getStartX() {
		return this.startX;
	}

	public final void setStartX(int startX) {
		this.startX = startX;
	}

	/**
	 * Falls back to battle_map.jpg when no image is set or it is the empty string, so the result
	 * is never null.
	 */
	public final String getMapImage() {
		return this.mapImage == null || this.mapImage.equals("")
				? "battle_map.jpg"
				: this.mapImage;
	}

	public final void setStarCount(int starCount) {
		this.starCount = starCount;
	}

	public final int getTimeLimit() {
		return this.timeLimit;
	}

	public final void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	/**
	 * Returns the capacity field, which only setCapacityLimit writes.
	 */
	public final int getHeroCount() {
		return this.capacity;
	}

	/**
	 * Rows and columns are stored as given; nothing here checks them against tileSize or each
	 * other.
	 */
	public final void setRows(int rows) {
		this.rows = rows;
	}

	public final int getHeroCountLimit() {
		return this.heroCount;
	}

	public final void setColumns(int columns) {
		this.columns = columns;
	}

	/**
	 * Returns enemyCount, the value passed to setEnemyCount.
	 */
	public final int getScoreLimit() {
		return this.enemyCount;
	}

	public final void setCapacityLimit(int capacityLimit) {
		this.capacity = capacityLimit;
	}

	public final int getSpawnX() {
		return this.spawnX;
	}

	public final void setHeroCountLimit(int heroCountLimit) {
		this.heroCount = heroCountLimit;
	}

	public final int getMoveLimit() {
		return this.moveLimit;
	}

	public final void setEnemyCount(int enemyCount) {
		this.enemyCount = enemyCount;
	}

	public final int getRows() {
		return this.rows;
	}

	public final void setSpawnX(int spawnX) {
		this.spawnX = spawnX;
	}

	public final int getColumns() {
		return this.columns;
	}

	public final void setMoveLimit(int moveLimit) {
		this.moveLimit = moveLimit;
	}

	public final int getSpawnY() {
		return this.spawnY;
	}

	public final void setSpawnY(int spawnY) {
		this.spawnY = spawnY;
	}

	public final int getGoalX() {
		return this.goalX;
	}

	public final void setGoalX(int goalX) {
		this.goalX = goalX;
	}

	public final int getGoalY() {
		return this.goalY;
	}

	public final void setGoalY(int goalY) {
		this.goalY = goalY;
	}

	public final int getGoalZ() {
		return this.goalZ;
	}

	public final void setGoalZ(int goalZ) {
		this.goalZ = goalZ;
	}
}
