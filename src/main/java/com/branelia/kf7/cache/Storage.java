package com.branelia.kf7.cache;

import android.content.Context;

import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.util.ArmyText;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keyed storage in the app's private files: an account is kept as its id and name, a list as one
 * line per entry.
 */
public final class Storage {
	private final File dir;

	public Storage(Context context) {
		dir = context.getFilesDir();
	}

	/**
	 * The stored account, or an empty one (id 0, no name) when none is stored under the key.
	 */
	public LevelCache load(String key) {
		List lines = loadList("account_" + key);
		if (lines == null || lines.isEmpty()) {
			return new LevelCache(0, "");
		}
		StringBuilder row = new StringBuilder((String) lines.get(0));
		int id = ArmyText.readInt(row);
		return new LevelCache(id, row.toString());
	}

	public void save(LevelCache cache, String key) {
		List lines = new ArrayList();
		String name = cache.getSummaryText();
		lines.add(cache.getCacheId() + "," + (name == null ? "" : name));
		saveList("account_" + key, lines);
	}

	/**
	 * The player's role on the server of that rank, kept since the last login there (under the key
	 * "server" + rank); null when there is none.
	 */
	public LevelCache find(int serverId) {
		LevelCache cache = load("server" + serverId);
		return cache.getCacheId() == 0 ? null : cache;
	}

	public void remove(String key) {
		new File(dir, "account_" + key).delete();
	}

	/**
	 * The stored lines, or null when nothing is stored under the name.
	 */
	public List loadList(String name) {
		File file = new File(dir, name);
		if (!file.exists()) {
			return null;
		}
		List lines = new ArrayList();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new FileInputStream(file), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				lines.add(line);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return lines;
	}

	/**
	 * Replaces what is stored under the name; a failure is only printed.
	 */
	public void saveList(String name, List lines) {
		try {
			Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, name)), "UTF-8");
			for (Iterator it = lines.iterator(); it.hasNext();) {
				out.write(String.valueOf(it.next()));
				out.write('\n');
			}
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
