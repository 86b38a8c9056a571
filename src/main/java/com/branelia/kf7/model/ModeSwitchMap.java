/*
 * Builds a table indexed by CampaignMode ordinal in which EASY gives 1, NORMAL 2 and HARD 3, while
 * any other ordinal stays 0.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.CampaignMode;

// Switch indices for the campaign modes.
final class ModeSwitchMap {
	static final int[] $SwitchMap$com$vikings$kf7$proto$CampaignMode = new int[CampaignMode.values().length];
	static {
		// Each assignment has its own try, so a constant absent from the enum at run time raises
		// NoSuchFieldError that leaves only that slot at 0 and lets the rest be filled.
		try {
			ModeSwitchMap.$SwitchMap$com$vikings$kf7$proto$CampaignMode[CampaignMode.CAMPAIGN_MODE_EASY.ordinal()] = 1;
		} catch (final NoSuchFieldError localNoSuchFieldError1) {
		}
		try {
			ModeSwitchMap.$SwitchMap$com$vikings$kf7$proto$CampaignMode[CampaignMode.CAMPAIGN_MODE_NORMAL.ordinal()] = 2;
		} catch (final NoSuchFieldError localNoSuchFieldError2) {
		}
		try {
			ModeSwitchMap.$SwitchMap$com$vikings$kf7$proto$CampaignMode[CampaignMode.CAMPAIGN_MODE_HARD.ordinal()] = 3;
		} catch (final NoSuchFieldError localNoSuchFieldError3) {
		}
	}
}
