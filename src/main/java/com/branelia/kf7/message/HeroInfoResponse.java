package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeaderNotify;

/**
 * The reward stays null until parseBody runs. The body is a HeaderNotify, and its header is decoded
 * through Reward3.fromMessage.
 */
public final class HeroInfoResponse extends ErrorDetail {

    private Reward3 reward;
    
    public final Reward3 getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        HeaderNotify builder = new HeaderNotify();
        // The protostuff message is passed twice because it serves as its own schema.
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
    }

}
