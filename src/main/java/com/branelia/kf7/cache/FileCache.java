package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BuildingEvent;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The signed-in player's own store of chat messages (GameSession.fileStore): the lists of
 * messages by the id of the other player, kept with Java serialization in a private app file
 * named "chatLog" plus the player's id. Not the controller's file cache (FileManager).
 */
public final class FileCache implements Serializable {
	private transient long cacheId;
	/** Message lists by the other player's id. */
	HashMap chats = new HashMap();

	private FileCache() {
	}

	/**
	 * The store last saved for this player; a fresh one when there is none or it cannot be read.
	 */
	public static FileCache create(long cacheId) {
		FileCache store;
		FileInputStream file = null;
		try {
			file = GameContext.getInstance().getContext().openFileInput("chatLog" + cacheId);
			ObjectInputStream in = new ObjectInputStream(file);
			store = (FileCache) in.readObject();
			in.close();
		} catch (Exception e) {
			store = new FileCache();
		} finally {
			closeQuietly(file);
		}
		if (store.chats == null) {
			store.chats = new HashMap();
		}
		store.cacheId = cacheId;
		return store;
	}

	/**
	 * Overwrites the player's file; a failure is only printed.
	 */
	public final synchronized void save() {
		FileOutputStream file = null;
		try {
			file = GameContext.getInstance().getContext().openFileOutput("chatLog" + cacheId, 0);
			ObjectOutputStream out = new ObjectOutputStream(file);
			out.writeObject(this);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(file);
		}
	}

	private static void closeQuietly(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * The ids (Integer) of the players there are messages with, the latest conversation first.
	 */
	public final synchronized List getRecentItems() {
		List ids = new ArrayList(chats.keySet());
		Collections.sort(ids, new Comparator() {
			public int compare(Object a, Object b) {
				return lastTime(b) - lastTime(a);
			}
		});
		return ids;
	}

	private int lastTime(Object id) {
		List messages = (List) chats.get(id);
		return messages.isEmpty() ? 0 : ((BuildingEvent) Collections.max(messages)).getScore();
	}

	/**
	 * Keeps a message under the other player of it: the receiver of the player's own message,
	 * else its sender.
	 */
	public final synchronized void addMessage(BuildingEvent message) {
		Integer other = Integer.valueOf(message.getAmount() == cacheId ? message.getCityLevel()
				: message.getAmount());
		List messages = (List) chats.get(other);
		if (messages == null) {
			messages = new ArrayList();
			chats.put(other, messages);
		}
		messages.add(message);
		save();
	}

	/**
	 * Forgets every message with that player.
	 */
	public final synchronized void deleteChat(int id) {
		chats.remove(Integer.valueOf(id));
		save();
	}

	/**
	 * The messages with that player, oldest first; empty when there are none.
	 */
	public final synchronized List getList(int id) {
		List messages = (List) chats.get(Integer.valueOf(id));
		return messages == null ? new ArrayList() : messages;
	}
}
