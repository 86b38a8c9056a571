/*
 * Holds one shop entry's settings, written through setters; only the id can be read back through
 * this class.
 */
package com.branelia.kf7.model;

public final class ShopEntry {
   private int id;
   private String icon;
   private int level;
   private String name;
   private int rank;
   private int stock;

   public final int getId() {
      return this.id;
   }

   public final void setId(final int id) {
      this.id = id;
   }

   public final void setIcon(final String icon) {
      this.icon = icon;
   }

   public final void setStock(final int stock) {
      this.stock = stock;
   }

   public final void setName(final String name) {
      this.name = name;
   }

   public final void setRank(final int rank) {
      this.rank = rank;
   }

   public final void setLevel(final int level) {
      this.level = level;
   }
}
