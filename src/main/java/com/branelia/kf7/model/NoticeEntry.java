/*
 * Turns a list of BagRecordItem messages into NoticeEntry tasks, one per message, taking progress,
 * limit and text from each record's ItemInfo.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.BagRecord;
import com.branelia.kf7.proto.BagRecordItem;
import com.branelia.kf7.proto.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public final class NoticeEntry extends BaseTask {
   private String text;

   /**
    * A null input list gives an empty list; each element must be a BagRecordItem, or the cast
    * throws ClassCastException.
    */
   public static List fromList(final List messages) {
      final List entries = new ArrayList();
      if (messages != null) {
         for (final Object o : messages) {
            final BagRecordItem spec = (BagRecordItem) o;
            final BagRecord rule = spec.getRecord();

            final NoticeEntry entry = new NoticeEntry();
            final ItemInfo data = rule.getItemInfo();
            entry.setProgress(data.getCode().intValue());
            entry.setLimit(data.getTotal());
            entry.text = data.getMessage();
            entries.add(entry);
         }
      }
      return entries;
   }

   @Override
   public final int getTotal() {
      // Fixed at 2 for every notice entry, whereas SimpleReward returns 1.
      return 2;
   }

   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) { return true; }
      if (obj == null) { return false; }
      if (this.getClass() != obj.getClass()) { return false; }
      final NoticeEntry other = (NoticeEntry) obj;
      return this.progress == other.progress;
   }
}
