package com.branelia.kf7.task;

import android.os.Handler;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.event.EventManager;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.model.Stamp;
import com.branelia.kf7.proto.ActionKind;
import com.branelia.kf7.proto.Record;
import com.branelia.kf7.ui.ScrollText;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.ChatPage;
import com.branelia.kf7.ui.hero.InfoListPanel;
import com.branelia.kf7.ui.hero.TerritoryPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Schedules heartbeat polling and reacts to results: VIP rises, score milestones, alarms and
 * wanted status.
 */
public final class HeartbeatManager
{
    volatile boolean running = true;
    int normalInterval = GameContext.getConfigInt("heartBeatTime");
    int slowInterval = GameContext.getConfigInt("heartBeatTimeSlow");
    /**
     * Starts on the slow interval until access$1600 chooses one.
     */
    int interval = this.slowInterval;
    int counter = 0;
    Handler handler = new Handler();
    boolean forceFast = false;
    private List cachedIds = new ArrayList();
    List pendingIds = new ArrayList();

    public static int maxSeq = 0;
    int chatId;
    public static long lastPollTime = 0L;
    private SlotGroup target;
    /** The thread of the polling loop startPolling started last. */
    private Thread loop;
    private Callback chatCallback;

    public HeartbeatManager(SlotGroup group) {
        this.target = group;
        this.chatId = this.target.count;
    }

    /**
     * Acts only on valid data; a VIP level above the player's updates the player and posts the
     * member dialog to the handler.
     */
    static void access$1200(HeartbeatManager manager, SlotGroup group) {
        LevelCache info = (LevelCache) group.head.getValue();
        if (info != null && info.isValid()) {
            if (info.getLevelConfig().getLevel() > GameSession.player.getLevelConfig().getLevel()) {
                GameSession.updatePlayer(group);
                manager.handler.post(new OpenDialogTask(manager));
            }
            // Event 4 fires when the score first goes above zero, event 5 when it crosses 2000
            // from below.
            if (info.getScore() > 0 && GameSession.player.getScore() == 0) {
                EventManager.getInstance().trigger(4);
            }
            if (info.getScore() >= 2000 && GameSession.player.getScore() < 2000) {
                EventManager.getInstance().trigger(5);
            }
        }
    }

    // Uses the fast interval while any of these conditions holds, the slow one otherwise
    static void access$1600(HeartbeatManager manager) {
        if (manager.forceFast) {
            manager.interval = manager.normalInterval;
        } else if (GameSession.pendingState.getCount() > 0) {
            manager.interval = manager.normalInterval;
        } else if (GameSession.battleState.isActive()) {
            manager.interval = manager.normalInterval;
        } else {
            BasePanel panel = GameContext.getInstance().getCurrentPanel();
            if (panel != null && panel instanceof TerritoryPanel) {
                manager.interval = manager.normalInterval;
            } else {
                manager.interval = manager.slowInterval;
            }
        }
    }

    /**
     * The list always starts with 0; the protection id is added only while protection is active.
     * Changes happen under the list's own lock.
     */
    public final void refreshCachedIds() {
        synchronized (this.cachedIds) {
            this.cachedIds.clear();
            this.cachedIds.add(Integer.valueOf(0));
            if (GameSession.protectionState != null) {
                LevelCache player = GameSession.player;
                if (GameSession.protectionState.hasCity()) {
                    this.cachedIds.add(Integer.valueOf(GameSession.protectionState.getCityId()));
                }
            }
        }
    }

    /**
     * The chat lines of a reply whose chat id is newer than the last one: a private line is kept
     * in the player's message store under its sender (the open chat with the sender is told, the
     * message list shows the sender first, a notice names him); a world chat line (kind CHAT)
     * goes to the world chat. The chats with new lines get them fetched (GuildFetchTask).
     */
    public final void receiveChat(SlotGroup group) {
        if (group.count <= this.chatId) {
            return;
        }
        this.chatId = group.count;
        if (group.messages != null) {
            List senders = new ArrayList();
            for (int i = 0; i < group.messages.length; i++) {
                BuildingEvent line = group.messages[i];
                if (line.getKind() == ActionKind.CHAT.getNumber()) {
                    ChatPage.addLine(line);
                } else if (CacheMgr.heroCache.contains(Integer.valueOf(line.getAmount()))) {
                    GameSession.fileStore.addMessage(line);
                    try {
                        Hero sender = CacheMgr.heroCache.get(line.getAmount());
                        if (!senders.contains(sender)) {
                            senders.add(sender);
                        }
                    } catch (GameException e) {
                        // not reached: the sender is in the cache
                    }
                }
            }
            if (!senders.isEmpty()) {
                BasePanel panel = GameContext.getInstance().getCurrentPanel();
                if (panel instanceof InfoListPanel) {
                    ((InfoListPanel) panel).prependItems(senders);
                }
                if (this.chatCallback != null) {
                    this.chatCallback.invoke();
                }
                this.handler.post(new ChatNotifyTask(senders));
            }
        }
        if (group.chats != null) {
            for (Iterator it = group.chats.getRecords().iterator(); it.hasNext();) {
                new GuildFetchTask(this, (Record) it.next()).start2();
            }
        }
    }

    /**
     * The announcements of a newer notice version join those kept (GameSession.saveManager), which
     * the city's ticker (ui.ScrollText) scrolls from then on.
     */
    public final void receiveNotices(SlotGroup group) {
        if (group.notices == null || group.capacity <= GameSession.noticeVersion) {
            return;
        }
        GameSession.noticeVersion = group.capacity;
        for (int i = 0; i < group.notices.length; i++) {
            GameSession.saveManager.getMessages().add(group.notices[i]);
        }
        ((ScrollText) GameContext.getInstance().getCastlePanel().findView(R.id.scrollText)).restart();
    }

    /**
     * What to tell when new private lines came (the open private chat), or null.
     */
    public final void setChatCallback(Callback callback) {
        this.chatCallback = callback;
    }

    /**
     * Does nothing when group is null or process is false.
     */
    public final void handleResult(SlotGroup group, boolean process, boolean skipWanted) {
        if ((group == null) || (!process))
            return;
        if (group.slotsC != null) {
            MergeEntry[] entries = group.slotsC;
            for (MergeEntry mht : entries) {
                Stamp alarm = (Stamp) mht.getValue();
                // Each alarm entry posts one task to the handler.
                this.handler.post(new NoOpTask(alarm.getLevel()));
            }
        }
        if (group.head != null) {
            LevelCache rw = (LevelCache) group.head.getValue();
            if ((!skipWanted) && (rw.hasWanted())) {
                new ChatSendTask(this, (byte) 0).start2();
            }
        }
    }

    public final List getCachedIds() {
        // Refills lazily; since a refresh always adds 0, the list is never empty afterwards. The
        // live list is returned.
        if (this.cachedIds.isEmpty()) {
            refreshCachedIds();
        }
        return this.cachedIds;
    }

    /**
     * running works as a one-shot gate: only the first call after construction or reset() starts a
     * thread, and counter gives each loop a new number.
     */
    public final void startPolling() {
        if (this.running) {
            this.running = false;
            this.counter += 1;
            this.loop = new Thread(new HeartbeatLoop(this, this.counter));
            this.loop.start();
        }
    }

    /**
     * Re-opens the gate; the loop's thread is woken from its wait, so it ends at once.
     */
    public final void reset() {
        this.running = true;
        if (this.loop != null) {
            this.loop.interrupt();
        }
    }

    /**
     * Repeat calls return at once because target is cleared; handleResult with process false
     * changes nothing. The polling loop ends, and the player signs off (ExitTask), off the UI
     * thread.
     */
    public final void stop() {
        if (this.target == null) {
            return;
        }
        handleResult(this.target, false, false);
        this.target = null;
        // the loop ends with the game, as after a reset
        reset();
        new Thread(new ExitTask()).start();
    }
}
