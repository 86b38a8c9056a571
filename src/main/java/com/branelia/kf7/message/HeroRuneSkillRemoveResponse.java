package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeroRuneSkillRemoveResp;

public final class HeroRuneSkillRemoveResponse extends ErrorDetail {
    
    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        HeroRuneSkillRemoveResp builder = new HeroRuneSkillRemoveResp();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        // Read after the header. A failure decoding the hero leaves the reward null and the
        // session store unchanged.
        reward = Officer.fromData(builder.getBody());
        // The store is updated only when the reward is non-null.
        if (reward != null)
            GameSession.cityStore.addOrMerge(reward);
    }

    private Officer reward;
    
    public final Officer getReward(){
        return reward;
    }

}
