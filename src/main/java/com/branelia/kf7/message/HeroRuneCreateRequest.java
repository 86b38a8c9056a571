/*
 * Wraps a hero id and a rune id in a HeroRuneCreateReq, built once in the constructor, and writes
 * it as the body of a request typed MSG_REQ_HERO_RUNE_CREATE.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRuneCreateReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroRuneCreateRequest extends Request {
    
    private HeroRuneCreateReq builder;
    
    public HeroRuneCreateRequest(long heroId, int runeId) {
        builder = new HeroRuneCreateReq().setHeroId(Long.valueOf(heroId)).setRuneId(Integer.valueOf(runeId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_RUNE_CREATE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
