/*
 * A region whose activity window is set by two offsets from the player's register time.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.util.ArmyText;

public final class TimedEvent extends BaseRegion {
	
	private int startOffset;
	private int endOffset;
	
	/**
	 * initSize must run first; the two ints are then read from s in order, start offset then end
	 * offset.
	 */
	public void load(int x, int y, int index, StringBuilder s) {
		initSize(x, y, index);
		startOffset = ArmyText.readInt(s);
		endOffset = ArmyText.readInt(s);
	}
	/**
	 * 活动是否以开始
	 * @return true/false
	 */
	@Override
	public boolean isReady() {
		int n = GameContext.getServerTimeSeconds();
		return n >= GameSession.player.getRegisterTime() + startOffset 
		&& n < GameSession.player.getRegisterTime() + endOffset;
	}
	/**
	 * 活动剩余时间
	 */
	@Override
	public int getKind() {
		// Seconds until register time plus endOffset, floored at 0; by precedence only
		// getServerTime() is divided by 1000.
		int i = (int) (GameSession.player.getRegisterTime() + endOffset - GameContext.getServerTime()
				/ 1000);
		return i <= 0 ? 0: i;
	}
	
	
}
