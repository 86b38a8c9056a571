package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageD;

public final class HeroRuneCreateResponse extends ErrorDetail {

    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        PairMessageD builder = new PairMessageD();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        // Decoded after the reward, so if the reward fails to decode, the store is not touched.
        hero = Officer.fromData(builder.getBody());
        // A null hero is returned as it is and is not stored.
        if (hero != null)
            GameSession.cityStore.addOrMerge(hero);
    }

    private Officer hero;

    public final Officer getHero() {
        return hero;
    }
    
}
