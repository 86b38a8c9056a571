/*
 * Decodes one gamble result from a text response by reading eight fields in a fixed order with
 * ArmyText. When the result kind is 2, it then resolves an item reward from the item cache.
 * Nothing changes the instance after parse.
 */
package com.branelia.kf7.model;

import android.util.Log;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.util.ArmyText;

public final class GambleResult {
   private byte type;
   private int kind;
   private int target;
   private int amount;
   private int extra;
   private byte quality;
   private String message;
   private short subType;

   private ItemAction reward;

   /**
    * Each read takes the same builder in turn, so the order of these calls must match the order of
    * fields in the response.
    */
   public static GambleResult parse(final String response) {
      final GambleResult result = new GambleResult();
      final StringBuilder builder = new StringBuilder(response);
      result.type = ArmyText.readByte(builder);
      result.kind = ArmyText.readInt(builder);
      result.target = ArmyText.readInt(builder);
      result.amount = ArmyText.readInt(builder);
      result.extra = ArmyText.readInt(builder);
      result.quality = ArmyText.readByte(builder);
      result.message = ArmyText.readString(builder);
      result.subType = ArmyText.readShort(builder);

      // Only for kind 2 is target looked up as an item in the item cache; a failed lookup is
      // logged and leaves reward null, as does every other kind.
      if (2 == result.kind) {
         try {
            result.reward = (ItemAction) CacheMgr.itemCache
                  .get(result.target);
         } catch (final GameException e) {
            Log.e("GambleData", e.getMessage());
            result.reward = null;
         }
      } else {
         result.reward = null;
      }

      return result;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final int getTarget() {
      return this.target;
   }

   public final String getMessage() {
      return this.message;
   }

   public final byte getQuality() {
      return this.quality;
   }

   public final short getSubType() {
      return this.subType;
   }

   public final byte getType() {
      return this.type;
   }

   public final ItemAction getReward() {
      return this.reward;
   }

   public final int getKind() {
      return this.kind;
   }
}
