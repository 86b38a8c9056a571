package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Where ServerTable finds its data: the server list last saved by ServerTable.upload, the list
 * shipped in the assets, and the server chosen now.
 */
final class ServerStore {
	private final ServerTable table;

	ServerStore(ServerTable table) {
		this.table = table;
	}

	byte[] readData() throws IOException {
		return CsvPropTable.readAll(new FileInputStream(GameContext.getInstance().getFileCache()
				.getFile(FileManager.SERVER_LIST)));
	}

	byte[] readDefaultData() throws GameException {
		return CsvPropTable.readAsset(table.getFileName());
	}

	/**
	 * The id of the server chosen now, -1 while none is.
	 */
	int getSelectedId() {
		return GameContext.serverId > 0 ? GameContext.serverId : -1;
	}
}
