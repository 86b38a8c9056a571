package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * The fief screen's search: what to look for on the world map, the famous cities by region
 * (CitySearchDialog), the garrison cities by province (GarrisonDialog), the high-level resource
 * points (ResourcePointDialog) or the fiefs of a player by id (UserIdSearchDialog).
 */
public final class SearchPage extends CustomDialog implements View.OnClickListener {
	private final View cityButton;
	private final View garrisonButton;
	private final View resourceButton;
	private final View userIdButton;

	public SearchPage() {
		super("搜索", 1);
		setupRightTopClose();
		ViewUtil.setText(contentView, R.id.msg, "请选择要查找的地点");
		cityButton = setButton(0, "名城", this);
		garrisonButton = setButton(1, "重镇", this);
		resourceButton = setButton(2, "资源点", this);
		userIdButton = contentView.findViewById(R.id.userIdBtn);
		ViewUtil.show(userIdButton);
		userIdButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		if (v == cityButton) {
			new CitySearchDialog().show();
		} else if (v == garrisonButton) {
			new GarrisonDialog().show();
		} else if (v == resourceButton) {
			new ResourcePointDialog().show();
		} else if (v == userIdButton) {
			new UserIdSearchDialog().show();
		}
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_search_text, dialogView);
	}
}
