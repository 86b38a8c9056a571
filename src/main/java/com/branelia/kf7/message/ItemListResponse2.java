/*
 * Decodes a protobuf ItemList body and appends the entries that BattleRecord.fromProtoList
 * converts from it to the list returned by getItems.
 */
package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.proto.ItemList;

import java.util.ArrayList;
import java.util.List;

public final class ItemListResponse2 extends ErrorDetail {
    List items = new ArrayList();

    public final List getItems() {
        return items;
    }

    @Override
    public final void parseBody(byte[] content) throws GameException {
        ItemList itemList = new ItemList();
        ProtobufIOUtil.mergeFrom(content, itemList, itemList);
        // This appends rather than replaces, so parsing a second body keeps the entries from the
        // first one.
        items.addAll(BattleRecord.fromProtoList(itemList.getItems()));
    }
}
