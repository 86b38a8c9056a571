/*
 * Wraps a hero id and a craft id in a HeroRuneSkillRemoveReq, built once in the constructor, and
 * serializes it each time writeBody is called, under the MSG_REQ_HERO_RUNE_SKILL_REMOVE type
 * number.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRuneSkillRemoveReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroRuneSkillRemoveRequest extends Request {
    
    private HeroRuneSkillRemoveReq builder;
    
    public HeroRuneSkillRemoveRequest(long heroId, int craftId) {
        builder = new HeroRuneSkillRemoveReq().setHeroId(Long.valueOf(heroId)).setCraftId(Integer.valueOf(craftId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_RUNE_SKILL_REMOVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
       writeMessage(builder, os);
    }

}
