/*
 * Carries a list and an optional count in a HeartbeatReq that is built in the constructor and
 * serialized by writeBody.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeartbeatReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeartbeatRequest extends Request {

    private HeartbeatReq builder;

    public HeartbeatRequest(List list, int count) {
        super();
        builder = new HeartbeatReq().setList(list);
        // A count of zero or less is never set, so that field is left out of the message.
        if (count > 0)
            builder.setCount(Integer.valueOf(count));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HEARTBEAT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
