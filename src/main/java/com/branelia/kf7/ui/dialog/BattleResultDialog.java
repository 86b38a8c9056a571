package com.branelia.kf7.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.invoker.WarInvoker;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.model.WarRecord;
import com.branelia.kf7.util.ViewUtil;

/**
 * The siege after the player's attack or sally (WarInfoPage): its state and both sides' troops;
 * "观看战斗" fights the siege's battle at its position and shows it on the combat screen
 * (WarInvoker, by the siege's battle type, from the attack side on the sally side).
 */
public final class BattleResultDialog extends CustomDialog {

	public BattleResultDialog(final long position, SiegeState siege) {
		super(siege.getCityTitle(), 0);
		ViewUtil.setRichText(contentView, R.id.desc, siege.getStatusHtml() + "<br>进攻方: "
				+ siege.getAttackCount() + "名士兵<br>防守方: " + siege.getSallyCount() + "名士兵");
		final WarRecord war = siege.getCityState();
		setButton(0, "观看战斗", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new WarInvoker(war.getType(), war.getDefendValue(), war.getAttackValue(), position,
						GameContext.getServerTime(), null).start2();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
