/*
 * A dialog with accept, refuse and close buttons. show() looks up this applicant's application in
 * the session's protection state to work out how long ago it was made, then renders the
 * description through a JoinRequestEntry. Each reply button starts a JoinReplyTask with 1 for
 * accept or 0 for refuse, the applicant and the session's city id.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ApplyRecord;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.proto.DetailInfo;
import com.branelia.kf7.ui.hero.GuildApplyPage;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;

/**
 * The answer to one application to the player's guild (a row of GuildApplyPage): accepted or
 * refused (JoinReplyTask), after which the list is loaded again.
 */
public final class ApplyReplyDialog extends CustomDialog {
	final GuildApplyPage parentWindow;
	private final Hero member;
	private TextView text;

	public ApplyReplyDialog(Hero member, GuildApplyPage parentWindow) {
		super("家族申请", 0);
		this.member = member;
		this.parentWindow = parentWindow;
		setButton(0, "接受", new ReplyClickListener(1));
		setButton(1, "拒绝", new ReplyClickListener(0));
		setButton(2, "关闭", closeListener);
	}

	Hero getMember() {
		return member;
	}

	@Override
	public void show() {
		int time = 0;
		// Every application is scanned, so if the same id appears twice the last match wins; with
		// no match the time stays 0.
		for (Iterator it = GameSession.protectionState.getData().getInfo().getApplies().iterator(); it.hasNext();) {
			DetailInfo apply = (DetailInfo) it.next();
			if (apply.getPrimary().intValue() == member.getId().intValue()) {
				// Server time is in milliseconds and the timestamp in seconds: 5,000,000 ms
				// against a timestamp of 4,880 gives 120 seconds.
				time = (int) (GameContext.getServerTime() / 1000L - apply.getTimestamp().longValue());
			}
		}
		ViewUtil.setRichText(text, new JoinRequestEntry(new ApplyRecord(member, time),
				member.getRank().intValue()).getDescription());
		super.show();
	}

	@Override
	protected View createView() {
		View view = engine.inflate(R.layout.alert_common_custom, dialogView);
		text = (TextView) view.findViewById(R.id.desc);
		return view;
	}

	private final class ReplyClickListener implements View.OnClickListener {
		private final int accept;

		ReplyClickListener(int accept) {
			this.accept = accept;
		}

		@Override
		public void onClick(View v) {
			new JoinReplyTask(ApplyReplyDialog.this, accept, member,
					GameSession.protectionState.getCityId()).start2();
		}
	}
}
