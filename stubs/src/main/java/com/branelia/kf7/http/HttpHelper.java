// STAND-IN: the outside chat host that guild chat is fetched from (not rebuilt); see the class
// comment and README.md.
package com.branelia.kf7.http;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.UpgradeOption;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * STAND-IN for the chat host behind GameContext.serverUrl + "/chat/guild/get"
 * (task.GuildFetchTask). Nothing leaves this machine: the host's guild lines are read from
 * stubs/guild-chat.txt, one a line: guild id, sequence number, sender id, cost, text (a cost of 0
 * is a free line, above 99999 a paid one the world bar shows).
 */
public final class HttpHelper {
	public static final String CHAT_FILE = "stubs/guild-chat.txt";

	private HttpHelper() {
	}

	/**
	 * The newest line of the guild's chat, or null when it has none; the asking player's id is not
	 * needed by the host's store.
	 */
	public static UpgradeOption fetchChat(String url, int guildId, int userId) throws GameException {
		UpgradeOption newest = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(CHAT_FILE), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split(" ", 5);
				if (line.startsWith("#") || f.length < 5 || Integer.parseInt(f[0]) != guildId) {
					continue;
				}
				if (newest == null || Integer.parseInt(f[1]) > newest.getId()) {
					newest = new UpgradeOption();
					newest.setId(Integer.parseInt(f[1]));
					newest.setUserId(Integer.parseInt(f[2]));
					newest.setCost(Integer.parseInt(f[3]));
					newest.setTitle(f[4]);
				}
			}
			in.close();
		} catch (IOException e) {
			throw new GameException("获取家族聊天失败", e);
		}
		return newest;
	}
}
