/*
 * Decodes a protobuf InfoHolder body and keeps only its PlayerInfo for getValue, which returns
 * null until parseBody has run.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.InfoHolder;
import com.branelia.kf7.proto.PlayerInfo;

public final class ObjectResponse extends ErrorDetail {
    private PlayerInfo value;

    public final PlayerInfo getValue() {
        return value;
    }

    @Override
    public final void parseBody(byte[] input) {
        InfoHolder holder = new InfoHolder();
        ProtobufIOUtil.mergeFrom(input, holder, holder);
        // Each parse replaces the earlier value.
        this.value = holder.getInfo();
    }
}
