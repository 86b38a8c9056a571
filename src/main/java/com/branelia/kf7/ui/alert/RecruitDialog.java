package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.EditText;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.IntBox;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.StatRange;

/**
 * Trains soldiers of one kind for the player (the training page's button): how many, what they
 * cost in ingots at the kind's price each, "训练" (RecruitButtonListener) and "取消".
 */
public final class RecruitDialog extends CustomDialog {
	/** The player who trains. */
	final Hero role;
	/** The kind of soldier. */
	final ItemRecord hero;
	EditText input;

	public RecruitDialog(ItemRecord hero) {
		super("训练" + hero.getNameText(), 0);
		this.role = GameSession.player.toItemBean();
		this.hero = hero;
		input = (EditText) contentView.findViewById(R.id.num);
		input.setText("1");
		input.setHint("单价 " + getCost(this, 1) + " 元宝");
		setButton(0, "训练", new RecruitButtonListener(this));
		setButton(1, "取消", new CloseClickListener(this));
	}

	/**
	 * What training that many costs in ingots: the kind's price (单价) that the recruitment
	 * hall's list shows, the row of manor_draft_resource.csv of the first building that trains it.
	 */
	static int getCost(RecruitDialog dialog, int count) {
		int kind = dialog.hero.getItemId();
		StatRange building = (StatRange) CacheMgr.dropCache.getGroup(kind).get(0);
		IntBox price = (IntBox) CacheMgr.dungeonCache.listByKey(kind, building.getMinValue()).get(0);
		return count * (int) (price.getDepth() / GameConfig.priceScale);
	}

	/**
	 * The count typed in; anything but a positive number counts as 1.
	 */
	static int getRecruitCount(RecruitDialog dialog) {
		try {
			int count = Integer.parseInt(dialog.input.getText().toString().trim());
			return count > 0 ? count : 1;
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	@Override
	public void show() {
		super.show();
		input.postDelayed(new ShowRecruitKeyboardRunnable(this), 200L);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_edit_num);
	}
}
