/*
 * Mutable holder of a byte flag and three int values (type, value and extra) with plain getters
 * and setters; all four start at zero.
 */
package com.branelia.kf7.model;

public final class Slot {
   private byte flag;
   private int type;
   private int value;
   private int extra;

   public byte getFlag() {
      return this.flag;
   }

   public void setFlag(byte flag) {
      this.flag = flag;
   }

   public int getType() {
      return this.type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public int getValue() {
      return this.value;
   }

   public void setValue(int value) {
      this.value = value;
   }

   public int getExtra() {
      return this.extra;
   }

   public void setExtra(int extra) {
      this.extra = extra;
   }
}
