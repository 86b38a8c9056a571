/*
 * Pairs a hero id with a building id in a HeroEnhanceStartReq, built once in the constructor, and
 * serializes it as the body of a request typed MSG_REQ_HERO_ENHANCE_START.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroEnhanceStartReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroEnhanceStartRequest extends Request {

    private HeroEnhanceStartReq builder;

    public HeroEnhanceStartRequest(long heroId, int buildingId) {
        builder = new HeroEnhanceStartReq().setHeroId(Long.valueOf(heroId)).setBuildingId(Integer.valueOf(buildingId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_ENHANCE_START.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
