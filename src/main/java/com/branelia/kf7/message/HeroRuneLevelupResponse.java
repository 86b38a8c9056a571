package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeroRuneLevelupResp;

public final class HeroRuneLevelupResponse extends ErrorDetail {

    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        HeroRuneLevelupResp builder = new HeroRuneLevelupResp();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        // Read only after the reward decodes. A GameException there leaves this hero null and the
        // store unchanged.
        hero = Officer.fromData(builder.getBody());
        // The store only ever receives a non-null hero.
        if (hero != null)
            GameSession.cityStore.addOrMerge(hero);
    }

    private Officer hero;
    
    public final Officer getHero(){
        return hero;
    }

}
