package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BuildingTemplate;
import com.branelia.kf7.model.MineType;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;

/**
 * One kind of high-level mine from the resource point list: the resource points of that kind,
 * each with what it yields. Its button leads back to the list (ReturnClickListener).
 */
public final class ReturnDialog extends CustomDialog {

	public ReturnDialog(MineType mine) {
		super(mine.getName(), 1);
		StringBuilder text = new StringBuilder();
		for (Iterator it = mine.getItems().iterator(); it.hasNext();) {
			BuildingTemplate point = (BuildingTemplate) it.next();
			text.append(point.getName()).append(": ").append(point.getDescription()).append("<br>");
		}
		ViewUtil.setRichText(contentView, R.id.msg, text.length() == 0 ? "暂无此类资源点" : text.toString());
		setButton(0, "返回", new ReturnClickListener(this));
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_search_text, dialogView);
	}
}
