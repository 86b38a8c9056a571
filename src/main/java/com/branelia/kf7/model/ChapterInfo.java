/*
 * Builds a player profile view from a Body message and keeps the profile's flag entries as a list
 * that can be changed. fromMessage copies the GameProfile fields and resolves the rank through the
 * rank cache. The three entry methods then query, remove or activate FlagEntry records by id.
 * Every reader treats a null entries list as empty, and obtainEntry is the only method here that
 * creates the list.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.proto.Body;
import com.branelia.kf7.proto.FlagEntry;
import com.branelia.kf7.proto.GameProfile;

import java.util.ArrayList;
import java.util.List;

public final class ChapterInfo extends NamedInfo {
   private String name3;
   /**
    * Raw list of FlagEntry objects; elements are cast to FlagEntry when read.
    */
   private List entries;
   private int userId;
   private int exp;
   private int gold;
   private int rankId;
   private RankEntry rankInfo;

   public final void setUserId(final int userId) {
      this.userId = userId;
   }

   public final void setExp(final int exp) {
      this.exp = exp;
   }

   public final void setGold(final int gold) {
      this.gold = gold;
   }

   public final void setRankId(final int rankId) {
      this.rankId = rankId;
   }

   public final void setRankInfo(final RankEntry rankInfo) {
      this.rankInfo = rankInfo;
   }

   /**
    * Returns null for a null body. Every numeric profile field read here must be set, since
    * intValue is called on each. The VIP value is stored as rank, while the profile's rank goes to
    * rankId and is also used for the cache lookup.
    */
   public static ChapterInfo fromMessage(final Body spec) {
      if (spec == null) { return null; }

      final ChapterInfo result = new ChapterInfo();
      final GameProfile info = spec.getProfile();
      result.setUserId(info.getUserId().intValue());
      result.setName(info.getName());
      result.setLevel(info.getLevel().intValue());
      result.setExp(info.getExp().intValue());
      result.setGold(info.getGold().intValue());
      result.setRank(info.getVip().intValue());
      result.setName2(info.getTitle());
      result.name3 = info.getNotice();
      result.setRankId(info.getRank().intValue());
      result.setRankInfo(CacheMgr.rankCache.search(info.getRank()
            .intValue()));
      // The list returned by getItems is stored and later changed in place by removeEntry and
      // obtainEntry.
      result.entries = info.getItems();
      result.setEnabled(info.isEnabled().booleanValue());
      return result;
   }

   /**
    * True only when an entry with this id exists and its state is 1; an entry in any other state,
    * or no entry at all, gives false.
    */
   public final boolean isEntryActive(final int command) {
      final List items = this.entries == null ? new ArrayList()
            : this.entries;
      for (final Object o : items) {
         final FlagEntry entry = (FlagEntry) o;
         if (command == entry.getId().intValue()
               && 1 == entry.getState().intValue()) { return true; }
      }
      return false;
   }

   /**
    * Removes only the first entry whose id matches, whatever its state, so later duplicates stay;
    * with a null list nothing happens.
    */
   public final void removeEntry(final int command) {
      FlagEntry target = null;
      final List items = this.entries == null ? new ArrayList()
            : this.entries;
      for (final Object o : items) {
         final FlagEntry entry = (FlagEntry) o;
         if (command == entry.getId().intValue()) {
            target = entry;
            break;
         }
      }
      if (target != null) {
         (this.entries == null ? new ArrayList() : this.entries)
               .remove(target);
      }
   }

   /**
    * Sets the first entry with this id to state 1 and returns it, or appends a new entry with that
    * id and state 1, creating the list if it is null. Either way, the returned entry is the one
    * held in the list.
    */
   public final FlagEntry obtainEntry(final int command) {
      for (final Object o : this.entries == null ? new ArrayList()
            : this.entries) {
         final FlagEntry entry = (FlagEntry) o;
         if (command == entry.getId().intValue()) {
            entry.setState(Integer.valueOf(1));
            return entry;
         }
      }
      final FlagEntry entry = new FlagEntry();
      entry.setId(Integer.valueOf(command));
      entry.setState(Integer.valueOf(1));
      if (this.entries == null) { this.entries = new ArrayList(); }
      this.entries.add(entry);
      return entry;
   }

   /**
    * Never returns null: a missing notice reads as an empty string.
    */
   public final String getName3() {
      return name3 == null ? "" : name3;
   }
}
