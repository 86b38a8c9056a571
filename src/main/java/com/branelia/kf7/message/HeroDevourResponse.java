package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.TaggedEnvelope;

public final class HeroDevourResponse extends ErrorDetail {

    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }
    
    @Override
    public final void parseBody(byte[] data) throws GameException {
        TaggedEnvelope builder = new TaggedEnvelope();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        // The hero is decoded first. If that throws, the reward is never decoded and the store is
        // left untouched.
        reward = Officer.fromData(builder.getExtra());
        // A null reward skips the store update but is still what getReward returns.
        if(reward != null)
            GameSession.cityStore.addOrMerge(reward);
    }

    private Officer reward;

    public final Officer getReward() {
        return reward;
    }

}
