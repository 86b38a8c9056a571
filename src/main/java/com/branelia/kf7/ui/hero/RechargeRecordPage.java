package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.RechargeLog;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * 充值记录: the player's paid top-ups, newest first. The payment service answers every order
 * unpaid in this build, so it has none to list.
 */
public final class RechargeRecordPage extends FrameListPage {

	@Override
	protected final void initView() {
		initFrame("充值记录");
		updateEmptyState();
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return new ItemListAdapter() {
			@Override
			public int getLayoutId() {
				return R.layout.recharge_record_item;
			}

			@Override
			public void bindView(View v, Object obj, int pos) {
				RechargeLog log = (RechargeLog) obj;
				ViewUtil.setText(v, R.id.info, log.getRechargeInfo());
				ViewUtil.setText(v, R.id.detail, log.getTimeText() + " " + log.getSourceName()
						+ " " + log.getAmount() + "元");
			}
		};
	}

	@Override
	protected final String getEmptyDesc() {
		return "暂无充值记录";
	}
}
