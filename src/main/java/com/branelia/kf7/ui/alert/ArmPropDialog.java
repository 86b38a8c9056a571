/*
 * A property-description dialog with a close button. The constructor looks up the descLayout
 * container, and show() rebuilds that container's rows from emblemCache before calling the base
 * show.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ArmPropDesc;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ArmPropDialog extends CustomDialog {
	private ViewGroup descContainer;
	
	public ArmPropDialog(){
		super("属性介绍", 1);
		super.setupCloseButton();
		descContainer = (ViewGroup)contentView.findViewById(R.id.descLayout);
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_arm_prop_desc, dialogView);
	}

	/**
	 * Each call refills descContainer with one row per emblemCache entry, then shows the dialog.
	 */
	@Override
	public final void show() {
		@SuppressWarnings("unchecked")
		List<ArmPropDesc> descs = (List<ArmPropDesc>) CacheMgr.emblemCache.getAll();
		ViewGroup vg;
		// The container is reused across calls, so clearing it first stops repeated opens from
		// stacking duplicate rows.
		descContainer.removeAllViews();
		for(ArmPropDesc desc : descs){
			vg = (ViewGroup)engine.inflate(R.layout.alert_arm_prop_desc_item);
			ViewUtil.setText(vg, R.id.name, desc.getTitle());
			ViewUtil.setText(vg, R.id.desc, desc.getContent());
			ViewUtil.prepareLayout(vg);
			descContainer.addView(vg);
		}
		
		super.show();
	}

	
}
