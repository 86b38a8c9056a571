/*
 * Wraps a protocol city reference. fromProto returns null for null input, reads the time only when
 * time info is present (otherwise it stays 0) and always converts the target. Recruit info starts
 * as a new default object and is not read from the protocol.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.CityRefInfo;

public final class CityRef {
   private WarRecord target;
   private long time;
   /** The player's god-soldier recruiting in this siege, kept on the client. */
   private RecruitInfo recruitInfo = new RecruitInfo();

   public static CityRef fromProto(CityRefInfo info) throws GameException {
      CityRef m;
      if(null == info) {
         m = null;
      } else {
         m = new CityRef();
         if(info.hasTimeInfo()) {
            m.time = info.getTimeInfo().getTime();
         }

         m.target = WarRecord.fromProto(info.getTarget());
      }

      return m;
   }

   public final WarRecord getTarget() {
      return this.target;
   }

   public final RecruitInfo getRecruitInfo() {
      return this.recruitInfo;
   }
}
