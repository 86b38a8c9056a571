// STAND-IN: the outside album host that avatar photos are uploaded to (not rebuilt); see the
// class comment and README.md.
package com.branelia.kf7.net;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;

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
}
