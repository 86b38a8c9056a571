/*
 * Lists the current events, one inflated row per MissionInfo, with its title, a remaining-time or
 * date line, a description and a reward note; any of these lines that has no value is hidden. Each
 * row and its go button carry the MissionInfo as a tag. reload reads the row tag to update the
 * times. onClick reads the button tag and, after closing the dialog, chooses which screen to open
 * by the event's cost value.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branelia.pay.ChargeAmounts;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.MissionInfo;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.ui.guide.StepMgr;
import com.branelia.kf7.ui.hero.BonusScreen;
import com.branelia.kf7.ui.hero.MissionListPanel;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class EventListDialog extends CustomDialog implements View.OnClickListener {

	public EventListDialog(List events) {
		super("最新活动", 2 | 1);

		ViewGroup arena = (ViewGroup) dialogView.findViewById(R.id.eventContent);

		for (Object o : events) {
			MissionInfo info = (MissionInfo) o;
			// Events whose cost is 8 are skipped entirely while events are disabled in the game
			// context.
			if (info.getCost() == 8 && !GameContext.isEventEnabled())
				continue;
			View row = engine.inflate(R.layout.event_entry_item, arena);
			ViewUtil.setText(row, R.id.eventTitle, info.getTitle());
			if (info.isEnabled()) {
				pageHeight = 1000;
				// A positive rank is treated as a task id, and the time comes from that task's
				// remaining time; without a matching task the time lines are hidden.
				if (info.getRank()>0) {
					QuestProgress qp = GameSession.findTaskById(info.getRank());
					boolean hasTime = qp != null;
					
					String time = "";
					if (hasTime)
						time = TimeUtil.formatDuration(qp.getRemainingTime());
					
					if (null != row) {
						if (hasTime) {
							ViewUtil.setText(row, R.id.time, time);
						} else {
							ViewUtil.hideChild(row, R.id.timeTitle);
							ViewUtil.hideChild(row, R.id.time);
						}
					}
				} else {
					// Otherwise the remaining time comes from the event cache by level, where -1
					// means no time, so the time lines are hidden.
					int rtime = CacheMgr.eventCache.getRemainTime(info.getLevel());
					boolean hasTime = -1 != rtime;

					String time = TimeUtil.formatDuration(rtime);
					if (null != row) {
						if (hasTime) {
							ViewUtil.setText(row, R.id.time, time);
						} else {
							ViewUtil.hideChild(row, R.id.timeTitle);
							ViewUtil.hideChild(row, R.id.time);
						}
					}
				}
			} else {
				// For a disabled event, the icon string itself is shown as the time text when it
				// is not blank.
				boolean hasTime = info.getIcon() != null
						&& info.getIcon().trim().length() != 0;
				String time = hasTime ? info.getIcon() : "";
				if (null != row) {
					if (hasTime) {
						ViewUtil.setText(row, R.id.time, time);
					} else {
						ViewUtil.hideChild(row, R.id.timeTitle);
						ViewUtil.hideChild(row, R.id.time);
					}
				}
			}
			boolean hasDesc = info.getDesc() != null
					&& info.getDesc().trim().length() != 0;
			if (hasDesc) {
				ViewUtil.setText(row, R.id.content, info.getDesc());
			} else {
				ViewUtil.hideChild(row, R.id.contentTitle);
				ViewUtil.hideChild(row, R.id.content);
			}

			boolean hasNote = info.getNote() != null
					&& info.getNote().trim().length() != 0;
			if (hasNote) {
				ViewUtil.setText(row, R.id.reward, info.getNote());
			} else {
				ViewUtil.hideChild(row, R.id.rewardTitle);
				ViewUtil.hideChild(row, R.id.reward);
			}

			View goBtn = row.findViewById(R.id.go);
			goBtn.setTag(info);
			goBtn.setOnClickListener(this);
			row.setTag(info);

			arena.addView(row);
		}

		setupRightTopClose();
		// On large screens the scroll frame height is set to 500 scaled by GameContext.scale, so a
		// scale of 1.5 gives 750.
		if (GameContext.isLargeScreen()) {
			View scrollView = dialogView.findViewById(R.id.scrollFrame);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
			params.height = (int) (500 * GameContext.scale);
		}
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_event_entry);
	}

	/**
	 * The constructor only hides the time lines, but reload hides the whole row once an enabled
	 * event has no remaining time. Rows without a tag are skipped.
	 */
	@Override
	protected void reload() {

		ViewGroup arena = (ViewGroup) dialogView.findViewById(R.id.eventContent);
		int size = arena.getChildCount();
		for (int i = 0; i < size; i++) {
			if (arena.getChildAt(i) == null || null == arena.getChildAt(i).getTag())
				continue;
			View row = arena.getChildAt(i);
			MissionInfo info = (MissionInfo) row.getTag();
			if (info.isEnabled()) {
				if (info.getRank()>0) {
					QuestProgress qp = GameSession.findTaskById(info.getRank());
					String time = "";
					boolean hasTime = qp != null;
					if (qp != null)
						time = TimeUtil.formatDuration(qp.getRemainingTime());
					if (null != row) {
						if (hasTime) {
							ViewUtil.setText(row, R.id.time, time);
						} else {
							ViewUtil.hide(row);
						}
					}
				} else {
					int rtime = CacheMgr.eventCache.getRemainTime(info.getLevel());
					boolean hasTime = -1 != rtime;
					String time = TimeUtil.formatDuration(rtime);
					if (null != row) {
						if (hasTime) {
							ViewUtil.setText(row, R.id.time, time);
						} else {
							ViewUtil.hide(row);
						}
					}
				}
			}
			// The event with id 999 is also hidden while events are disabled.
			if (999 == info.getId())
				if (!GameContext.isEventEnabled())
					ViewUtil.hide(row);
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
		StepMgr.clearGuideWindow();
		MissionInfo info = (MissionInfo) v.getTag();
		// Costs 3, 4 and 5 open rank lists 0, 1 and 2, and 99 opens the event's extra value. An
		// unknown cost shows an alert asking the player to update the client.
		switch (info.getCost()) {
		case 1:
			engine.openScreen(GameSession.statusData.getById(5101));
			break;
		case 2:
			new RechargePage().refreshOnShow();
			break;
		case 3:
			engine.openRank(0);
			break;
		case 4:
			engine.openRank(1);
			break;
		case 5:
			engine.openRank(2);
			break;
		case 6:
			new BonusScreen().open();
			break;
		case 7:
			new MissionListPanel().refreshList();
			break;
		case 8:
			engine.sendRequest(302,GameSession.player.getCacheId(),ChargeAmounts.getAmounts().get(0).intValue(),"");
			break;
			
		case 99:
			engine.openExtra(info.getExtra());
			break;
		default:
			engine.alert("你的版本过低，不能直接进入活动相关页面，请手动进入相关的活动页面<br><br>建议更新客户端，体验更多新功能");
			break;
		}
	}
}
