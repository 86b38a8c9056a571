/*
 * Builds a GuildSearchReq from a PagedList's progress and page size plus an optional tag list, and
 * writes it as the body of the guild search request.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.proto.GuildSearchReq;
import com.branelia.kf7.proto.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class GuildSearchRequest extends Request {

    private GuildSearchReq builder;

    public GuildSearchRequest(PagedList pagedList, List tags) {
        super();
        builder = new GuildSearchReq().setProgress(pagedList.getProgress()).setPageSize(
                (int) pagedList.getPageSize());
        // A null or empty tag list leaves the tags field unset instead of sending an empty one.
        if (tags != null && !tags.isEmpty())
            builder.setTags(tags);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_SEARCH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(builder, os);
    }

}
