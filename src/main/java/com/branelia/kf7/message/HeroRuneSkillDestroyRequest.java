/*
 * Wraps a hero id and a craft id in a HeroRuneSkillDestroyReq, built once in the constructor, and
 * serializes it each time writeBody is called, under the MSG_REQ_HERO_RUNE_SKILL_DESTORY type
 * number.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRuneSkillDestroyReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroRuneSkillDestroyRequest extends Request {
    
    private HeroRuneSkillDestroyReq builder;
    
    public HeroRuneSkillDestroyRequest(long heroId, int craftId){
        builder = new HeroRuneSkillDestroyReq().setHeroId(Long.valueOf(heroId)).setCraftId(Integer.valueOf(craftId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_RUNE_SKILL_DESTORY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
       writeMessage(builder, os);
    }

}
