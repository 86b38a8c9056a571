/*
 * Holds one city's ItemBag, fetched from the game server for the current cityId, and keeps it
 * fresh. cityId changes through applyChange or setCityId; refresh and loadData then see that the
 * cached info names another city and fetch it in full. Once the city matches, refresh asks the
 * server for a version number and fetches again only when it exceeds the cached flags. Fetched
 * data goes through mergeData, which marks the cache dirty and, for the player's own city, starts
 * a DiffSyncTask on the item lists before copying the new data in.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.net.GameServerClient;

import java.util.ArrayList;
import java.util.List;

public final class MapCache {
    private int cityId;
    private ItemBag cachedData;
    private final int timeoutMillis = 2 * 60 * 1000;
    /**
     * Server time of the last fetch or version check; the two-minute wait in refresh counts from
     * here.
     */
    private long lastUpdate = 0L;

    public int getCityId() {
        return this.cityId;
    }

    public void refresh(boolean forceRefresh) throws GameException {
        LevelCache player = GameSession.player;
        // Nothing is fetched unless the protection state reports a city.
        if (GameSession.protectionState.hasCity()) {
            if (forceRefresh) {
                if (this.cachedData == null || this.cityId != this.cachedData.getInfo().getCityId()) {
                    ItemBag data = GameServerClient.getInstance().fetchCity(this.cityId);
                    this.lastUpdate = GameContext.getServerTime();
                    mergeData(data);
                    CacheMgr.cityInfoCache.update(this.cachedData.getInfo());
                } else {
                    // Forced with a matching cache, the version check runs whatever lastUpdate
                    // says.
                    refreshIfNewer();
                }
            } else if (this.cachedData == null || this.cityId != this.cachedData.getInfo().getCityId()) {
                ItemBag data = GameServerClient.getInstance().fetchCity(this.cityId);
                this.lastUpdate = GameContext.getServerTime();
                mergeData(data);
                CacheMgr.cityInfoCache.update(this.cachedData.getInfo());
            } else if (GameContext.getServerTime() - this.lastUpdate > 2 * 60 * 1000) {
                refreshIfNewer();
            }
            if ((this.cachedData != null) && (this.cachedData.getInfo().hasArmy())) {
                List ids = new ArrayList();
                ids.add(Long.valueOf(this.cachedData.getInfo().getArmyId()));
                List list = GameServerClient.getInstance().fetchArmies(ids);
                // A null or empty army list leaves GameSession.currentItem as it was.
                if ((list != null) && (list.size() != 0)) {
                    GameSession.currentItem = ((com.branelia.kf7.model.Army) list.get(0));
                }
            }
        }
    }

    /**
     * Dropping the data makes the next refresh or loadData fetch the whole city again.
     */
    public void clear() {
        this.cachedData = null;
    }

    public ItemBag getData() {
        return this.cachedData;
    }

    public ItemBag loadData() throws GameException {
        LevelCache player = GameSession.player;
        if (!(GameSession.protectionState.hasCity())) {
            throw new GameException(CacheMgr.textCache.getText((short) 262));
        }
        if (this.cachedData == null || this.cityId != this.cachedData.getInfo().getCityId()) {
            ItemBag data = GameServerClient.getInstance().fetchCity(this.cityId);
            this.lastUpdate = GameContext.getServerTime();
            // Stored directly, not merged, so this path sets no dirty flag and starts no
            // DiffSyncTask.
            this.cachedData = data;
            CacheMgr.cityInfoCache.update(this.cachedData.getInfo());
        }
        return this.cachedData;
    }

    /** Whether data came in since a reader last took it (setDirty(false)). */
    private boolean dirty;

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    private void mergeData(ItemBag data) {
        this.dirty = true;
        if (this.cachedData == null) {
            this.cachedData = data;
        } else {
            if ((this.cachedData != null) && (data != null)) {
                List cached = new ArrayList();
                cached.addAll(this.cachedData.getItems());
                List incoming = new ArrayList();
                incoming.addAll(data.getItems());
                // Diffing runs only for data whose info user id equals the player's cache id.
                if ((GameSession.player.getCacheId() == data.getInfo().getUserId())) {
                    new DiffSyncTask(this, cached, incoming, data.getInfo().getCityId()).start2();
                }
            }
            // The lists were copied above before this copy, so the task sees the old items.
            this.cachedData.copyFrom(data);
        }
    }

    private void refreshIfNewer() throws GameException {
        // cachedData must be non-null here; callers reach this only when it is.
        if (GameServerClient.getInstance().fetchCityVersion(this.cityId).getValue() > this.cachedData.getFlags()) {
            ItemBag data = GameServerClient.getInstance().fetchCity(this.cityId);
            this.lastUpdate = GameContext.getServerTime();
            mergeData(data);
            CacheMgr.cityInfoCache.update(this.cachedData.getInfo());
        } else {
            // Nothing newer: only the timestamp moves, so the next unforced check waits another
            // two minutes.
            this.lastUpdate = GameContext.getServerTime();
        }
    }

    public boolean hasCity() {
        return this.cityId > 0;
    }

    public void applyChange(MergeEntry change) {
        // Kinds 0, 1 and 3 carry the new city id as an Integer; kind 2 sets it to 0 so hasCity
        // turns false; other kinds change nothing.
        switch (change.getKind()) {
            case 1:
            case 3:
            case 0:
                this.cityId = ((Integer) change.getValue());
                break;
            case 2:
                this.cityId = 0;
                break;
        }
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
