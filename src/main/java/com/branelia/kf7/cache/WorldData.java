package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;

/**
 * What the signed-in player has learnt of the world map (GameSession.worldData): the tiles it has
 * plundered, kept with Java serialization in a private app file named "worldData" plus the
 * player's id.
 */
public final class WorldData implements Serializable {
	private transient long cacheId;
	private HashSet plundered = new HashSet();

	private WorldData() {
	}

	/**
	 * The data last saved for this player; fresh data when there is none or it cannot be read.
	 */
	public static WorldData create(long cacheId) {
		WorldData data;
		try {
			FileInputStream file = GameContext.getInstance().getContext()
					.openFileInput("worldData" + cacheId);
			try {
				data = (WorldData) new ObjectInputStream(file).readObject();
			} finally {
				file.close();
			}
		} catch (Exception e) {
			data = new WorldData();
		}
		if (data.plundered == null) {
			data.plundered = new HashSet();
		}
		data.cacheId = cacheId;
		return data;
	}

	public final synchronized boolean contains(long tileId) {
		return plundered.contains(Long.valueOf(tileId));
	}

	/**
	 * Remembers the tile and saves at once; a failed write is only printed.
	 */
	public final synchronized void markPlundered(long tileId) {
		plundered.add(Long.valueOf(tileId));
		try {
			FileOutputStream file = GameContext.getInstance().getContext()
					.openFileOutput("worldData" + cacheId, 0);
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
