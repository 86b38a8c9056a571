/*
 * Decodes a HeaderItemsMessage. Each Avatar in it becomes an Officer that is merged into
 * GameSession.cityStore and also kept in a list, and the header becomes a Reward3. Callers read
 * both through the getters after parseBody.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.Avatar;
import com.branelia.kf7.proto.HeaderItemsMessage;

import java.util.ArrayList;
import java.util.List;

public final class HeroRefreshResponse extends ErrorDetail {
    
    private Reward3 reward;

    public final Reward3 getReward() {
        return reward;
    }
    
    @Override
    protected final void parseBody(byte[] data) throws GameException {
        HeaderItemsMessage builder = new HeaderItemsMessage();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        // A new list is made on every parse, so it holds only the latest response's officers. It
        // is empty, not null, when no items arrive.
        heroes = new ArrayList();
        if(builder.getItemCount() > 0)
            for(Avatar items : (List<Avatar>) builder.getItems()){
                // Each officer reaches GameSession.cityStore before the reward is decoded, so a
                // failure in Reward3.fromMessage still leaves the store updated.
                Officer officer = Officer.fromData(items);
                // Unlike HeroEvolveResponse, no null check is made here, so each decoded officer
                // goes to the store exactly as returned.
                GameSession.cityStore.addOrMerge(officer);
                heroes.add(officer);
            }
        reward = Reward3.fromMessage(builder.getHeader());
    }

    private List heroes;

    public final List getHeroes() {
        return heroes;
    }

}
