/*
 * Holds one ranking board entry's type, title, name, value text and icon, and maps the numeric
 * type to a RankType and a request code.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.RankType;

public final class RankBoard {
	private int rankType;
	/**
	 * 明细描述
	 */
	private String name;
	/**
	 * 排名文本
	 */
	private String title;
	/**
	 * 数量
	 */
	private String value;
	/**
	 * icon
	 */
	private String icon;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRankType(int rankType) {
		this.rankType = rankType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getRankType() {
		return rankType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Types 1, 3 and 4 map to charge, kill and level ranks; 2 and any other value return null, so
	 * callers must check for it.
	 */
	public RankType getRank() {
		RankType rankType = null;
		switch (this.rankType) {
		case 1:
			rankType = RankType.USER_RANK_CHARGE;
			break;
		case 3:
			rankType = RankType.USER_RANK_KILL;
			break;
		case 4:
			rankType = RankType.USER_RANK_LEVEL;
			break;			
		}
		return rankType;
	}
	
	/**
	 * Types 1 to 4 give 301 to 304, that is the type plus 300; any other value gives 0.
	 */
	public int getRankCode() {
		int code = 0;
		switch (this.rankType) {
		case 1:
			code = 301;
			break;
		case 2:
			code = 302;
			break;
		case 3:
			code = 303;
			break;
		case 4:
			code = 304;
			break;			
		}
		return code;
	}

}
