package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.HeroRuneSkillDestroyResp;

public final class HeroRuneSkillDestroyResponse extends ErrorDetail {
    
    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        HeroRuneSkillDestroyResp builder = new HeroRuneSkillDestroyResp();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        // Decoded after the reward. If the reward decode throws, the hero stays null and
        // GameSession.cityStore keeps its old state.
        hero = Officer.fromData(builder.getBody());
        // A null hero is still returned by getHero but never stored.
        if (hero != null)
            GameSession.cityStore.addOrMerge(hero);
    }

    private Officer hero;
    
    public final Officer getHero(){
        return hero;
    }

}
