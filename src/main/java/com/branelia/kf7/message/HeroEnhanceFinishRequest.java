/*
 * Pairs a hero id with a building id in a HeroEnhanceFinishReq, built once in the constructor, and
 * serializes it as the body of a request typed MSG_REQ_HERO_ENHANCE_FINISH.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroEnhanceFinishReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroEnhanceFinishRequest extends Request {
    
    private HeroEnhanceFinishReq builder;
    
    public HeroEnhanceFinishRequest(long heroId, int buildingId) {
        builder = new HeroEnhanceFinishReq().setHeroId(Long.valueOf(heroId)).setBuildingId(Integer.valueOf(buildingId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_ENHANCE_FINISH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
       writeMessage(builder, os);
    }

}
