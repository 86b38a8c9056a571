package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.invoker.RecruitInvoker;
import com.branelia.kf7.model.Mission;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * The Tavern's recruit row: the ways of recruiting (hero_refresh.csv) with their price; a tap on
 * a row recruits that way (RecruitInvoker), and its result opens (RecruitDialog). The guide's tap
 * (Step1108, which tags the row) makes the guide's single recruit, whose result the guide goes on
 * from (Step1111).
 */
public final class HeroRecruitPage extends FrameListPage {

	/**
	 * The Tavern opens the page with show(): the first time it is opened.
	 */
	@Override
	public final void show() {
		if (!isActive()) {
			open();
			return;
		}
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("招募将领");
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		ItemListAdapter options = new ItemListAdapter() {
			@Override
			public int getLayoutId() {
				return R.layout.common_item;
			}

			@Override
			public void bindView(View view, Object item, int position) {
				final Mission option = (Mission) item;
				ViewUtil.setText(view, R.id.name, option.getName());
				ViewUtil.setRichText(view, R.id.value, "#rmb#" + option.getHp());
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View row) {
						boolean guided = row.getTag() != null;
						row.setTag(null);
						(guided ? new RecruitInvoker(true)
								: new RecruitInvoker(option.getId(), option.getLevel())).start2();
					}
				});
			}
		};
		options.addItems(CacheMgr.mapCache.getAll());
		return options;
	}
}
