package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageA;

/**
 * Both fields stay null until parseBody runs.
 */
public final class HeroEnhanceStartResponse extends ErrorDetail {

    private Reward3 hero;
    private Officer reward;
     
    public final Reward3 getHero() {
        return hero;
    }
    
    public final Officer getReward(){
        return reward;
    }

    @Override
    protected final void parseBody(byte[] data) throws GameException {
        PairMessageA builder = new PairMessageA();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());        
        // The reward is kept here only. Unlike HeroEvolveResponse, this class never pushes it to
        // GameSession.cityStore.
        reward = Officer.fromData(builder.getBody());
    }
}
