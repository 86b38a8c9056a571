/*
 * Decodes a PairMessageC. Its header becomes a Reward3 kept on the object, and its body becomes an
 * Officer that is merged into GameSession.cityStore.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageC;

public final class HeroProgressIdentifyResponse extends ErrorDetail {

    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }

    @Override
    protected final void parseBody(byte[] data) throws GameException {
        PairMessageC builder = new PairMessageC();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        // The hero goes to GameSession.cityStore but is not kept, so this response exposes only
        // the reward.
        Officer hero = Officer.fromData(builder.getBody());
        // Unlike HeroEvolveResponse, no null check guards this call, so whatever Officer.fromData
        // returns goes to addOrMerge.
        GameSession.cityStore.addOrMerge(hero);
    }
}
