/*
 * Pairs an Army with an HonorList and exposes display values drawn from both, each falling back to
 * an empty string or 0 when its source is null. The name and type name need both parts, since the
 * HonorList's secondary value is passed to the army's tile lookups. Equality and hashing go by the
 * army id only.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.HonorEntry;
import com.branelia.kf7.proto.HonorList;
import com.branelia.kf7.util.NumberFormatter;

import java.util.List;
import java.util.Objects;

public final class ItemSlot {
   private Army item;

   private HonorList detail;

   public final Army getItem() {
      return this.item;
   }

   public final void setItem(final Army val) {
      this.item = val;
   }

   public final void setDetail(final HonorList val) {
      this.detail = val;
   }

   public final String getName() {
      // Both item and detail must be set; otherwise the name is an empty string.
      return this.item != null && this.detail != null ? this.item.getTileName(this.detail.getSecondary().intValue()) : "";
   }

   public final String getTypeName() {
      return this.item != null && this.detail != null ? this.item.getTileDesc(this.detail.getSecondary().intValue()) : "";
   }

   public final String getOwnerName() {
      return this.item == null ? "" : this.item.getPlunderName();
   }

   public final String getSubtitle() {
      return this.item == null || this.item.getLeader() == null ? "" : this.item.getLeader().getLabel();
   }

   /**
    * Two slots are equal only when both hold an army and the army ids match. Two slots with no
    * army are unequal unless they are the same object, although both hash to 0.
    */
   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) { return true; }
      if (obj == null) { return false; }
      if (this.getClass() != obj.getClass()) { return false; }

      final ItemSlot other = (ItemSlot) obj;

      return this.item != null && other.item != null && this.item.getArmyId() == other.item.getArmyId();
   }

   @Override
   public final int hashCode() {
      return this.item == null ? 0 : Objects.hashCode(this.item.getArmyId());
   }

   public final int getLevel() {
      return this.item == null ? 0 : this.item.getPower();
   }

   public final int getStock() {
      return this.item == null ? 0 : this.item.getPendingTotal();
   }

   public final String getInfo() {
      return this.item == null ? "" : this.item.getStateKey();
   }

   /**
    * Appends one "#icon#count " chunk per honor entry, with the icon from Reward3 and the count
    * formatted by NumberFormatter. The text is empty for an empty list and otherwise ends with a
    * space.
    */
   public final String getDetailText() {
      if (this.detail == null) {
         return "";
      } else {
         final List<?> reward = this.detail.getItems();
         final StringBuilder sb = new StringBuilder();
         for (final HonorEntry entry : (List<HonorEntry>) reward) {
            sb.append("#" + Reward3.getIcon(entry.getId().intValue()) + "#").append(NumberFormatter.format(entry.getCount().intValue()) + " ");
         }
         return sb.toString();
      }
   }
}
