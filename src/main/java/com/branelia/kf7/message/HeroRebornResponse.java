package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.FlaggedPairMessageB;

public final class HeroRebornResponse extends ErrorDetail {

    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        FlaggedPairMessageB builder = new FlaggedPairMessageB();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        hero = Officer.fromData(builder.getBody());
        // A null hero skips the store update.
        if(hero != null)
            GameSession.cityStore.addOrMerge(hero);
        // The flag is read last. If decoding the reward or the hero throws, success stays false.
        success = builder.getFlag();
    }

    private Officer hero;

    public final Officer getHero() {
        return hero;
    }

    private boolean success;

    public final boolean isSuccess() {
        return success;
    }

}
