/*
 * Wraps a hero id and a produce id in a HeroEvolveReq and writes it as the body of a request typed
 * MSG_REQ_HERO_EVOLVE.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroEvolveReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroEvolveRequest extends Request {
    
    private HeroEvolveReq builder;
    
    public HeroEvolveRequest(long heroId, int produceId) {
        builder = new HeroEvolveReq().setHeroId(Long.valueOf(heroId)).setProduceId(Integer.valueOf(produceId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_EVOLVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
