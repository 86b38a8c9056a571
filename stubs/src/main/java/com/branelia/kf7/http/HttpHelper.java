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
 * is a free line, above 99999 a paid one the world bar shows). It keeps, for each guild and
 * player, the sequence number of the line it gave him last.
 */
public final class HttpHelper {
	public static final String CHAT_FILE = "stubs/guild-chat.txt";

	private HttpHelper() {
	}

	/** The sequence number each asker (guild id and player id) had last, as the host's store keeps it. */
	private static final java.util.Map<String, Integer> HAD = new java.util.HashMap<String, Integer>();

	/**
	 * The first line of the guild's chat after the sequence number the asking player had last (one
	 * a fetch, as task.GuildFetchTask reads one); once he has had them all, the newest again; null
	 * when the guild has none.
	 */
	public static synchronized UpgradeOption fetchChat(String url, int guildId, int userId) throws GameException {
		UpgradeOption newest = null;
		UpgradeOption next = null;
		Integer had = HAD.get(guildId + " " + userId);
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(CHAT_FILE), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split(" ", 5);
				if (line.startsWith("#") || f.length < 5 || Integer.parseInt(f[0]) != guildId) {
					continue;
				}
				UpgradeOption chat = new UpgradeOption();
				chat.setId(Integer.parseInt(f[1]));
				chat.setUserId(Integer.parseInt(f[2]));
				chat.setCost(Integer.parseInt(f[3]));
				chat.setTitle(f[4]);
				if (newest == null || chat.getId() > newest.getId()) {
					newest = chat;
				}
				if ((had == null || chat.getId() > had.intValue()) && (next == null || chat.getId() < next.getId())) {
					next = chat;
				}
			}
			in.close();
		} catch (IOException e) {
			throw new GameException("获取家族聊天失败", e);
		}
		if (next != null) {
			HAD.put(guildId + " " + userId, Integer.valueOf(next.getId()));
		}
		return next != null ? next : newest;
	}
}
