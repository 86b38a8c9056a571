package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageD;

public final class HeroRuneCreateResponse extends ErrorDetail {

    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        PairMessageD builder = new PairMessageD();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        // Decoded after the hero, so if the hero fails to decode, the store is not touched.
        reward = Officer.fromData(builder.getBody());
        // A null reward is returned as it is and is not stored.
        if (reward != null)
            GameSession.cityStore.addOrMerge(reward);
    }

    private Officer reward;

    public final Officer getReward() {
        return reward;
    }
    
}
