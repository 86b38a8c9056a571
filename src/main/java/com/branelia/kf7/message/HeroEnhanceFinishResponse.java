package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.proto.ExtraHolder;

public final class HeroEnhanceFinishResponse extends ErrorDetail {
    
    private Officer hero;
    
    public final Officer getHero(){
        return hero;
    }

    @Override
    protected final void parseBody(byte[] data) throws GameException {
        ExtraHolder builder = new ExtraHolder();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        // The hero is only kept on this object. GameSession.cityStore is not updated by this
        // response.
        hero = Officer.fromData(builder.getExtra());        
    }
}
