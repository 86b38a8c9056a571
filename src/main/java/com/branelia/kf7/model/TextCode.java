/*
 * Pairs a short code with its text, both set and read through plain accessors.
 */
package com.branelia.kf7.model;

public final class TextCode {
   private short code;
   private String text;

   public final short getCode() {
      return this.code;
   }

   public final void setText(final String text) {
      this.text = text;
   }

   public final void setCode(final short code) {
      this.code = code;
   }

   public final String getText() {
      return this.text;
   }
}
