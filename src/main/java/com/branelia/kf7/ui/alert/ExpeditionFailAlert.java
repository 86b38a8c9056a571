package com.branelia.kf7.ui.alert;

import com.branelia.kf7.core.GameContext;

/**
 * What an attack order refused with code 1108 shows: the target cannot be attacked now.
 */
public final class ExpeditionFailAlert {

	public final void show() {
		GameContext.getInstance().alert("出征失败", "目标暂时无法攻击，请稍后再试", false);
	}
}
