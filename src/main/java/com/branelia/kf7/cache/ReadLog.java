/*
 * Per-player state saved as one Java-serialized object in a file named readLog plus the player's
 * key suffix. Instances come only from load, which returns the saved object or a fresh default;
 * save writes the whole object back.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ReadLog implements Serializable {

	public boolean enabledFlagA = false;
	public boolean enabledFlagB = false;
	public boolean flagC = false;
	public boolean flagD = false;
	public boolean flagE = false;
	public boolean flagF = true;
	public boolean flagG = false;
	public boolean flagH = false;
	public boolean flagI = false;
	public List entries = new ArrayList();
	public int countK = 0;
	public int countL = 0;
	public int countM = 0;
	public long timeN = 0;
	public long flagBits = 0;

	private ReadLog() {
	}

	public static ReadLog load() {
		ReadLog tmpLog = null;
		FileInputStream tmpFile = null;
		try {
			tmpFile = GameContext.getInstance()
					.getContext().openFileInput("readLog" + GameSession.player.getKeySuffix());
			ObjectInputStream tmpIn = new ObjectInputStream(tmpFile);
			tmpLog = (ReadLog) tmpIn.readObject();
			if (tmpLog.entries == null) {
				tmpLog.entries = new ArrayList();
			}
			tmpIn.close();
		} catch (Exception localException) {
			// Any failure, such as a missing file or a saved form that no longer matches this
			// class, yields defaults instead of an exception.
			tmpLog = new ReadLog();
		} finally {
			if (tmpFile != null) {
				try {
					tmpFile.close();
				} catch (Exception tmpCloseE) {
				}
			}
		}
		return tmpLog;
	}

	public final void save() {
		try {
			// Mode 0 is Android's private mode and replaces any earlier file; errors are only
			// printed.
			ObjectOutputStream tmpOut = new ObjectOutputStream(
					GameContext.getInstance()
							.getContext().openFileOutput("readLog" + GameSession.player.getKeySuffix(),
							0));
			tmpOut.writeObject(this);
			tmpOut.close();
		} catch (Exception tmpE) {
			tmpE.printStackTrace();
		}
	}

	/**
	 * Only sets bits: 0b0101 with 0b0010 gives 0b0111.
	 */
	public final void addFlags(long tmpFlags) {
		flagBits |= tmpFlags;
	}
}
