/*
 * Checks the page's army power against the cached minimum soldier count before opening the gate.
 * With too few soldiers it shows an alert that names the minimum in a highlight colour; otherwise
 * it opens an OpenHolyDialog for the army. When holyInfo is null the check is skipped and the
 * dialog opens.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.alert.OpenHolyDialog;
import com.branelia.kf7.util.NumberFormatter;

final class HolyGateClickListener implements View.OnClickListener {

	final HolyDetailPage page;

	HolyGateClickListener(HolyDetailPage holyDetailPage) {
		this.page = holyDetailPage;
	}

	@Override
	public final void onClick(View v) {
		if (page.holyInfo != null
				&& page.holy.getPower() < page.holyInfo
						.getMinSoldiers()) {

			GameActivity activity = page.engine;
			String title = "开启恶魔之门失败";
			String count = "" + NumberFormatter.format(page.holyInfo
					.getMinSoldiers());
			count = "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color5)+"'>"+count+"</font>";
			String content = "你的士兵太少了，开启恶魔之门至少需要" + count + "名士兵";
			activity.alert(title, content, "", null, true);

		} else {
			OpenHolyDialog dlg = new OpenHolyDialog(
					page.holy);
			dlg.show();
		}
	}
}
