/*
 * Packs a hero id, a rune index and an order into a HeroRuneLevelupReq at construction. writeBody
 * serializes it as the body of a request typed MSG_REQ_HERO_RUNE_LEVELUP.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRuneLevelupReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroRuneLevelupRequest extends Request {

    private HeroRuneLevelupReq builder;

    public HeroRuneLevelupRequest(long heroId, int index, int order) {
        builder = new HeroRuneLevelupReq().setHeroId(Long.valueOf(heroId)).setIndex(Integer.valueOf(index)).setOrder(order);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_RUNE_LEVELUP.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
