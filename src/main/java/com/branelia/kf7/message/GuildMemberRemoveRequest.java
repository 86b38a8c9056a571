/*
 * Wraps a target id and a type in a GuildMemberRemoveReq, built once in the constructor. writeBody
 * hands that same object to the inherited writeMessage, and the message type is the
 * MSG_REQ_GUILD_MEMBER_REMOVE number cast to short.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.GuildMemberRemoveReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class GuildMemberRemoveRequest extends Request {

    private GuildMemberRemoveReq builder;

    public GuildMemberRemoveRequest(int targetId, int type) {
        super();
        builder = new GuildMemberRemoveReq().setTargetId(targetId).setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_MEMBER_REMOVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
