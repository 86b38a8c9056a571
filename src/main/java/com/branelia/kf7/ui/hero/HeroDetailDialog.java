package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.alert.RecruitDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * The training page of one kind of troop, opened from a row of the recruitment hall (RecruitPage)
 * and by the guide (Step1103): its picture, how many the city holds and its description, with the
 * training button (moneyTrainingBtn), which opens the training dialog (RecruitDialog). setItem must run before the page opens, because initView
 * reads the record.
 */
public final class HeroDetailDialog extends FramePage {

	private ItemRecord item;

	public final void setItem(ItemRecord item) {
		this.item = item;
		open();
	}

	@Override
	protected final void initView() {
		initFrame(item.getNameText());
		setContentLayout(R.layout.troop_training);
		new AutoScaledIconTask(item.getDescText(), rootView.findViewById(R.id.icon),
				80 * GameContext.scale, 80 * GameContext.scale);
		ViewUtil.setText(rootView, R.id.desc, item.getExtraText());
		rootView.findViewById(R.id.moneyTrainingBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new RecruitDialog(item).show();
			}
		});
	}

	/** The count the city holds, anew each second, so that a training shows. */
	@Override
	protected int getRefreshDelay() {
		return 1000;
	}

	@Override
	public void show() {
		super.show();
		ViewUtil.setText(rootView, R.id.count, "拥有 " + GameSession.territoryData.getAmount(item.getItemId()));
	}
}
