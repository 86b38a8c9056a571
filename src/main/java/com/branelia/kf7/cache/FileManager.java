package com.branelia.kf7.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.branelia.kf7.core.MemoryChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files the game keeps for itself (downloaded and made images, the server list), in one folder
 * of the app's private storage. It is what the controller's getFileCache() gives; cache.FileCache
 * is another thing, the player's own store (GameSession.fileStore).
 */
public final class FileManager {
	/** The file saveServerList writes. */
	public static final String SERVER_LIST = "server_list.csv";

	private final File dir;

	public FileManager(Context context) {
		dir = new File(context.getFilesDir(), "cache");
		dir.mkdirs();
	}

	/**
	 * Whether the device has an SD card mounted.
	 */
	public boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Whether the SD card has the free space the game needs (MemoryChecker.MIN_FREE_BYTES).
	 */
	public boolean hasEnoughSdSpace() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() >= MemoryChecker.MIN_FREE_BYTES;
	}

	public File getFile(String name) {
		return new File(dir, name);
	}

	/**
	 * Saves the bitmap as a PNG under the name; a failure is only printed.
	 */
	public void saveBitmap(Bitmap bitmap, String name) {
		try {
			FileOutputStream out = new FileOutputStream(getFile(name));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forgets the saved server list; the one shipped in the assets is used until a new one is
	 * saved.
	 */
	public void clearConfig() {
		getFile(SERVER_LIST).delete();
	}

	/**
	 * Deletes every file kept here.
	 */
	public void clearCache() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	/**
	 * Deletes the file filed under key and name.
	 */
	public void deleteFile(String key, String name) {
		getFile(key + name).delete();
	}

	/**
	 * Keeps the raw server table; a failure is only printed.
	 */
	public void saveServerList(byte[] data) {
		try (FileOutputStream out = new FileOutputStream(getFile(SERVER_LIST))) {
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
