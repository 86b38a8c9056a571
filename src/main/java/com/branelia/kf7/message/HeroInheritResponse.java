package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.FlaggedPairMessageA;

public final class HeroInheritResponse extends ErrorDetail {
    
    private Officer reward;
    
    private Reward3 hero;

    public final Officer getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        FlaggedPairMessageA builder = new FlaggedPairMessageA();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        // The body is decoded before the header here. If Officer.fromData throws, the hero stays
        // unset. The store is never updated by this response.
        reward = Officer.fromData(builder.getBody());
        hero = Reward3.fromMessage(builder.getHeader());
    }

    public final Reward3 getHero() {
        return hero;
    }

}
