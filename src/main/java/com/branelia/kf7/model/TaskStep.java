/*
 * Describes one requirement of a quest: a kind code in state, a key in count, an order and slots
 * for a resolved definition. QuestProgress.resolveSteps uses count to fill itemDef, npcDef or
 * buildingDef according to state.
 */
package com.branelia.kf7.model;

public final class TaskStep {
	/**
	 * 索引
	 */
	private int index;
	/**
	 * 类型
	 */
	private int state;
	/**
	 * 数据定义
	 */
	private int count;
	/**
	 * 次数
	 */
	private int order;
	/**
	 * 物品
	 */
	private ItemAction itemDef;
	/**
	 * NPC
	 */
	private TroopInfo npcDef;
	/**
	 * 建筑
	 */
	private ItemRecord buildingDef;
	
	public int getIndex() {
		return index;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setNpcDef(TroopInfo npcDef) {
		this.npcDef = npcDef;
	}
	public void setItemDef(ItemAction itemDef) {
		this.itemDef = itemDef;
	}
	public void setBuildingDef(ItemRecord buildingDef) {
		this.buildingDef = buildingDef;
	}
	public int getState() {
		return state;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getCount() {
		return count;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	
	/**
	 * The is* tests compare state with 1, 2, 4 and 5, so a step matches at most one of them.
	 */
	public boolean isItem(){
		return state == 1;
	}
	
	public boolean isNpc(){
		return state == 2;
	}
	
	/**
	 * Stays null until resolveSteps runs for a step whose state is 2.
	 */
	public ItemAction getItemDef() {
		return itemDef;
	}
	
	public boolean isBuilding(){
		return state == 4;
	}
	
	public TroopInfo getNpcDef(){
		return npcDef;
	}
	
	public boolean isMonster(){
		return state == 5;
	}
	
	public ItemRecord getBuildingDef() {
		return buildingDef;
	}
	
}
