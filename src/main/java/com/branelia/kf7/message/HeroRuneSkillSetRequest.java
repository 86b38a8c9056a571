package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroRuneSkillSetReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

/**
 * Sets a rune skill (its define id) in a rune slot of a hero; inlaying and upgrading both send it.
 */
public final class HeroRuneSkillSetRequest extends Request {

    private HeroRuneSkillSetReq builder;

    public HeroRuneSkillSetRequest(long heroId, int craftId, int defineId) {
        builder = new HeroRuneSkillSetReq().setHeroId(Long.valueOf(heroId))
                .setCraftId(Integer.valueOf(craftId)).setDefineId(Integer.valueOf(defineId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_RUNE_SKILL_SET.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
