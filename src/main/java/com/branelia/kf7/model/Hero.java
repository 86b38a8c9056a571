/*
 * Wraps a LayoutStyle message and exposes its layout-named fields as hero attributes: width is the
 * id, height the count, margin the tier, depth the value, padding the cost and left the rank or
 * date. Equality and hashing use width, and ordering uses depth. Special-id checks and tier or VIP
 * lookups go through CacheMgr, while the player comparison uses GameSession.
 */
package com.branelia.kf7.model;

import android.text.TextUtils;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.proto.LayoutStyle;
import com.branelia.kf7.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;

public final class Hero implements Serializable, Comparable {
   /**
    * Every getter and setter reads or writes this message directly, so setters change the wrapped
    * object in place.
    */
   private LayoutStyle data;

   public Hero() {
      this.data = new LayoutStyle();
   }

   public Hero(LayoutStyle data) {
      this.data = data;
   }

   public static Hero wrap(LayoutStyle data) {
      return new Hero(data);
   }

   /**
    * Special ids are those listed in the shared specialIdCache.
    */
   public static boolean isSpecialId(int id) {
      return CacheMgr.specialIdCache.contains(Integer.valueOf(id));
   }

   public Integer getId() {
      return this.data.getWidth();
   }

   public String getLabel() {
      return this.data.getLabel();
   }

   /**
    * The player's country, or null when the server sent none.
    */
   public String getCountry() {
      return this.data.getCountry();
   }

   public String getEscapedLabel() {
      return TextUtils.htmlEncode(this.data.getLabel());
   }

   public Integer getPrice() {
      return this.data.getTop();
   }

   public Integer getRank() {
      return this.data.getLeft();
   }

   public Integer getStock() {
      return this.data.getRight();
   }

   public Integer getMaxStock() {
      return this.data.getBottom();
   }

   public Integer getValue() {
      return this.data.getDepth();
   }

   public Integer getCost() {
      return this.data.getPadding();
   }

   public int getWeight() {
      return this.data.getRadius();
   }

   public Integer getTier() {
      return this.data.getMargin();
   }

   public Integer getCount() {
      return this.data.getHeight();
   }

   public String getDateText() {
      String text = "";

      try {
         // The left field is read as seconds since the epoch and multiplied by 1000 for Date; any
         // failure, including a null field, leaves "".
         text = TimeUtil.DATE_FORMAT.format(new Date((long)this.data.getLeft().intValue() * 1000L));
      } catch (Exception e) {
         // an unformattable date stays empty
      }

      return text;
   }

   public int getDateValue() {
      // Parses the formatted date text back into a number, so the result depends on getDateText.
      return TimeUtil.parseDateValue(this.getDateText());
   }

   public String getIconName() {
      // The tier (margin) selects the ItemCount entry whose label gives the icon name; a missing
      // entry or label gives "".
      ItemCount tierInfo = CacheMgr.itemCountCache.getByTier(this.data.getMargin().intValue());
      return tierInfo != null && tierInfo.getLabel() != null?tierInfo.getLabel():"";
   }

   public ParsedItem getType() {
      // A negative spacing is clamped to 0 before the VIP level lookup.
      return CacheMgr.vipCache.getByLevel(Integer.valueOf(this.data.getSpacing().intValue() < 0?0:this.data.getSpacing().intValue()).intValue());
   }

   public boolean isHighTier() {
      // Compares the count (height) with 1000.
      return this.data.getHeight().intValue() > 1000;
   }

   public LayoutStyle setId(Integer value) {
      return this.data.setWidth(value);
   }

   public LayoutStyle setCount(Integer value) {
      return this.data.setHeight(value);
   }

   public LayoutStyle setLabel(String value) {
      return this.data.setLabel(value);
   }

   public LayoutStyle setIcon(Integer value) {
      // Writes the top field, which getPrice reads back.
      return this.data.setTop(value);
   }

   public LayoutStyle setRank(Integer value) {
      return this.data.setLeft(value);
   }

   public LayoutStyle setStock(Integer value) {
      return this.data.setRight(value);
   }

   public LayoutStyle setMaxStock(Integer value) {
      return this.data.setBottom(value);
   }

   public LayoutStyle setValue(Integer value) {
      return this.data.setDepth(value);
   }

   public LayoutStyle setCost(Integer value) {
      return this.data.setPadding(value);
   }

   public boolean isSpecialA() {
      // The same test as isSpecialId, applied to this hero's own id.
      return CacheMgr.specialIdCache.contains(this.data.getWidth());
   }

   public boolean isLevelUsable() {
      int id = this.data.getWidth();
      // True only when the id is neither special nor the player's own cache id.
      return !CacheMgr.specialIdCache.contains(Integer.valueOf(id)) && GameSession.player.getCacheId() != this.data.getWidth().intValue();
   }

   public boolean hasGain() {
      return this.data.getPadding().intValue() > 0;
   }

   public boolean hasTier() {
      return this.data.getMargin().intValue() > 0;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Hero?this.data.getWidth().equals(((Hero)other).data.getWidth()):false;
   }

   @Override
   public int hashCode() {
      return this.data.getWidth().hashCode();
   }

   @Override
   public int compareTo(Object other) {
      Hero hero = (Hero)other;
      // Orders ascending by depth (getValue): depths 3 and 7 give -4.
      return this.data.getDepth().intValue() - hero.data.getDepth().intValue();
   }

   /**
    * The player's family (guild) id, the one getCost holds; 0 when the player has none.
    */
   public int getFamilyId() {
      return this.data.getPadding() == null?0:this.data.getPadding().intValue();
   }
}
