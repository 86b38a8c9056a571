package com.branelia.kf7.model;

import java.util.List;

/**
 * A copy of the player's food store as FoodStore.toSnapshot takes it: the effects, the level, the
 * owner and whether it may be edited.
 */
public final class StoreSnapshot {
	private List effects;
	private int level;
	private int userId;
	private Hero userInfo;
	private boolean editable;

	public final void setEffects(List effects) {
		this.effects = effects;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}

	public final void setUserInfo(Hero userInfo) {
		this.userInfo = userInfo;
	}

	public final void setEditable(boolean editable) {
		this.editable = editable;
	}
}
