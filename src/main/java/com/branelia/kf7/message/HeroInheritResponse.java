package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.FlaggedPairMessageA;

public final class HeroInheritResponse extends ErrorDetail {
    
    private Officer hero;
    
    private Reward3 reward;

    public final Officer getHero() {
        return hero;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        FlaggedPairMessageA builder = new FlaggedPairMessageA();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        // The body is decoded before the header here. If Officer.fromData throws, the reward stays
        // unset. The store is never updated by this response.
        hero = Officer.fromData(builder.getBody());
        reward = Reward3.fromMessage(builder.getHeader());
    }

    public final Reward3 getReward() {
        return reward;
    }

}
