/*
 * Converts a protocol troop event into a BaseEntry with its id, type and findex, returning null
 * for null input. The commander detail is not read from the protocol and stays null until
 * setDetail is called.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.TroopEventInfo;

public final class TroopEvent extends BaseEntry {
   private CommanderInfo detail;

   private TroopEvent(long id, int type, int findex) throws GameException {
      super(id, type, findex);
   }

   public static TroopEvent fromProto(TroopEventInfo info) throws GameException {
      return null == info?null:new TroopEvent(info.getId().longValue(), info.getType().intValue(), info.getFindex().intValue());
   }

   public final CommanderInfo getDetail() {
      return this.detail;
   }

   public final void setDetail(CommanderInfo detail) {
      this.detail = detail;
   }
}
