/*
 * Packs a guild id, a target id and a position into a GuildPositionAssignReq at construction.
 * writeBody serializes that same object on each call, and the message type is the
 * MSG_REQ_GUILD_POSITION_ASSIGN number narrowed to short.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.GuildPositionAssignReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class GuildPositionAssignRequest extends Request {
    
    private GuildPositionAssignReq builder;
    
    public GuildPositionAssignRequest(int guildId, int targetId, int position){
        super();
        builder = new GuildPositionAssignReq().setGuildId(guildId).setTargetId(targetId).setPosition(position);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_POSITION_ASSIGN.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
