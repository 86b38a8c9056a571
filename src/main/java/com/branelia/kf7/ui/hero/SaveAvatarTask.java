/*
 * Saves the avatar chosen on an AvatarPage. run uploads the image file at filePath, but only when
 * the page's cache reports a high level. It then sends the updated player data to the game server
 * and keeps the reward that comes back. onSuccess shows that reward, stores the new avatar value
 * on the session player and refreshes the page.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.HttpUtil;
import com.branelia.kf7.util.ImageUtil;

final class SaveAvatarTask extends Invoker {
    final AvatarPage parent;

    private SaveAvatarTask(AvatarPage page) {
        this.parent = page;
    }

    /**
     * The byte is ignored; this package-visible constructor forwards to the private one.
     */
    SaveAvatarTask(AvatarPage page, byte b) {
        this(page);
    }

    private Reward3 result;

    @Override
    protected final void run() throws GameException {
        if (this.parent.cache.isHighLevel()) {
            // The upload goes to the server URL plus a fixed path, and the icon name is built from
            // the cache id and the int value of the stat.
            HttpUtil.upload(GameContext.serverUrl + "/userAlbum/upload", ImageUtil.getIconName(this.parent.cache.getCacheId(), this.parent.cache.getStatValue().intValue()),
                    this.parent.filePath);
        }
        // This runs whether or not the upload ran, and any GameException from either call ends
        // run.
        this.result = GameServerClient.getInstance().updatePlayer(this.parent.cache);
    }

    @Override
    protected final void onSuccess() {
        this.parent.engine.showResult(this.result);
        // The session player takes the same stat value that named the uploaded icon, so the screen
        // matches what was saved.
        GameSession.player.setAvatar(this.parent.cache.getStatValue());
        this.parent.refresh();
        GameActivity controller = this.parent.engine;
        LevelCache player = GameSession.player;
    }

    @Override
    protected final String getFailMessage() {
        return "保存头像失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "保存用户资料中..";
    }

    @Override
    protected final void showLoading() {
        super.showLoading();
    }
}
