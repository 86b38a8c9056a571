package com.branelia.kf7.util;

import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;

/**
 * Short player-facing texts built from game state.
 */
public final class TextUtil {
	private TextUtil() {
	}

	/**
	 * The tip shown when a job needs a VIP level the player lacks, e.g. "达到VIP3才能扫荡".
	 */
	public static String toTip(String vipName) {
		return "达到" + vipName + "才能扫荡";
	}

	/**
	 * Why a chapter can't be swept now: the countdown to its opening, or that it has ended.
	 */
	public static String limitMessage(StageProgress progress, CampaignMode mode) {
		if (progress.isOpen()) {
			return "副本" + progress.getOpenCountdown() + ",暂时无法扫荡";
		}
		return "副本已结束,无法扫荡";
	}
}
