/*
 * Packs a hero id and a slot id, both plain ints, into a HeroRefreshReq and writes it as the body
 * of a request typed MSG_REQ_HERO_REFRESH.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRefreshReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroRefreshRequest extends Request {

    private HeroRefreshReq builder;

    public HeroRefreshRequest(int heroId, int slotId) {
        builder = new HeroRefreshReq().setHeroId(heroId).setSlotId(slotId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_REFRESH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
