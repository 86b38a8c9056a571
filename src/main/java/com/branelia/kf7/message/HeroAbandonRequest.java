/*
 * Builds a HeroAbandonReq that may hold a hero id and writes it as the body of the hero abandon
 * request.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroAbandonReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroAbandonRequest extends Request {
    
    private HeroAbandonReq builder;
    
    public HeroAbandonRequest(long id){
        builder = new HeroAbandonReq();
        // An id of zero or below leaves the hero id unset, so the message goes out without it.
        if(id > 0)
            builder.setHeroId(id);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_ABANDON.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);        
    }

}
