package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeroRuneSkillRemoveResp;

public final class HeroRuneSkillRemoveResponse extends ErrorDetail {
    
    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        HeroRuneSkillRemoveResp builder = new HeroRuneSkillRemoveResp();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        // Read after the header. A failure decoding the reward leaves the hero null and the
        // session store unchanged.
        hero = Officer.fromData(builder.getBody());
        // The store is updated only when the hero is non-null.
        if (hero != null)
            GameSession.cityStore.addOrMerge(hero);
    }

    private Officer hero;
    
    public final Officer getHero(){
        return hero;
    }

}
