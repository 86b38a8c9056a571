/*
 * Holds a reward as one optional primary entry plus a list of extra entries, both converted from a
 * RewardBundleInfo with BaseEntry.fromProto. Readers treat a missing extras list as empty, and
 * getAll builds a new list with the primary first.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.RewardBundleInfo;

import java.util.ArrayList;
import java.util.List;

public final class RewardBundle {
   private BaseEntry primary;

   private List extras;

   /**
    * Null input gives null. The extras list is always created, even when the message has none, so
    * a bundle made here never has null extras.
    */
   public static RewardBundle fromMessage(final RewardBundleInfo spec) throws GameException {
      if (spec == null) { return null; }

      final RewardBundle result = new RewardBundle();
      if (spec.hasPrimary()) {
         result.primary = BaseEntry.fromProto(spec.getPrimary());
      }

      final List<BaseEntry> buf = new ArrayList<BaseEntry>();
      if (spec.hasExtras()) {
         for (int idx = 0; idx < spec.getExtraCount(); ++idx) {
            buf.add(BaseEntry.fromProto(spec.getExtra(idx)));
         }
      }

      result.extras = buf;
      return result;
   }

   public final BaseEntry getPrimary() {
      return this.primary;
   }

   public final void setPrimary(final BaseEntry val) {
      this.primary = val;
   }

   /**
    * When extras is null, this returns a fresh empty list, and additions to it are not kept;
    * otherwise it returns the stored list, and changes to it persist.
    */
   public final List getExtras() {
      return this.extras == null ? new ArrayList() : this.extras;
   }

   /**
    * Example: a primary plus two extras gives three entries with the primary first, and a bundle
    * with neither gives an empty list.
    */
   public final List getAll() {
      final List result = new ArrayList();
      if (this.primary != null) {
         result.add(this.primary);
      }
      if (this.extras != null) {
         result.addAll(this.extras);
      }
      return result;
   }

   public final int getExtraCount() {
      final List list = this.extras == null ? new ArrayList() : this.extras;
      return list.size();
   }
}
