package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeroRuneSkillDestroyResp;

public final class HeroRuneSkillDestroyResponse extends ErrorDetail {
    
    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        HeroRuneSkillDestroyResp builder = new HeroRuneSkillDestroyResp();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        // Decoded after the hero. If the hero decode throws, the reward stays null and
        // GameSession.cityStore keeps its old state.
        reward = Officer.fromData(builder.getBody());
        // A null reward is still returned by getReward but never stored.
        if (reward != null)
            GameSession.cityStore.addOrMerge(reward);
    }

    private Officer reward;
    
    public final Officer getReward(){
        return reward;
    }

}
