package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.FlaggedPairMessageB;

public final class HeroRebornResponse extends ErrorDetail {

    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }

    @Override
    public final void parseBody(byte[] data) throws GameException {
        FlaggedPairMessageB builder = new FlaggedPairMessageB();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        reward = Officer.fromData(builder.getBody());
        // A null reward skips the store update.
        if(reward != null)
            GameSession.cityStore.addOrMerge(reward);
        // The flag is read last. If decoding the hero or the reward throws, success stays false.
        success = builder.getFlag();
    }

    private Officer reward;

    public final Officer getReward() {
        return reward;
    }

    private boolean success;

    public final boolean isSuccess() {
        return success;
    }

}
