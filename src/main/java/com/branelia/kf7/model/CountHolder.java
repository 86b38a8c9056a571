/*
 * Mutable holder for a single int count.
 */
package com.branelia.kf7.model;

public final class CountHolder {
   private int count;

   public final int getCount() {
      return this.count;
   }

   public final void setCount(final int count) {
      this.count = count;
   }
}
