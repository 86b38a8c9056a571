/*
 * Loads a single army by id from the server and, on success, asks GameContext to show it.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.net.GameServerClient;

import java.util.ArrayList;
import java.util.List;

public final class FetchDataInvoker extends Invoker{
	private Army loadedData;
	private long dataId;
	
	public FetchDataInvoker(long dataId){
		this.dataId = dataId;
	}

	@Override
	protected final void run() throws GameException {
		// queryArmies takes a list, so the one id is wrapped in a single-element list and only the
		// first result is kept.
		List<Long> list = new ArrayList<Long>();
		list.add(dataId);
		List<Army> data = GameServerClient.getInstance().queryArmies(list);
		// A null or empty reply returns without throwing and leaves loadedData null.
		if(data == null || data.size() == 0){
			return;
		}
		loadedData = data.get(0);
	}

	@Override
	protected final void onSuccess() {
		GameContext.getInstance().showArmy(loadedData);
	}

	@Override
	protected final String getFailMessage() {
		return "获取数据失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在加载数据";
	}
}
