package com.branelia.kf7.proto;

import com.dyuproject.protostuff.EnumLite;

/**
 * Campaign difficulty modes, each with the number used on the wire.
 */
public enum CampaignMode implements EnumLite
{
    CAMPAIGN_MODE_EASY(1),
    CAMPAIGN_MODE_NORMAL(2),
    CAMPAIGN_MODE_HARD(3);

    public final int number;

    private CampaignMode (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }
}
