package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.GridView;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.ShopData;
import com.branelia.kf7.ui.list.ShopGridAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * The shop: the goods of one category in a grid of 4 columns; the button below goes to the next
 * category. A tap on a good opens its purchase (ShopGridAdapter).
 */
public final class ShopPage extends FramePage implements View.OnClickListener {
	private static ShopData shopData;
	private final ShopGridAdapter adapter = new ShopGridAdapter();
	private int category = 0;

	/**
	 * The shop table, read from its file on first use.
	 */
	static synchronized ShopData getShopData() throws GameException {
		if (shopData == null) {
			ShopData data = new ShopData();
			data.load();
			shopData = data;
		}
		return shopData;
	}

	@Override
	protected void initView() {
		super.initFrame("商城");
		setContentLayout(R.layout.shop_page);
		((GridView) findView(R.id.gridView)).setAdapter(adapter);
		setBelowButton("下一类", this);
	}

	@Override
	public void show() {
		super.show();
		showCategory(category);
	}

	/**
	 * Shows the goods of category 0 (道具), 1 (残章) or 2 (将魂).
	 */
	void showCategory(int category) {
		this.category = category;
		List goods;
		try {
			ShopData data = getShopData();
			goods = category == 0 ? data.listType2() : category == 1 ? data.listType3()
					: data.listType4();
		} catch (GameException e) {
			engine.alert("商城数据读取失败");
			return;
		}
		adapter.setItems(goods);
		adapter.onDataChanged();
		adapter.notifyDataSetChanged();
		ViewUtil.setText(rootView, R.id.title, "商城 - " + ShopData.getCategoryName(category));
	}

	@Override
	public void onClick(View v) {
		showCategory((category + 1) % 3);
	}
}
