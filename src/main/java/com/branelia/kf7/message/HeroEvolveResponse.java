package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageB;

public final class HeroEvolveResponse extends ErrorDetail {
    
    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        PairMessageB builder = new PairMessageB();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        // Decoded after the hero, so a GameException from the hero leaves both the reward and the
        // store unchanged.
        reward = Officer.fromData(builder.getBody());
        // Only a non-null reward reaches the session store.
        if(reward != null)
            GameSession.cityStore.addOrMerge(reward);
    }
    
    private Officer reward;
    
    public final Officer getReward(){
        return reward;
    }
    
}
