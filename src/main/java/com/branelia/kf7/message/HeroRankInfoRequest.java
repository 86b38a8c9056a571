/*
 * Copies a PagedList's progress and page size into a HeroRankInfoReq and serializes it as the body
 * of the hero rank info request.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.HeroRankInfoReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;

public final class HeroRankInfoRequest extends Request {
    
    private HeroRankInfoReq builder;
    
    public HeroRankInfoRequest(PagedList pagedList) {
        // The page size is narrowed to int before it is set.
        builder = new HeroRankInfoReq().setProgress(pagedList.getProgress()).setPageSize((int) pagedList.getPageSize());
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_RANK_INFO.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
