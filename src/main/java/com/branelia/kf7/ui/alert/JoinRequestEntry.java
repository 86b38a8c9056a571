/*
 * List entry for a family join application, backed by one of two sources. getMember and
 * getDescription prefer the FamilyEvent when it is set and fall back to the ApplyRecord. With
 * neither set they return null or an empty string. getRank returns the rank fixed at construction.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.model.FamilyEvent;
import com.branelia.kf7.model.ApplyRecord;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.TimeUtil;

/**
 * Wraps either an ApplyRecord with an explicit rank, or an FamilyEvent whose family supplies the
 * rank.
 */
public final class JoinRequestEntry extends BaseApplyEntry {
    private ApplyRecord joinRequest;
    private int rank;
    private FamilyEvent application;
    public JoinRequestEntry(ApplyRecord apply, int rank) {
        this.joinRequest = apply;
        this.rank = rank;
    }
    public JoinRequestEntry(FamilyEvent apply) {
        this.application = apply;
        // Needs the event's family to be non-null; the rank is that family's level.
        this.rank = this.application.getFamily().getLevel();
    }

    @Override
    protected final Hero getMember() {
        return this.application != null ? this.application.getMember() :
        	this.joinRequest != null ? this.joinRequest.getHero() : null;
    }

    @Override
    protected final int getRank() {
        return this.rank;
    }
    
    @Override
    protected final String getDescription() {
        String desc = "";
        if (this.application != null) {
            desc = this.application.describeApply();
        } else if (this.joinRequest != null) {
            StringBuilder buffer = new StringBuilder();
            // Produces the formatted duration of getApplyTime, then 前，, the hero's label in blue,
            // then 申请加入家族. The label is left out when the record has no hero.
            buffer.append(TimeUtil.formatDuration(this.joinRequest.getApplyTime()) + "前，")
            	.append(joinRequest.getHero() != null ? 
            			"<font color='blue'>" + this.joinRequest.getHero().getEscapedLabel() + "</font>" : "")
            			.append("申请加入家族");
            desc = buffer.toString();
        }
        return desc;
    }
}
