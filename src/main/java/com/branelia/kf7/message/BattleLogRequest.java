package com.branelia.kf7.message;

import com.branelia.kf7.proto.BattleLogInfoQuery;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class BattleLogRequest extends Request {
    private BattleLogInfoQuery request;

    /**
     * The query is built once here, and every call to writeBody writes this same object.
     */
    public BattleLogRequest(long id) {
        request = new BattleLogInfoQuery().setId(id);
    }

    @Override
    public final short getMessageType() {
        // The enum number is narrowed to short, so it must fit in 16 bits to go out unchanged.
        return (short) MessageType.MSG_REQ_BATTLE_LOG_INFO_QUERY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(request, os);
    }
}
