/*
 * Posts a list of text lines to the server's "tiles" endpoint as one gzip-compressed body, with
 * each entry written as a UTF-8 line ending in CRLF.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.net.NetUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

final class TileUploader implements Runnable {
	final AddressCache cache;
	List tiles;

	TileUploader(AddressCache owner, List lines) {
		super();
		this.cache = owner;
		tiles = lines;
	}

	public void run() {
		HttpURLConnection connection = null;
		try {
			NetUtil.init();
			connection = NetUtil
					.openConnection(GameContext.serverUrl + "tiles");
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			// The whole body is compressed into memory first, so the connection's output stream is
			// opened only once the data is complete.
			GZIPOutputStream os = new GZIPOutputStream(buffer);
			Iterator it = tiles.iterator();
			while (it.hasNext()) {
				String line = (String) it.next();
				os.write(line.getBytes("UTF-8"));
				os.write("\r\n".getBytes("UTF-8"));
			}

			// finish() writes the gzip trailer; without it the server would receive a truncated
			// stream.
			os.finish();
			os.flush();
			os.close();
			OutputStream out = connection.getOutputStream();
			out.write(buffer.toByteArray());
			out.flush();
			out.close();
			int responseCode = connection.getResponseCode();
			// Any status other than 200 becomes an IOException, which is printed like network
			// errors, so IO failures never reach the caller.
			if (responseCode != 200) {
				throw new IOException("http error,response code:" + responseCode);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The connection is released whether or not the upload succeeded.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
