package com.branelia.kf7.ui.alert;

import com.branelia.kf7.invoker.FinishQuestInvoker;
import com.branelia.kf7.model.QuestProgress;

/**
 * Claims the first-recharge gift once its quest is completed; the gift dialog then closes.
 */
final class FirstRechargeLoadTask extends FinishQuestInvoker {
	final FirstRechargeDialog owner;

	FirstRechargeLoadTask(FirstRechargeDialog owner, QuestProgress quest) {
		super(quest);
		this.owner = owner;
	}

	@Override
	protected final void onSuccess() {
		owner.dismiss();
		super.onSuccess();
	}
}
