package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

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
		try {
			ObjectInputStream in = new ObjectInputStream(GameContext.getInstance().getContext()
					.openFileInput("chatLog" + cacheId));
			store = (FileCache) in.readObject();
			in.close();
		} catch (Exception e) {
			store = new FileCache();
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
		try {
			ObjectOutputStream out = new ObjectOutputStream(GameContext.getInstance().getContext()
					.openFileOutput("chatLog" + cacheId, 0));
			out.writeObject(this);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
