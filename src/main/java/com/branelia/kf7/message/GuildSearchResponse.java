/*
 * Decodes an ItemList2 from the response bytes and turns each Item into a GuildEntry. The entries
 * go into a list that the constructor creates empty, and getEntries returns that list.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.model.GuildEntry;
import com.branelia.kf7.proto.Item;
import com.branelia.kf7.proto.ItemList2;

import java.util.ArrayList;
import java.util.List;

public final class GuildSearchResponse extends ErrorDetail {

    private List entries;

    public final List getEntries() {
        return entries;
    }

    public GuildSearchResponse() {
        super();
        entries = new ArrayList();
    }

    @Override
    protected final void parseBody(byte[] data) {
        ItemList2 builder = new ItemList2();
        ProtobufIOUtil.mergeFrom(data, builder, builder);
        // When no items arrive, the list stays empty rather than null, so callers can iterate
        // getEntries without a null check.
        if (builder.hasItems() && builder.getItemCount() > 0) {
            for (Item items : (List<Item>) builder.getItems())
                entries.add(new GuildEntry(items));
        }
    }

}
