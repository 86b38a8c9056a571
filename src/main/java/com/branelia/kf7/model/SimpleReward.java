/*
 * Converts ShopRuleItem messages into SimpleReward tasks, taking progress and limit from each
 * rule's pair. It also adds reset and copy helpers over the inherited task state.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.Pair;
import com.branelia.kf7.proto.ShopRule;
import com.branelia.kf7.proto.ShopRuleItem;

import java.util.ArrayList;
import java.util.List;

public final class SimpleReward extends BaseTask {
   /**
    * A null list gives an empty result; the pair's first value becomes the progress and its second
    * value the limit.
    */
   public static List fromList(final List messages) {
      final List entries = new ArrayList();

      if (messages != null) {
         for (final Object o : messages) {
            final ShopRuleItem spec = (ShopRuleItem) o;
            final ShopRule rule = spec.getRule();

            final SimpleReward entry = new SimpleReward();
            final Pair data = rule.getData();
            entry.setProgress(data.getFirst().intValue());
            entry.setLimit(data.getSecond().intValue());
            entries.add(entry);
         }
      }

      return entries;
   }

   @Override
   public final int getTotal() {
      return 1;
   }

   /**
    * Returns the inherited fields to zero, null and false in place.
    */
   public final void reset() {
      this.limit = 0;
      this.progress = 0;
      this.kind = null;
      this.done = false;
   }

   /**
    * Builds a new instance and passes the four task fields to it through its setters.
    */
   public final SimpleReward copy() {
      final SimpleReward entry = new SimpleReward();
      entry.setLimit(this.limit);
      entry.setProgress(this.progress);
      entry.setKind(this.kind);
      entry.setDone(this.done);
      return entry;
   }

   @Override
   public final boolean equals(final Object obj) {
      if (!(obj instanceof SimpleReward)) { return false; }

      final SimpleReward other = (SimpleReward) obj;
      return this.getProgress() == other.getProgress();
   }
}
