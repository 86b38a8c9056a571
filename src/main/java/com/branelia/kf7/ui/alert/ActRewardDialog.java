package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.invoker.FinishQuestInvoker;
import com.branelia.kf7.model.ActType;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.util.ViewUtil;

/**
 * The reward page of an activity (type 1, ActTypeClickListener), a web page as the notices are:
 * the activity's content from its data, then its reward quest and whether it is done; a done one
 * is claimed here. It loads from the data, from no outside host; the page shows once loaded
 * (AlertWebChromeClient).
 */
public final class ActRewardDialog extends CustomDialog {

	public ActRewardDialog(final QuestProgress progress, ActType act) {
		super(act.getName(), 0);
		WebView web = ViewUtil.createWebView(engine.getContext());
		web.setWebViewClient(new AlertWebViewClient(this));
		web.setWebChromeClient(new AlertWebChromeClient(this));
		((ViewGroup) contentView.findViewById(R.id.scroll)).addView(web);
		String quest = progress.getQuest() == null ? "" : progress.getQuest().getName();
		web.loadDataWithBaseURL(null, act.getContent() + "<p>" + quest + ": "
				+ (progress.isCompleted() ? "已完成" : "未完成") + "</p>", "text/html", "utf-8", null);
		if (progress.isCompleted()) {
			// a done reward quest is claimed here, as from its detail (FinishQuestInvoker)
			setButton(0, "领取", new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					new FinishQuestInvoker(progress).start2();
				}
			});
			setButton(1, "关闭", closeListener);
		} else {
			setCloseButton("关闭", closeListener);
		}
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_act_reward);
	}
}
