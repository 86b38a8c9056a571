package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ExpiringItem;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The announcements the scrolling text bar shows (GameSession.saveManager), kept across sessions
 * with Java serialization in a private app file named "announceLog" plus the player's store key.
 */
public final class SaveManager implements Serializable {
	private List messages = new ArrayList();

	private SaveManager() {
	}

	/**
	 * The announcements last saved for the signed-in player; none when there is no file or it
	 * cannot be read.
	 */
	public static SaveManager getInstance() {
		SaveManager manager;
		try {
			FileInputStream file = GameContext.getInstance().getContext()
					.openFileInput("announceLog" + GameSession.player.getKeySuffix());
			try {
				manager = (SaveManager) new ObjectInputStream(file).readObject();
			} finally {
				file.close();
			}
		} catch (Exception e) {
			manager = new SaveManager();
		}
		if (manager.messages == null) {
			manager.messages = new ArrayList();
		}
		return manager;
	}

	/**
	 * The live list, in the order the announcements came.
	 */
	public final List getMessages() {
		return messages;
	}

	/**
	 * Forgets an announcement that has expired and scrolled by.
	 */
	public final synchronized void release(ExpiringItem item) {
		messages.remove(item);
	}

	/**
	 * Overwrites the player's file; a failure is only printed.
	 */
	public final synchronized void save() {
		try {
			FileOutputStream file = GameContext.getInstance().getContext()
					.openFileOutput("announceLog" + GameSession.player.getKeySuffix(), 0);
			try {
				ObjectOutputStream out = new ObjectOutputStream(file);
				out.writeObject(this);
				out.close();
			} finally {
				file.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
