package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeroRuneLevelupResp;

public final class HeroRuneLevelupResponse extends ErrorDetail {

    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        HeroRuneLevelupResp builder = new HeroRuneLevelupResp();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        // Read only after the hero decodes. A GameException there leaves this reward null and the
        // store unchanged.
        reward = Officer.fromData(builder.getBody());
        // The store only ever receives a non-null reward.
        if (reward != null)
            GameSession.cityStore.addOrMerge(reward);
    }

    private Officer reward;
    
    public final Officer getReward(){
        return reward;
    }

}
