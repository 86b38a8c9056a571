/*
 * Builds the recovery request by setting the hero id and the cost one by one on a HeroRecoverReq,
 * and writes that message as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRecoverReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Ends a hero's recovery time for ingots; the reply is a HeroInfoResponse.
 */
public final class HeroRecoverRequest extends Request {

    private HeroRecoverReq builder;

    public HeroRecoverRequest(long heroId, int cost) {
        builder = new HeroRecoverReq();
        builder.setHeroId(heroId);
        builder.setCost(cost);
    }

    @Override
    public final short getMessageType() {
        // As in the other requests, the message type's number is cast to short, so only its low 16
        // bits are returned.
        return (short) MessageType.MSG_REQ_HERO_RECOVER.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
