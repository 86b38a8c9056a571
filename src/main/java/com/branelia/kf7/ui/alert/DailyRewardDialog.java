/*
 * Shows the consecutive sign-in reward calendar, with a line of VIP text above it and one row per
 * day of the player's VIP level. Each row is marked as claimed, claimable today or still ahead.
 * Clicking a claim button starts a DailyRewardFetchTask, which calls the server, closes this
 * dialog and shows the reward.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

public final class DailyRewardDialog extends CustomDialog implements View.OnClickListener {

	public DailyRewardDialog() {
		super("连续签到奖励", 2 | 1);
		dialog.setCancelable(false);
		setupRightTopClose();
		
		int days = GameSession.player.getLoginDays();
				
		// The last login time is multiplied by 1000, so it is stored in seconds and checked in
		// milliseconds.
		if(!TimeUtil.isContinuousDay(GameSession.player.getLastLoginTime() * 1000l)) {
			// 最后登陆时间已过昨天，本日应领取第 1 天奖励
			days = 0;
		}
		
		int level = GameSession.getCityInfo().getId();
		int allDay = CacheMgr.vipCache.getDayCount(level);
		
		if(level > 0) {
			ViewUtil.setText(contentView, R.id.vip, "您现在是VIP-" + level + ",每天能额外领取一个VIP-" + level + "礼包");
		} else {
			ViewUtil.setText(contentView, R.id.vip, "开通VIP后每天能领取更多元宝和额外奖励哦！");
		}
		
		ViewGroup allDayArea = (ViewGroup) contentView.findViewById(R.id.allDay);

		// Row states for allDay 7 and days 3: rows 0 to 2 show the claimed mark, and rows 4 to 6
		// show neither mark nor button. Row 3 shows the claim button unless isReceived(3) is true.
		for(int i=0; i < allDay; i++) {
	    	ViewGroup dayView = (ViewGroup) engine.inflate(R.layout.daily_reward_item, (ViewGroup)contentView);
	    	ViewUtil.setText(dayView, R.id.day, "#vip_" + (i+1) + "#");
	    	ViewUtil.setText(dayView, R.id.desc, CacheMgr.vipCache.getReward(level,i+1).getDesc());

			View btnName = dayView.findViewById(R.id.btnName);
			View got = dayView.findViewById(R.id.got);
			
			if(i < days) {
				ViewUtil.hide(btnName);
				ViewUtil.show(got);
				
				// When days has reached allDay, the last row shows the claim button again instead
				// of the claimed mark.
				if(days >= allDay && i == allDay - 1) {
					// 本日已完成签到,且累积签到已达最后一天
					ViewUtil.show(btnName);
					btnName.setOnClickListener(this);
					ViewUtil.hide(got);
				}
				
				dayView.setBackgroundResource(R.drawable.checkin_unsel);
			} else if(i == days) {
				if(CacheMgr.vipCache.isReceived(i)) {
					ViewUtil.hide(btnName);
					ViewUtil.show(got);
				} else {
					ViewUtil.show(btnName);
					btnName.setOnClickListener(this);
					ViewUtil.hide(got);
				}
				dayView.setBackgroundResource(R.drawable.checkin_sel);
			} else {
				ViewUtil.hide(btnName);
				ViewUtil.hide(got);
				dayView.setBackgroundResource(R.drawable.checkin_sel);
			}
			allDayArea.addView(dayView);
		}
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_daily_reward);
	}

	@Override
	public void onClick(View v) {
		new DailyRewardFetchTask(this).start2();
	}

}
