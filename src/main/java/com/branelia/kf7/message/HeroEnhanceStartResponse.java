/*
 * Decodes a PairMessageA from the response bytes. Its header becomes a Reward3 and its body
 * becomes an Officer, and both stay null until parseBody has run.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageA;

public final class HeroEnhanceStartResponse extends ErrorDetail {

    private Reward3 reward;
    private Officer hero;
     
    public final Reward3 getReward() {
        return reward;
    }
    
    public final Officer getHero(){
        return hero;
    }

    @Override
    protected final void parseBody(byte[] data) throws GameException {
        PairMessageA builder = new PairMessageA();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        // The reward is decoded first. If Reward3.fromMessage throws a GameException, the hero is
        // never decoded and stays null.
        reward = Reward3.fromMessage(builder.getHeader());        
        // The hero is kept here only. Unlike HeroEvolveResponse, this class never pushes it to
        // GameSession.cityStore.
        hero = Officer.fromData(builder.getBody());
    }
}
