/*
 * Mutable holder for a tag's id, title and text; the title can be set, but this class offers no
 * getter for it.
 */
package com.branelia.kf7.model;

public final class ItemTag {
   private int id;
   private String title;
   private String text;

   public final String getText() {
      return this.text;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final int getId() {
      return this.id;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
