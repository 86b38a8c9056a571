/*
 * Keeps the player's battles as an ordered list of battle ids plus a map from id to BattleInfo,
 * saved to and loaded from a private file for each player by Java serialization. Server updates
 * arrive as MergeEntry arrays through applyUpdate, mergeIds and syncFromServer. These methods edit
 * ids directly and leave fetching to BatchFetchTask or ApplyUpdateTask, which come back through
 * fetchAndCache to store the infos and the fief armies. getActiveList prunes ended or unknown
 * battles, and getMissions pairs the remaining battles with their armies. Changes reach the screen
 * through a posted NotifyChangedTask and through notifier events for single battles.
 */
package com.branelia.kf7.cache;

import android.content.Context;

import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.BattleDetail;
import com.branelia.kf7.model.BattleInfo;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.model.Territory;
import com.branelia.kf7.util.PriceCalculator;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BattleInfoCache implements Serializable {

    /**
     * Maps battle id to BattleInfo. An id can sit in ids before its info is fetched, but putEntry
     * and removeEntry always change both collections together.
     */
    private Map infos = new HashMap();
    /** The armies of the fiefs fought over, by battle id; fetched again, not saved. */
    private transient Map armies;
    /**
     * Holds battle ids in arrival order. putEntry and the contains checks below keep each id in
     * the list at most once, and count and getMissingIds read this list.
     */
    public List ids = new ArrayList();
    /**
     * Holds the last state passed to applyUpdate; it is stored even when that update carries no
     * entries.
     */
    public int state = 0;

    private BattleInfoCache() {
    }

    /**
     * Any failure to open or read the file, including a missing file or a class that no longer
     * matches, gives an empty cache. armies is always null after loading because it is transient.
     */
    public static BattleInfoCache loadOrCreate(boolean freshStart, Context context) {
        if (freshStart) {
            return new BattleInfoCache();
        }
        try {
            final String cacheKey = "battleInfoCache_v1_";
            final FileInputStream fin = context.openFileInput(
                    cacheKey + GameSession.player.getKeySuffix());
            try {
                final ObjectInputStream in = new ObjectInputStream(fin);
                BattleInfoCache ret = (BattleInfoCache) in.readObject();
                in.close();
                return ret;
            } finally {
                fin.close();
            }
        } catch (Exception e) {
            return new BattleInfoCache();
        }
    }

    public static List fetchBattleInfos(List idList) throws GameException {
        return GameServerClient.getInstance().getBattleInfos(idList);
    }

    // Fetches details of removed battles and reports new and finished battles.
    static void notifyBattleChanges(BattleInfoCache cache, List addedIds, List finishedIds,
            List removedInfos, List fetchedInfos) throws GameException {
        // The details of the removed infos are fetched in one call and matched back by detail id.
        // Each match is stored on its info and reported as event 2; an info with no matching
        // detail is not reported.
        List detailIds = new ArrayList();
        for (Iterator iterator = removedInfos.iterator(); iterator.hasNext(); ) {
            BattleInfo entry = (BattleInfo) iterator.next();
            detailIds.add(entry.getDetailId());
        }
        if (detailIds.size() > 0) {
            List details = GameServerClient.getInstance().getBattleDetails(detailIds);
            for (Iterator iterator = removedInfos.iterator(); iterator.hasNext(); ) {
                BattleInfo entry = (BattleInfo) iterator.next();
                for (Iterator detailIterator = details.iterator(); detailIterator.hasNext(); ) {
                    BattleDetail detail = (BattleDetail) detailIterator.next();
                    if (entry.getDetailId() == detail.getId()) {
                        entry.setDetail(detail);
                        GameContext.getInstance().getBattleNotifier().onBattleEvent(2, entry);
                        break;
                    }
                }
            }
        }
        // cached is whatever the cache holds now, so these checks assume the fetched infos have
        // not been stored yet. A newly added id gives event 3 only when nothing is cached for it,
        // and a cached one is skipped entirely. A listed finished battle gives event 1 only when
        // it moved from state 2 to state 3 and the player is its attacker or defender.
        for (Iterator iterator = fetchedInfos.iterator(); iterator.hasNext(); ) {
            BattleInfo entry = (BattleInfo) iterator.next();
            BattleInfo cached = cache.getEntry(entry.getBattleId());
            if (addedIds.contains(entry.getBattleId())) {
                if (cached != null) {
                    continue;
                }
                GameContext.getInstance().getBattleNotifier().onBattleEvent(3, entry);
            }
            if (finishedIds.contains(entry.getBattleId()) && cached != null && entry.getState() == 3
                    && cached.getState() == 2
                    && (entry.getAttackerId() == GameSession.player.getCacheId()
                            || entry.getDefenderId() == GameSession.player.getCacheId())) {
                GameContext.getInstance().getBattleNotifier().onBattleEvent(1, entry);
            }
        }
    }

    private synchronized void removeEntry(long id) {
        // Because id is a long, it is boxed, so ids.remove takes the Object overload and removes
        // the value rather than an index.
        infos.remove(id);
        ids.remove(id);
    }

    private synchronized void putEntry(BattleInfo entry) {
        if (!ids.contains(entry.getBattleId())) {
            ids.add(entry.getBattleId());
        }
        infos.put(entry.getBattleId(), entry);
    }

    private synchronized BattleInfo getEntry(long id) {
        return (BattleInfo) infos.get(id);
    }

    synchronized void putAllEntries(List entries) {
        for (Iterator iterator = entries.iterator();
                iterator.hasNext(); ) {
            BattleInfo entry = (BattleInfo) iterator.next();
            putEntry(entry);
        }
    }

    public static BattleInfoCache createEmpty() {
        return loadOrCreate(true, GameContext.getInstance().getContext());
    }

    public final int count() {
        return ids.size();
    }

    public final void applyUpdate(int newState, MergeEntry[] updates) {
        state = newState;
        if (updates == null || updates.length == 0) return;
        List battles2Del = new ArrayList();
        List battles2Add = new ArrayList();
        List battles2Win1 = new ArrayList();
        // Kinds 0 and 1 add unseen ids, kind 2 drops the battle but keeps its info for the removal
        // report, and kind 3 adds unseen ids to a separate list; other kinds are ignored. Example:
        // updates (0, 5) and (2, 7) with battle 7 cached add 5 to ids and give the add list [5]
        // and the delete list [info of 7].
        for (int i = 0; i < updates.length; i++) {
            int action = updates[i].getKind();
            long battleId = (Long) updates[i].getValue();
            switch (action) {
            case 0:
            case 1:
                if (!ids.contains(battleId)) {
                    ids.add(battleId);
                    battles2Add.add(battleId);
                }
                break;
            case 2:
                BattleInfo battle2Del = getEntry(battleId);
                if (battle2Del != null) {
                    battles2Del.add(battle2Del);
                }
                removeEntry(battleId);
                break;
            case 3:
                if (!ids.contains(battleId)) {
                    ids.add(battleId);
                    battles2Win1.add(battleId);
                }
                break;

            }
        }
        // Ids that are already known go into no list, so an update that only repeats known ids
        // starts no task.
        if (!battles2Add.isEmpty()||!battles2Win1.isEmpty()||!battles2Del.isEmpty()) {
            new ApplyUpdateTask(this, battles2Add,battles2Win1,battles2Del).start2();
        }
    }

    public final void removeBattle(long id) {
        removeEntry(id);
        // Both tasks run later through GameContext.post; the entry is already gone before either
        // of them runs.
        GameContext.getInstance().post(new NotifyChangedTask(this));
        GameContext.getInstance().post(new BattleRemoveTask(this, id));
    }

    public final void putAndRefresh(BattleInfo entry) {
        if (entry != null) {
            putEntry(entry);
            GameContext.getInstance().post(new NotifyChangedTask(this));
        }
    }

    public final void mergeIds(MergeEntry[] entries) {
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                long id = (Long) entries[i].getValue();
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
            // Fetching starts only while no info is cached at all, and then it covers every id.
            // While some infos are cached, new ids stay missing until they are fetched another
            // way. The task receives the live ids list, not a copy.
            if (!ids.isEmpty() && infos.isEmpty()) {
                new BatchFetchTask(this,ids).start2();
            }
        } else {
            ids.clear();
            infos.clear();
            GameContext.getInstance().post(new NotifyChangedTask(this));
        }
    }

    /**
     * Removes from ids, and from infos, each id that is 0, has no fetched info yet, or has an info
     * in state 0 or 4. The result is a new list of the remaining infos in HashMap order, not in
     * ids order.
     */
    public final synchronized List getActiveList() {
        for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
            long id = (Long) iterator.next();
            BattleInfo entry = (BattleInfo) infos.get(id);
            boolean remove = false;
            if (id == 0 || entry == null) {
                remove = true;
            } else {
                final int kind = entry.getState();
                if (kind != 0 && 4 != kind) {
                    remove = false;
                } else {
                    remove = true;
                }
            }
            if (remove) {
                iterator.remove();
                if (infos.containsKey(id)) {
                    infos.remove(id);
                }
            }
        }
        return new ArrayList(infos.values());
    }

    public final List fetchAndCache(List idList) throws GameException {
        // Armies are fetched before the infos are stored, so a failure in that step leaves this
        // batch unstored.
        List ret = GameServerClient.getInstance().getBattleInfos(idList);
        fetchArmies(ret);
        putAllEntries(ret);
        return ret;
    }

    /**
     * Fetches, in one call, the army of the fief each battle is fought over (a battle is kept
     * under its fief's position, the army's id) and keeps them by battle id.
     */
    private void fetchArmies(List entries) throws GameException {
        List armyIds = new ArrayList();
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            armyIds.add(((BattleInfo) iterator.next()).getBattleId());
        }
        if (armyIds.isEmpty()) {
            return;
        }
        List list = GameServerClient.getInstance().fetchArmies(armyIds);
        // the players of the battles, whom the fief list names
        List users = new ArrayList();
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            BattleInfo entry = (BattleInfo) iterator.next();
            users.add(Integer.valueOf(entry.getAttackerId()));
            users.add(Integer.valueOf(entry.getDefenderId()));
        }
        CacheMgr.resolveUsers(users);
        // Only the map update holds the lock; the server calls above run without it.
        synchronized (this) {
            if (armies == null) {
                armies = new HashMap();
            }
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                Army army = (Army) iterator.next();
                CacheMgr.fillBattleUsers(army);
                armies.put(army.getArmyId(), army);
            }
        }
    }

    /**
     * The running battles (getActiveList) whose fief army is known, each with that army: what
     * the fief list shows.
     */
    public final List getMissions() {
        List ret = new ArrayList();
        for (Iterator iterator = getActiveList().iterator(); iterator.hasNext(); ) {
            BattleInfo entry = (BattleInfo) iterator.next();
            Army army;
            synchronized (this) {
                army = armies == null ? null : (Army) armies.get(entry.getBattleId());
            }
            if (army != null) {
                ret.add(new Territory(entry, army));
            }
        }
        return ret;
    }

    /**
     * Returns the live map, not a copy, so callers see the cached state and can change it.
     */
    public final Map getEntries() {
        return infos;
    }

    public final void syncFromServer() throws GameException {
        // The mask asks for the battle section of the user data (bit 10: its field 110).
        SlotGroup sg = GameServerClient.getInstance().requestSlots(1, 1024);
        // With no slots nothing changes, not even ids.
        if (sg.slotsG == null){
            return;
        }
        List sync2Ids = new ArrayList();
        for (int i = 0; i < sg.slotsG.length; i++) {
            int kind = sg.slotsG[i].getKind();
            long id = (Long) sg.slotsG[i].getValue();
            switch (kind) {
            // Because of the fall-through, removeEntry also takes the id out of ids again.
            // putEntry adds it back, at the end of ids, only if the fetch below returns an info
            // for it.
            case 0:
            case 1:
            case 3:
                if (!ids.contains(id)) {
                    ids.add(id);
                }
                sync2Ids.add(id);
                // no break: the cached entry is dropped and fetched again below
            case 2:
                removeEntry(id);
                break;
            }
        }
        // run is called directly, so the fetches happen on this thread in batches of ten, and a
        // GameException from them leaves syncFromServer. No refresh is posted, because onSuccess
        // is not reached this way.
        new BatchFetchTask(this,sync2Ids).run();
    }

    public final void saveToFile() {
        try {
        	// Each cached entry's display state is first recomputed from its state and time, so
        	// the saved copy carries it; ids without an info are skipped.
        	for(Long id:(List<Long>) ids){
                final BattleInfo entry = (BattleInfo) infos.get(id);
                if (entry != null) {
                    entry.setDisplayState(PriceCalculator.resolveState(entry.getState(), entry.getTime()));
                }
        	}
            final String cacheKey = "battleInfoCache_v1_";
            final FileOutputStream fout =
                    GameContext.getInstance().getContext().openFileOutput(cacheKey + GameSession.player.getKeySuffix(), 0);
            try {
                final ObjectOutputStream out = new ObjectOutputStream(fout);
                // Writes infos, ids and state; armies is transient and is not saved.
                out.writeObject(this);
                out.close();
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List getMissingIds() {
        final List ret = new ArrayList();
        
        for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
            Long id = (Long) iterator.next();
            if (!infos.containsKey(id)) {
                ret.add(id);
            }
        }
        return ret;
    }

    /**
     * Only entries in state 2 can change. When resolveState on the entry's state and time gives 3,
     * the entry becomes state 3 with time 0, and event 1 fires if the player is its attacker or
     * defender. An entry in state 2 that resolves to 2 stays as it is.
     */
    public final void promoteReadyEntries() {
        for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
            Long id = (Long) iterator.next();
            BattleInfo entry = getEntry(id);
            if (entry == null){
            	continue;
            }
            int kind = entry.getState();
            if (entry.getState()==2) {
                kind = com.branelia.kf7.util.PriceCalculator.resolveState(entry
                        .getState(), entry.getTime());
            }
            boolean needServerData= kind == 3 &&entry.getState() == 2;
            if (needServerData) {
                entry.setState(3);
                entry.setTime(0);
                if(entry.getAttackerId() == GameSession.player.getCacheId() || entry.getDefenderId() == GameSession.player.getCacheId()){
                	GameContext.getInstance().getBattleNotifier().onBattleEvent(1, entry);
                }
            }
        }
    }

    public final void notifyChanged() {
        GameContext.getInstance().post(new NotifyChangedTask(this));
    }

    /**
     * Brings the battle list up to the time a battle was fought: the battles due are promoted.
     */
    public final void update(long time) {
        // Each entry is judged by its own stored time inside promoteReadyEntries.
        promoteReadyEntries();
    }
}
