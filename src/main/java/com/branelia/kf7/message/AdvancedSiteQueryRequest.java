/*
 * Builds a ScoreRecord from three ints once, in the constructor, and serializes it as the body of
 * a request whose type code comes from MSG_REQ_ADVANCED_SITE_QUERY.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ScoreRecord;

import java.io.OutputStream;

public final class AdvancedSiteQueryRequest extends Request {
    
    private ScoreRecord builder;
    
    public AdvancedSiteQueryRequest(int rank, int score, int gain) {
        // The gain argument is stored in the record's bonus field.
        builder = new ScoreRecord().setRank(rank).setScore(score).setBonus(gain);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ADVANCED_SITE_QUERY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
