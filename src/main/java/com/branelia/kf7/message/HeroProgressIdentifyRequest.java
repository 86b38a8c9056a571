/*
 * Holds one hero id in a HeroProgressIdentifyReq and writes it as the request body. Unlike
 * HeroAbandonRequest, it sets any id, including zero.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroProgressIdentifyReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroProgressIdentifyRequest extends Request {

    private HeroProgressIdentifyReq builder;

    public HeroProgressIdentifyRequest(long heroId) {
        builder = new HeroProgressIdentifyReq().setHeroId(heroId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_PROGRESS_IDENTIFY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
