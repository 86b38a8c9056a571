/*
 * Builds a fight record from protocol data on top of BaseEntry's id, type and findex. The items,
 * sub-events and extras lists are converted only when present in the protocol and stay null
 * otherwise; their getters then return fresh empty lists. allItemsDone reports whether every item
 * is complete.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.FightInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FightRecord extends BaseEntry {
   private int kind;
   private int level;
   private int count;
   private List items;
   private List subEvents;
   private List extras;

   private FightRecord(long id, int type, int findex) throws GameException {
      super(id, type, findex);
   }

   public FightRecord() {}

   public static FightRecord fromProto(FightInfo info) throws GameException {
      FightRecord m;
      if(null == info) {
         m = null;
      } else {
         m = new FightRecord(info.getId().longValue(), info.getType().intValue(), info.getFindex().intValue());
         m.kind = info.getKind();
         m.level = info.getLevel();
         m.count = info.getCount();
         if(info.hasItems()) {
            m.items = FightItem.fromProtoList(info.getItems());
         }

         if(info.hasSubEvents()) {
            m.subEvents = HeroSkillItem.fromList(info.getSubEvents());
         }

         if(info.hasExtras()) {
            m.extras = RuneSlot.fromList(info.getExtras());
         }
      }

      return m;
   }

   public final int getCount() {
      return this.count;
   }

   public final List getItems() {
      return null == this.items?new ArrayList():this.items;
   }

   /**
    * Returns null, not an empty list, when no items were parsed. Otherwise it returns a new list
    * holding the same FightItem objects, so changing the list does not affect this record, but
    * changing an item does.
    */
   public final List copyItems() {
      if(null == this.items) {
         return null;
      } else {
         ArrayList tmp = new ArrayList();
         Iterator iterator = this.items.iterator();

         while(iterator.hasNext()) {
            FightItem item = (FightItem)iterator.next();
            tmp.add(item);
         }

         return tmp;
      }
   }

   public final List getSubEvents() {
      return null == this.subEvents?new ArrayList():this.subEvents;
   }

   public final List getExtras() {
      return null == this.extras?new ArrayList():this.extras;
   }

   /**
    * Returns false when items are missing or empty. Otherwise the loop returns false at the first
    * item that is not done and true once all have been checked, so [done, not done] gives false
    * and [done, done] gives true.
    */
   public final boolean allItemsDone() {
      if(null != this.items && this.items.size() != 0) {
         Iterator iterator = this.items.iterator();

         FightItem item;
         do {
            if(!iterator.hasNext()) {
               return true;
            }

            item = (FightItem)iterator.next();
         } while(item.isDone());

         return false;
      } else {
         return false;
      }
   }
}
