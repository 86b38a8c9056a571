/*
 * Builds a HeroInheritReq from a tech id, an item id, a list and a building id, and serializes it
 * as the hero inherit request body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.HeroInheritReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeroInheritRequest extends Request {

    private HeroInheritReq builder;

    public HeroInheritRequest(long techId, long itemId, List list, int buildingId) {
        // Unlike HeroRebornRequest, this passes the list to setList with no null check.
        builder = new HeroInheritReq().setTechId(Long.valueOf(techId)).setItemId(itemId).setList(list).setBuildingId(Integer.valueOf(buildingId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_INHERIT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
