package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.invoker.RecruitInvoker;
import com.branelia.kf7.model.Choice;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.guide.Step1111;
import com.branelia.kf7.ui.list.RefreshResultAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What a recruit brought (RecruitInvoker): one row per hero or stack, the way to recruit again the
 * same way and the way back. The result of the guide's recruit (fromPanel) goes on with the
 * guide's next step (Step1111).
 */
public final class RecruitDialog extends FrameListPage {
	private int heroId;
	private int recruitType;
	private int recruitCount;
	private boolean fromPanel;

	/**
	 * Shows another recruit's result in the open page.
	 */
	public final void setup(int heroId, List rewards, int recruitType, int recruitCount) {
		setup(heroId, rewards, recruitType, recruitCount, false);
	}

	/**
	 * The rewards are Officers (and item stacks); heroId is the hero kind the reward names, whose
	 * row is brought into view.
	 */
	public final void setup(int heroId, List rewards, int recruitType, int recruitCount, boolean fromPanel) {
		this.heroId = heroId;
		this.recruitType = recruitType;
		this.recruitCount = recruitCount;
		this.fromPanel = fromPanel;
		ensureInitialized();
		List choices = new ArrayList();
		for (Iterator it = rewards.iterator(); it.hasNext();) {
			Object reward = it.next();
			choices.add(reward instanceof Officer ? new Choice((Officer) reward) : new Choice((ItemStack) reward));
		}
		adapter.setItems(choices);
		adapter.notifyDataSetChanged();
		for (int i = 0; i < choices.size(); i++) {
			Choice choice = (Choice) choices.get(i);
			if (choice.hasOfficer() && choice.getOfficer().getTemplate().getId() == heroId) {
				listView.setSelection(i);
			}
		}
		show();
		if (fromPanel) {
			new Step1111().run();
		}
	}

	@Override
	protected final void initView() {
		initFrame("招募结果");
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		return new RefreshResultAdapter();
	}

	@Override
	protected final View createFooterView() {
		View footer = engine.inflate(R.layout.hero_refresh_result_bottom);
		footer.findViewById(R.id.againBt).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new RecruitInvoker(recruitType, recruitCount).start2();
			}
		});
		footer.findViewById(R.id.backBt).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				engine.goBack();
			}
		});
		return footer;
	}
}
