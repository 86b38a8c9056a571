package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.util.ViewUtil;

/**
 * Asks whether to open the Demon Gate of the player's holy fief. The confirm opens it on the
 * server and fetches the fief records again, so the gate's page shows the fight or the time to
 * the next opening.
 */
public final class OpenHolyDialog extends CustomDialog implements View.OnClickListener {
	final Army holy;

	public OpenHolyDialog(Army holy) {
		super("开启恶魔之门", 0);
		this.holy = holy;
		ViewUtil.setRichText(contentView, R.id.desc, "开启后恶魔大军将攻打" + holy.getDisplayName()
				+ "，确定开启恶魔之门吗？");
		setButton(0, "开启", this);
		setButton(1, "取消", closeListener);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		new OpenTask().start2();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.scroll_text, dialogView);
	}

	private final class OpenTask extends Invoker {
		@Override
		protected final void run() throws GameException {
			GameServerClient.getInstance().openHoly(holy.getArmyId());
			GameSession.fiefManager.syncFromServer();
		}

		@Override
		protected final void onSuccess() {
			engine.showToast("恶魔之门已开启");
			engine.refresh();
		}

		@Override
		protected final String getFailMessage() {
			return "开启恶魔之门失败";
		}

		@Override
		protected final String getLoadingMessage() {
			return "请稍候";
		}
	}
}
