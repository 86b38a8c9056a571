/*
 * Saves the setup. run collects the record of each assignment in list order, which the page sorts
 * by slot, and sends them with selections through syncData. onSuccess shows a toast and refreshes
 * the engine, and the message methods supply the failure and loading texts.
 */
package com.branelia.kf7.ui.hero;

import java.util.ArrayList;
import java.util.List;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Ownership;
import com.branelia.kf7.net.GameServerClient;

final class SaveTask extends Invoker {

	final ArenaTroopSetPage page;

	SaveTask(ArenaTroopSetPage page) {
		this.page = page;
	}

	@Override
	protected final void run() throws GameException {
		List ownerships = new ArrayList();
		for (int i = 0; i < page.assignments.size(); ++i) {
			ownerships.add(((Ownership) page.assignments.get(i)).getRecord());
		}
		GameServerClient.getInstance().syncData(ownerships, page.selections);
	}

	@Override
	protected final void onSuccess() {
		context.showToast("配置成功");
		page.engine.refresh();
	}

	@Override
	protected final String getFailMessage() {
		return "保存配置失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "保存配置";
	}

}
