/*
 * Asks the server to leave the dialog's guild, then resets local state and tells the player.
 * onSuccess returns home, refreshes the guild list and shows an alert naming the guild.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;

final class GuildQuitTask extends Invoker {
    final DetailDialog owner;

    private GuildQuitTask(final DetailDialog owner) {
        super();
        this.owner = owner;
    }

    GuildQuitTask(final DetailDialog owner, byte b) {
        this(owner);
    }

    @Override
    protected final void run() throws GameException {
        GameServerClient.getInstance().leaveGuild(owner.guildId);
    }

    @Override
    protected final void onSuccess() {
        // Setting the city id to 0 makes later GuildQuitAction and GuildLoadTask checks stop
        // treating this guild as the player's own.
        GameSession.protectionState.setCityId(0);
        GameSession.protectionState.clear();
        if (context.getCurrentPanel() != null) {
            context.getCurrentPanel().show();
        }
        final StringBuilder sb = new StringBuilder();
        owner.engine.goHome();
        new GuildListPage().refresh();
        sb.append("你已经不是  ");
        // The name comes from owner.guild, which GuildLoadTask fills only on the own-guild branch.
        final String guildName = owner.guild.getInfo().getName();
        sb.append("<font color='" +
            context.getColorString(R.color.k7_color9) + "'>" +
            guildName + "</font>")
          .append(" 的一员了");
        owner.engine.alert("成功退出家族", sb.toString(), true);
    }

    @Override
    protected final String getFailMessage() {
        return "退出家族失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "退出家族";
    }
}
