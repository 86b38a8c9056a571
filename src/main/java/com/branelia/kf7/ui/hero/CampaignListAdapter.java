/*
 * Binds each StageProgress row of the campaign list. getView inflates a row once and caches its
 * child views in a CampaignViewHolder tag. bindView fills the icon, texts, reward or countdown
 * line, difficulty badges and clear button from that item. It stores the item on the holder, so
 * onClick can read it back from the tapped row and open its screen. Because rows are recycled,
 * every branch sets or hides each optional view itself.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Record;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.GameConfig;

import java.util.ArrayList;

final class CampaignListAdapter extends ItemListAdapter implements
		android.view.View.OnClickListener {
	final CampaignListPage campaignPage;

	CampaignListAdapter(CampaignListPage campaignlistpage) {
		super();
		campaignPage = campaignlistpage;
	}

	/**
	 * Each mode the stage offers shows one badge in the frame; modes it lacks hide theirs. The
	 * badge uses the selected drawable plus the pass mark when that mode is available, and the
	 * plain drawable otherwise.
	 */
	private static void bindDifficultyButtons(View view, StageProgress stageprogress) {
		ArrayList aList = stageprogress.getModes();
		View subView = null;
		// EASY drives the view R.id.normal with act_normal drawables.
		if (aList.contains(CampaignMode.CAMPAIGN_MODE_EASY)) {
			subView = view.findViewById(R.id.normal);
			ViewUtil.show(subView);
			if (stageprogress.isEasyAvailable()) {
				ViewUtil.setChildImage(subView, R.id.diff,
						Integer.valueOf(R.drawable.act_normal_sel));
				ViewUtil.showChild(subView, R.id.pass);
			} else {
				ViewUtil.setChildImage(subView, R.id.diff,
						Integer.valueOf(R.drawable.act_normal));
				ViewUtil.hideChild(subView, R.id.pass);
			}
		} else
			ViewUtil.hideChild(view, R.id.normal);
		// NORMAL drives the view R.id.hell but uses the act_nightmare drawables.
		if (aList.contains(CampaignMode.CAMPAIGN_MODE_NORMAL)) {
			subView = view.findViewById(R.id.hell);
			ViewUtil.show(subView);
			if (stageprogress.isNormalAvailable()) {
				ViewUtil.setChildImage(subView, R.id.diff,
						Integer.valueOf(R.drawable.act_nightmare_sel));
				ViewUtil.showChild(subView, R.id.pass);
			} else {
				ViewUtil.setChildImage(subView, R.id.diff,
						Integer.valueOf(R.drawable.act_nightmare));
				ViewUtil.hideChild(subView, R.id.pass);
			}
		} else
			ViewUtil.hideChild(view, R.id.hell);
		// HARD drives the view R.id.nightmare but uses the act_hell drawables.
		if (aList.contains(CampaignMode.CAMPAIGN_MODE_HARD)) {
			subView = view.findViewById(R.id.nightmare);
			ViewUtil.show(subView);
			if (stageprogress.isHardAvailable()) {
				ViewUtil.setChildImage(subView, R.id.diff,
						Integer.valueOf(R.drawable.act_hell_sel));
				ViewUtil.showChild(subView, R.id.pass);
			} else {
				ViewUtil.setChildImage(subView, R.id.diff,
						Integer.valueOf(R.drawable.act_hell));
				ViewUtil.hideChild(subView, R.id.pass);
			}
		} else
			ViewUtil.hideChild(view, R.id.nightmare);
	}

	public final int getLayoutId() {
		return R.layout.act_item;
	}

	public final void bindView(View view, Object obj, int position) {
		boolean bool;

		// The obj argument is not used; the item is fetched again by position.
		StageProgress stageProgress = (StageProgress) getItem(position);
		Record chapterConfig = stageProgress.getChapterConfig();
		CampaignViewHolder campaignItemHolder = (CampaignViewHolder) view.getTag();
		new AutoScaledIconTask(chapterConfig.getDesc(),campaignItemHolder.icon, GameConfig.iconWidth,GameConfig.iconHeight);
		ViewUtil.setText(campaignItemHolder.name, chapterConfig.getTitle());
		ViewUtil.setText(campaignItemHolder.complete, stageProgress.getTotalText());
		// Rows are recycled, so the frame and description are reset before the reward line and the
		// branches below set them for this item.
		ViewUtil.show(campaignItemHolder.diffFrame);
		ViewUtil.hide(campaignItemHolder.desc);
		// A null, empty or whitespace-only reward text leaves the description hidden by the reset
		// above.
		String rewardText = stageProgress.buildRewardTable(false).getRewardText();
		if (rewardText == null || rewardText.trim().length() == 0)
			bool = true;
		else
			bool = false;
		if (!bool) {
			// The empty group matches nothing, so the pattern removes every literal "<br/>". For
			// example, "gold x10<br/>gem x2" becomes "gold x10gem x2".
			rewardText = rewardText.replaceAll("()<br/>", "");
			StringBuilder stringBuilder = new StringBuilder();
			// The line reads: prefix, rewards, then the claim text in parentheses.
			stringBuilder.append("通关奖励:");
			stringBuilder.append(rewardText);
			stringBuilder.append("(");
			stringBuilder.append(stageProgress.getClaimText());
			stringBuilder.append(")");
			String cTxt = stringBuilder.toString();
			if (cTxt == null || cTxt.trim().length() == 0)
				bool = true;
			else
				bool = false;
			if (bool) {
				ViewUtil.hide(campaignItemHolder.desc);
			} else {
				ViewUtil.show(campaignItemHolder.desc);
				ViewUtil.setText(campaignItemHolder.desc,stringBuilder.toString());
			}
		}
		// The three layouts are exclusive: a single-mode stage hides the frame, a normal chapter
		// replaces the description with a status, and other stages show the difficulty badges.
		if (stageProgress.isSingleMode()) {
			ViewUtil.hide(campaignItemHolder.diffFrame);
		} else if (stageProgress.isNormalChapter()) {
			String status = "";
			// The checks run in order: expired first, then the open countdown, then the close
			// countdown. A chapter matching none of them shows an empty string, and that empty
			// text still overwrites the reward line.
			if (stageProgress.isTimeLocked())
				status = "已过期";
			else if (stageProgress.isOpen())
				status = stageProgress.getOpenCountdown();
			else if (stageProgress.isRunning())
				status = stageProgress.getCloseCountdown();
			ViewUtil.show(campaignItemHolder.desc);
			ViewUtil.setText(campaignItemHolder.desc, status);
			ViewUtil.hide(campaignItemHolder.diffFrame);
		} else {
			CampaignMode mode = CampaignMode.CAMPAIGN_MODE_EASY;

			bindDifficultyButtons(campaignItemHolder.diffFrame, stageProgress);
			mode = CampaignMode.CAMPAIGN_MODE_NORMAL;
			bindDifficultyButtons(campaignItemHolder.diffFrame, stageProgress);
			mode = CampaignMode.CAMPAIGN_MODE_HARD;
			bindDifficultyButtons(campaignItemHolder.diffFrame, stageProgress);
		}
		// The clear button appears only when some mode is unlocked and the stage is of the first
		// type. It is then gated by a level read from levelCache. For example, with a required
		// level of 30, a player at 25 gets a grayed button whose listener receives 30, while a
		// player at 30 gets the detail listener.
		if (stageProgress.hasAnyModeUnlocked() && stageProgress.isFirstType()) {
			ViewUtil.show(campaignItemHolder.clear);
			int requiredLevel = CacheMgr.levelCache.getValue(1505, 1);
			if (GameSession.player.getLevelConfig().getLevel() >= requiredLevel)
				campaignItemHolder.clear
						.setOnClickListener(new ItemDetailClickListener(this,
								stageProgress));
			else {
				BitmapUtil.applyGrayFilter(campaignItemHolder.clear);
				campaignItemHolder.clear.setOnClickListener(new VipClickListener(
						this, requiredLevel));
			}
		} else {
			// Clearing the listener keeps a recycled, hidden button from acting on the item bound
			// earlier.
			ViewUtil.hide(campaignItemHolder.clear);
			campaignItemHolder.clear.setOnClickListener(null);
		}
		campaignItemHolder.item = stageProgress;
		view.setOnClickListener(this);
	}

	/**
	 * Only a freshly inflated row gets a new holder. A recycled view keeps the tag set here, and
	 * bindView casts it back.
	 */
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = GameContext.getInstance().inflate(R.layout.act_item);
			CampaignViewHolder prizeItemHolder = new CampaignViewHolder(this);
			prizeItemHolder.icon = (ImageView) view.findViewById(R.id.icon);
			prizeItemHolder.name = (TextView) view.findViewById(R.id.name);
			prizeItemHolder.desc = (TextView) view.findViewById(R.id.desc);
			prizeItemHolder.diffFrame = (ViewGroup) view
					.findViewById(R.id.diffFrame);
			prizeItemHolder.complete = (TextView) view
					.findViewById(R.id.complete);
			prizeItemHolder.completeImg = (ImageView) view
					.findViewById(R.id.completeImg);
			prizeItemHolder.clear = view.findViewById(R.id.clear);
			view.setTag(prizeItemHolder);
		}
		bindView(view, getItem(position), position);
		return view;
	}

	public final void onClick(View view) {
		// Only a ViewGroup is treated as a row whose tag is a CampaignViewHolder; any other
		// clicked view is ignored.
		if (view instanceof ViewGroup) {
			StageProgress stageProgress = ((CampaignViewHolder) view.getTag()).item;
			campaignPage.engine.openScreen(stageProgress);
		}
	}
}
