// STAND-IN: the outside hosts of the game's web side (not rebuilt): the album host that avatar
// photos are uploaded to, and the site that the new client version is downloaded from; see the
// class comment and README.md.
package com.branelia.kf7.net;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.task.ProgressCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * STAND-IN for the album host behind GameContext.serverUrl + "/userAlbum/upload"
 * (ui.hero.SaveAvatarTask). Nothing leaves this machine: the host's copy of an upload is kept
 * in the game's file cache as NAME.png, where the icon loader (task.UserIconTask) looks first.
 * STAND-IN as well for the site behind setting 1001 field 1 that the new client version is
 * downloaded from (GameActivity.downloadUpdate): its package is a placeholder file, written here
 * in a few parts, each told to the callback.
 */
public final class HttpUtil {
	private HttpUtil() {
	}

	/**
	 * Uploads the file at path under the name; a file that cannot be read fails the upload.
	 */
	public static void upload(String url, String name, String path) throws GameException {
		File target = GameContext.getInstance().getFileCache().getFile(name + ".png");
		try {
			InputStream in = new FileInputStream(path);
			OutputStream out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			throw new GameException("上传失败", e);
		}
	}

	/**
	 * Fetches the package of the new client version at url into target, telling the callback how
	 * far it has got in percent, and that it stopped (also when it failed).
	 */
	public static void download(String url, File target, ProgressCallback callback) throws GameException {
		try {
			OutputStream out = new FileOutputStream(target);
			for (int part = 1; part <= 4; part++) {
				out.write(("kf7 client package from " + url + ", part " + part + "\n").getBytes("UTF-8"));
				callback.setProgress(part * 25);
			}
			out.close();
		} catch (IOException e) {
			throw new GameException("下载失败", e);
		} finally {
			callback.onStop();
		}
	}
}
