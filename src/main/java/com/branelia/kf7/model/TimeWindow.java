/*
 * A region that also carries start and end dates, read from the same response after its size is
 * set. isReady is true only while the current calendar time lies inside the window, ends included.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.TimeUtil;

import java.text.ParseException;
import java.util.Date;

public final class TimeWindow extends BaseRegion {
   private Date startDate;
   private Date endDate;

   public final void loadRange(int startX, int startY, int sizeIdx,
         StringBuilder response) {
      // Sizing runs before the dates are read, and the two date strings must follow in the builder
      // in start, then end order.
      this.initSize(startX, startY, sizeIdx);

      try {
         this.startDate = TimeUtil.dateFormat.parse(ArmyText.readString(response));
         this.endDate = TimeUtil.dateFormat.parse(ArmyText.readString(response));
      } catch (final ParseException parseException) {
         parseException.printStackTrace();
      }
   }

   @Override
   public final boolean isReady() {
      if (this.startDate == null || this.endDate == null) {
         return false;
      } else {
         final Date now = TimeUtil.getCalendar().getTime();
         // Times equal to the start or the end count as inside, since only strictly before or
         // strictly after fails.
         return now.before(this.startDate) || now.after(this.endDate) ? false : true;
      }
   }

   // Milliseconds left until the window closes, or 0 once it has passed or when the end date is unset.
   @Override
   public final int getKind() {
      final Date now = TimeUtil.getCalendar().getTime();
      return this.endDate != null && now.before(this.endDate) ? (int) (this.endDate.getTime() - GameContext
            .getServerTime()) : 0;
   }
}
