package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageB;

public final class HeroEvolveResponse extends ErrorDetail {
    
    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        PairMessageB builder = new PairMessageB();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        // Decoded after the reward, so a GameException from the reward leaves both the hero and the
        // store unchanged.
        hero = Officer.fromData(builder.getBody());
        // Only a non-null hero reaches the session store.
        if(hero != null)
            GameSession.cityStore.addOrMerge(hero);
    }
    
    private Officer hero;
    
    public final Officer getHero(){
        return hero;
    }
    
}
