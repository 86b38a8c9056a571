/*
 * run() fetches one UpgradeOption over HTTP at serverUrl plus "/chat/guild/get", sending the
 * record's id and the player's cache id. It then attaches the option's owner from the hero cache.
 * In onSuccess, an expensive option from another user is posted as a ChatNotifyTask, while a free
 * option is added to the chat history.
 */
package com.branelia.kf7.task;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.http.HttpHelper;
import com.branelia.kf7.invoker.SilentInvoker;
import com.branelia.kf7.model.UpgradeOption;
import com.branelia.kf7.proto.Record;

final class GuildFetchTask extends SilentInvoker {
	final HeartbeatManager outer;
	private Record target;
	private UpgradeOption guild;

	public GuildFetchTask(HeartbeatManager outer, Record target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	protected void run() throws GameException {
		this.guild = HttpHelper.fetchChat(GameContext.serverUrl + "/chat/guild/get",
				this.target.getId().intValue(), GameSession.player.getCacheId());
		guild.setOwner(CacheMgr.heroCache.fetch(guild.getUserId()));
	}

	@Override
	protected void onSuccess() {
		if (this.guild != null) {
			// An expensive option sent by the player falls to the isFree check below.
			if ((this.guild.isExpensive())
					&& (this.guild.getUserId() != GameSession.player.getCacheId())) {
				// Only ids above the static maxSeq notify. For example, with maxSeq 40, id 41
				// posts a notice and id 40 does not.
				if (this.guild.getId() > HeartbeatManager.maxSeq) {
					this.outer.handler.post(new ChatNotifyTask(this.guild));
				}
			} else if (this.guild.isFree()) {
				GameContext.getInstance().getChatHistory().add(this.guild);
			}
		}
	}
}
