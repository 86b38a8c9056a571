/*
 * Holds one quest definition loaded from the quest cache: id, name, level, text, type, tag,
 * timing, level limits and reward. getTypeName and getTagName turn the numeric type and tag into
 * localized text through GameContext's Android context, so they need that context to be set; the
 * other members are plain accessors. QuestProgress reads the code, duration and time limit.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

public final class Quest {
	/**
	 * 任务id
	 */
	private int code;
	private String name;
	private int level;
	/**
	 * 任务描述
	 */
	private String description;
	/**
	 * 任务类型
	 */
	private int type;
	/**
	 * 任务提示
	 */
	private String hint;
	/**
	 * 任务完成上的标签
	 */
	private int tag;
	/**
	 * 提示参数
	 */
	private String extra;
	/**
	 * 完成时间
	 */
	private int duration;
	/**
	 * 标志
	 */
	private byte flag;
	/**
	 * 任务排序
	 */
	private int sort;
	/**
	 * 评分
	 */
	private int score;
	/**
	 * 最小武将等级限制
	 */
	private int minLevel;
	/**
	 * 最大武将等级限制
	 */
	private int maxLevel;
	/**
	 * 有效期, 0 表示永久有效
	 */
	private int timeLimit;
	/**
	 * 任务奖励
	 */
	private int reward;

	/**
	 * QuestProgress uses this code as the group key for both the reward cache and the step cache.
	 */
	public int getCode() {
		return code;
	}
	
	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public String getDescription() {
		return description;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getHint() {
		return hint;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getExtra() {
		return extra;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * QuestProgress.isFinalQuest treats a duration of exactly 14 as marking the final quest.
	 */
	public int getDuration() {
		return duration;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Types 1 and 2 get their own strings; every other value, including 0, falls through to the
	 * third string.
	 */
	public String getTypeName() {
		return type == 1 ? GameContext.getContext().getString(R.string.Quest_getTypeName_1)
				: type == 2 ? GameContext.getContext()
						.getString(R.string.Quest_getTypeName_2): GameContext.getContext()
						.getString(R.string.Quest_getTypeName_3);
	}
	
	public void setMinLevel(int min) {
		this.minLevel = min;
	}
	
	/**
	 * Tags 1 to 14 each map to one string resource; any other tag gives an empty string rather
	 * than null.
	 */
	public String getTagName(){
		String tagName = "";
		switch (tag) {
		case 1:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_1);
			break;
		case 2:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_2);
			break;
		case 3:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_3);
			break;
		case 4:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_4);
			break;
		case 5:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_5);
			break;
		case 6:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_6);
			break;
		case 7:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_7);
			break;
		case 8:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_8);
			break;
		case 9:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_9);
			break;
		case 10:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_10);
			break;
		case 11:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_11);
			break;
		case 12:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_12);
			break;
		case 13:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_13);
			break;
		case 14:
			tagName = GameContext.getContext().getString(R.string.Quest_getTagName_14);
			break;
		}
		return tagName;
	}
	
	public void setMaxLevel(int max) {
		this.maxLevel = max;
	}

	/**
	 * QuestProgress.isAvailable and getRemainingTime count this many seconds from the player's
	 * register time; 0 keeps the quest always available.
	 */
	public int getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public int getReward() {
		return reward;
	}

	public void setReward(int reward) {
		this.reward = reward;
	}
	
}
