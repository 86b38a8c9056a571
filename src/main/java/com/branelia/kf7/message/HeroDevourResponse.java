package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.TaggedEnvelope;

public final class HeroDevourResponse extends ErrorDetail {

    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }
    
    @Override
    public final void parseBody(byte[] data) throws GameException {
        TaggedEnvelope builder = new TaggedEnvelope();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        // The reward is decoded first. If that throws, the hero is never decoded and the store is
        // left untouched.
        hero = Officer.fromData(builder.getExtra());
        // A null hero skips the store update but is still what getHero returns.
        if(hero != null)
            GameSession.cityStore.addOrMerge(hero);
    }

    private Officer hero;

    public final Officer getHero() {
        return hero;
    }

}
