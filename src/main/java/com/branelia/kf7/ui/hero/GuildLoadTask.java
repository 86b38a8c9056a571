/*
 * Loads the data a DetailDialog needs, then opens it. If the dialog's guildId matches the city in
 * the player's protection state, it is the player's own guild: the state is refreshed and its data
 * stored in owner.guild, and the city entry is also published as GameSession.currentEntry. Any
 * other guild is fetched from the server into owner.remoteData. In both cases the city entry is
 * resolved through cityInfoCache.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

final class GuildLoadTask extends Invoker {
    final DetailDialog owner;

    private GuildLoadTask(final DetailDialog owner) {
        super();
        this.owner = owner;
    }

    GuildLoadTask(final DetailDialog owner, byte b) {
        this(owner);
    }

    @Override
    protected final void run() throws GameException {
        if (GameSession.protectionState.getCityId() == owner.guildId) {
            // The null checks mean a later run reuses what is already loaded; in that case entry
            // is not looked up again.
            if (owner.guild == null) {
                GameSession.protectionState.refresh(true);
                owner.guild = GameSession.protectionState.getData();
                owner.entry = CacheMgr.cityInfoCache.getById(owner.guild.getInfo()
                        .getCityId());
                GameSession.currentEntry = owner.entry;
            }
        } else if (owner.remoteData == null) {
            owner.remoteData = GameServerClient.getInstance()
                    .fetchGuild(owner.guildId);
            owner.entry = CacheMgr.cityInfoCache.getById(owner.remoteData.getInfo().getCityId());
        }
    }

    @Override
    protected final void onSuccess() {
        owner.open();
    }

    @Override
    protected final String getFailMessage() {
        return "\u83b7\u53d6\u6570\u636e\u5931\u8d25";
    }

    @Override
    protected final String getLoadingMessage() {
        return "\u6b63\u5728\u52a0\u8f7d\u6570\u636e!";
    }
}
