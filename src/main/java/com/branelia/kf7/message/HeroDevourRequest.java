/*
 * Sends a HeroDevourReq that holds a hero id, an optional list and a type that is always 1.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroDevourReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeroDevourRequest extends Request {

    private HeroDevourReq builder;

    public HeroDevourRequest(long heroId, List list) {
        builder = new HeroDevourReq().setHeroId(Long.valueOf(heroId)).setType(Integer.valueOf(1));
        // A null list leaves the list field unset instead of passing null to the setter.
        if (list != null)
            builder.setList(list);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_DEVOUR.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
       writeMessage(builder, os);
    }

}
