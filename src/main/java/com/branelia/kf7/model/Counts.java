/*
 * Holds three int columns with plain accessors, where getCount is the same value as getThird.
 */
package com.branelia.kf7.model;

public final class Counts {
   private int second;
   private int first;
   private int third;

   public int getFirst() {
      return this.first;
   }

   public void setFirst(int first) {
      this.first = first;
   }

   public int getSecond() {
      return this.second;
   }

   public void setSecond(int second) {
      this.second = second;
   }

   public int getThird() {
      return this.third;
   }

   public void setThird(int third) {
      this.third = third;
   }

   /**
    * The count of the row (its third column).
    */
   public int getCount() {
      return this.third;
   }
}
