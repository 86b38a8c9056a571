/*
 * Resets several copies at once from a ResetCopyDialog: run collects the ids of the given battles
 * and sends them with the dialog's copy count and index in one server request, and onSuccess shows
 * a toast and the returned item list, then fires the dialog's callback if set.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.ItemListResponse;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.net.GameServerClient;

import java.util.ArrayList;
import java.util.List;

final class ResetAllTask extends Invoker {
	final ResetCopyDialog outer;
	private ItemListResponse result;
	private   List charges;

	public ResetAllTask(ResetCopyDialog outer, List charges) {
		this.outer = outer;
		this.charges = charges;
	}

	@Override
	protected final void run() throws GameException {
		List copyIds = new ArrayList();
		// Elements of charges must be Battle; any other element type fails the cast here.
		for (Battle b :(List<Battle>)charges) {
			copyIds.add(b.getId());
		}
		result = GameServerClient.getInstance().fetchItemList(
				outer.copyCount, copyIds, outer.index);
	}

	@Override
	protected final void onSuccess() {
		outer.engine.showToast("重置成功!");
		outer.engine.showResult(result.getListInfo(),false,false);
		if (outer.callback != null)
			outer.callback.invoke();
	}

	@Override
	protected final String getFailMessage() {
		return "重置失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在重置中";
	}
}
