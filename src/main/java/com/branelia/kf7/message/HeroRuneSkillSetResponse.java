package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.PairMessageC;

/**
 * The reply to a rune skill set: what it cost (the reward header) and the hero as it is now, which
 * also goes to the session's heroes.
 */
public final class HeroRuneSkillSetResponse extends ErrorDetail {

    private Reward3 reward;
    private Officer heroInfo;

    public final Reward3 getReward() {
        return reward;
    }

    public final Officer getHeroInfo() {
        return heroInfo;
    }

    @Override
    protected final void parseBody(byte[] data) throws GameException {
        PairMessageC builder = new PairMessageC();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        reward = Reward3.fromMessage(builder.getHeader());
        heroInfo = Officer.fromData(builder.getBody());
        if (heroInfo != null) {
            GameSession.cityStore.addOrMerge(heroInfo);
        }
    }
}
