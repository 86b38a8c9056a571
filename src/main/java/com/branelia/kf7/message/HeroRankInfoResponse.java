/*
 * Decodes the response bytes straight into an ItemListMessage2 and exposes it unchanged, with no
 * conversion to model types. getInfo returns null until parseBody runs.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.proto.ItemListMessage2;

public final class HeroRankInfoResponse extends ErrorDetail {
    
    private ItemListMessage2 info;
    
    public final ItemListMessage2 getInfo() {
        return info;
    }

    @Override
    protected final void parseBody(byte[] data) {
        info = new ItemListMessage2();
        ProtobufIOUtil.mergeFrom(data, info, info);
    }

}
