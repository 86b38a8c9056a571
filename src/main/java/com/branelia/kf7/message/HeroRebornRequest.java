/*
 * Sends a hero id and an optional rune list in a HeroRebornReq as the body of the hero reborn
 * request.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRebornReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeroRebornRequest extends Request {

    private HeroRebornReq builder;

    public HeroRebornRequest(long heroId, List runes) {
        builder = new HeroRebornReq().setHeroId(Long.valueOf(heroId));
        // A null rune list is skipped, which leaves the runes field unset.
        if (runes != null)
            builder.setRunes(runes);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_REBORN.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
