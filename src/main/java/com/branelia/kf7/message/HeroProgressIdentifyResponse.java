package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageC;

public final class HeroProgressIdentifyResponse extends ErrorDetail {

    private Reward3 hero;

    public final Reward3 getHero() {
        return hero;
    }

    @Override
    protected final void parseBody(byte[] data) throws GameException {
        PairMessageC builder = new PairMessageC();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        hero = Reward3.fromMessage(builder.getHeader());
        // The reward goes to GameSession.cityStore but is not kept, so this response exposes only
        // the hero.
        Officer reward = Officer.fromData(builder.getBody());
        GameSession.cityStore.addOrMerge(reward);
    }
}
