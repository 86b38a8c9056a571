/*
 * Lists the battles of one campaign chapter for a chosen difficulty mode and expands the selected
 * row into a detail panel with revival rate, best-score stars, an enemy-review button, three
 * reward groups and a VIP line. Selection lives on the CampaignEntry objects in items, so the
 * click handlers change those flags and then call notifyDataSetChanged to rebind. The listener
 * classes keep a reference to this adapter and read its mode and campaign when clicked.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.GameConfig;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.CampaignEntry;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.heroui.CampaignRewardItem;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.ui.hero.CampaignPanel;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class CampaignAdapter extends ItemListAdapter implements View.OnClickListener {
	/**
	 * Static, so shared by every instance; selectNextCampaign clears it once a selected entry
	 * exists to act on.
	 */
	public static boolean selectNext = false;
	StageProgress campaign;
	CampaignMode mode;
	/**
	 * One listener of each kind serves every row; the clicked view's tag tells it which entry or
	 * battle is meant.
	 */
	private View.OnClickListener fightListener = new FightClickListener(this);
	private View.OnClickListener reviewListener = new ReviewEnemyClickListener(
			this);
	private View.OnClickListener vipListener = new VipClickListener(this);
	private CampaignPanel panel;

	public CampaignAdapter(CampaignMode mode, StageProgress campaign,
			CampaignPanel panel) {
		this.mode = mode;
		this.campaign = campaign;
		this.panel = panel;
	}

	/**
	 * Called from bindView only while the row is selected, so unselected rows skip this work.
	 */
	private void fillDetail(ViewGroup group, Battle battle) {
		ViewUtil.setRichText(group, R.id.desc, battle.getDescription());
		// A positive revival bonus for this mode switches the shown rate to the bonus rate.
		if (battle.getRevivalBonus(this.mode.number) > 0) {
			ViewUtil.setText(group, R.id.revival,
					(Object) (battle.getBonusRevivalRate(this.mode.number) + "%"));
		} else {
			ViewUtil.setText(group, R.id.revival,
					(Object) (battle.getRevivalRate(this.mode.number) + "%"));
		}
		if (battle.hasBestScore()) {
			ViewUtil.showChild(group, R.id.bestScoreFrame);
			int n = battle.getBestScore(this.mode.getNumber());
			ViewGroup group2 = (ViewGroup) group.findViewById(R.id.bestScore);
			// With n best-score stars, children below index n stay plain and the rest are grayed;
			// with 3 children and n = 2, only the third is grayed.
			for (int num = 0; num < group2.getChildCount(); num++) {
				View view = group2.getChildAt(num);
				ViewUtil.show(view);
				if (num < n)
					ViewUtil.setImage(view, Integer.valueOf(R.drawable.campaign_best_score));
				else {
					ViewUtil.setImage(view, Integer.valueOf(R.drawable.campaign_best_score));
					BitmapUtil.applyGrayFilter(view);
				}
			}
		} else
			ViewUtil.hideChild(group, R.id.bestScoreFrame);
		// A new button replaces the previous one on each bind; its tag carries the battle for
		// ReviewEnemyClickListener.
		SunkenButton button2 = new SunkenButton("查看敌情",
				this.reviewListener);
		button2.setTag(battle);
		ViewUtil.setChild((ViewGroup) group.findViewById(R.id.reviewEnemy), button2.getView());
		fillSpoils(group, battle, 1, R.id.passSpoil);
		fillSpoils(group, battle, 2, R.id.scoreSpoil);
		fillSpoils(group, battle, 3, R.id.extraSpoil);
		if (this.campaign.isSecondType())
			ViewUtil.hideChild(group, R.id.vipFrame);
		else {
			String str2;
			ParsedItem item = GameSession.getCityInfo();
			// An id of 0 selects the no-VIP message; otherwise the id is printed, with an
			// experience bonus added while the player's level is below getCooldown() and an
			// upgrade hint while hasEnoughResources() is false.
			if (item.getId() == 0)
				str2 = "未开通VIP,开通后获得更多副本经验";
			else {
				StringBuilder builder = new StringBuilder("您当前为VIP").append(
						item.getId());
				if (GameSession.player.getLevel() < item.getCooldown()) {
					builder.append(",副本经验增加").append(item.getPrice())
					.append("%");
				}
				if (!GameSession.hasEnoughResources()) {
					builder.append(",升级VIP后获得更多经验和次数");
				}
				str2 = builder.toString();
			}
			ViewUtil.setText(group, R.id.vipDesc, str2);
			// The button shows only when hasEnoughResources() is false; otherwise the container is
			// emptied so a reused row drops an old button.
			if (!GameSession.hasEnoughResources()) {
				SunkenButton button = new SunkenButton("马上开通",
						this.vipListener);
				ViewUtil.setChild((ViewGroup) group.findViewById(R.id.vip), button.getView());
			} else
				((ViewGroup) group.findViewById(R.id.vip)).removeAllViews();
		}
	}

	/**
	 * Puts the rewards of kind num into the group with id num2, alternating lines: with 5 rewards,
	 * indices 0, 2 and 4 go to line1 and 1 and 3 to line2. Both lines are cleared first so a
	 * reused row keeps no old rewards, and a null or empty list leaves them empty.
	 */
	private void fillSpoils(ViewGroup group, Battle battle, int num, int num2) {
		List list = battle.getReward(this.mode.getNumber(), num).build();
		ViewGroup group2 = (ViewGroup) group.findViewById(num2);
		ViewGroup group3 = (ViewGroup) group2.findViewById(R.id.line1);
		ViewUtil.clear(group3);
		ViewGroup group4 = (ViewGroup) group2.findViewById(R.id.line2);
		ViewUtil.clear(group4);
		boolean flag = (list == null) || (list.size() == 0);
		if (!flag)
			for (int i = 0; i < list.size(); i++) {
				ItemDisplay display = (ItemDisplay) list.get(i);
				if (i % 2 == 0)
					group3.addView(new CampaignRewardItem(display).getItemView());
				else
					group4.addView(new CampaignRewardItem(display).getItemView());
			}
	}

	private void clearSelection() {
		for (CampaignEntry item : (List<CampaignEntry>) this.items)
			item.setSelected(false);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.campaign_item;
	}

	@Override
	public final void bindView(View view, Object obj, int num) {
		String str;
		// The entry comes from the holder, which getView fills before calling here, not from obj.
		CampaignItemHolder holder = (CampaignItemHolder) view.getTag();
		CampaignEntry item = holder.item;
		Battle battle = item.getBattle();
		new AutoScaledIconTask(battle.getIcon(), holder.icon,
				GameConfig.iconWidth, GameConfig.iconHeight);
		// Unlocking clears the gray filter, which a reused row that was locked needs.
		boolean flag = battle.isLocked(this.mode.number, this.campaign);
		if (flag) {
			ViewUtil.show(holder.lockFrame);
			BitmapUtil.applyGrayFilter(holder.fightButton);
		} else {
			ViewUtil.hide(holder.lockFrame);
			BitmapUtil.clearFilter(holder.fightButton);
		}
		// -1 means no mode matched: the background is left as it was and the name stays empty.
		int num2 = -1;
		String str2 = "";
		if (this.mode == CampaignMode.CAMPAIGN_MODE_EASY) {
			num2 = R.drawable.common_item_bg;
			str2 = battle.getName();
		} else if (this.mode == CampaignMode.CAMPAIGN_MODE_NORMAL) {
			num2 = R.drawable.normal_campaign_bg;
			str2 = battle.getName();
		} else if (this.mode == CampaignMode.CAMPAIGN_MODE_HARD) {
			num2 = R.drawable.hard_campaign_bg;
			str2 = battle.getName();
			str = GameContext.getInstance().getColorString(R.color.k7_color9);
			str2 = "<font color='" + str + "'>" + str2 + "</font>";
		}
		if (-1 != num2)
			holder.background.setBackgroundResource(num2);
		ViewUtil.setRichText(holder.nameView, str2);
		// Remaining attempts are capacity plus numArray[1] minus numArray[0]: with numArray {2, 5}
		// and capacity 1 the row shows 4. The count is hidden for normal chapters and when
		// numArray[1] is 0.
		int[] numArray = battle.getTimes(this.mode.number);
		if (this.campaign.isNormalChapter() || numArray[1] == 0)
			ViewUtil.hide(holder.leftFrame);
		else {
			ViewUtil.show(holder.leftFrame);
			int num3 = numArray[1];
			int num4 = GameSession.getCapacity(this.campaign) + num3;
			int num5 = R.color.k7_color1;
			if (this.mode == CampaignMode.CAMPAIGN_MODE_HARD)
				num5 = R.color.k7_color13;
			ViewGroup group = holder.leftFrame;
			String str3 = "剩余次数:" + (num4 - numArray[0]);
			String str4 = GameContext.getInstance().getColorString(num5);
			ViewUtil.setRichText(group, R.id.leftTimes,
					"<font color='" + str4 + "'>" + str3 + "</font>");
		}
		// Unselected rows with numArray[0] at or below 0 show the fight button only when
		// getFightErrors() returns nothing; other rows show it.
		if (!item.isSelected() && numArray[0] <= 0) {
			boolean flag2;
			List list = battle.getFightErrors(this.mode.number);
			if (list == null || list.size() == 0) {
				flag2 = true;
			}
			else {
				flag2 = false;
			}
			if (flag2)
				ViewUtil.show(holder.fightButton);
			else
				ViewUtil.hide(holder.fightButton);
		} else
			ViewUtil.show(holder.fightButton);
		if (item.isSelected()) {
			ViewUtil.show(holder.detailFrame);
			fillDetail(holder.detailFrame, battle);
		} else
			ViewUtil.hide(holder.detailFrame);
		// Tags are set on every bind so the shared listeners see the entry now shown in this
		// reused row.
		holder.fightButton.setTag(item);
		holder.fightButton.setOnClickListener(this.fightListener);
		holder.background.setOnClickListener(this);
		holder.background.setTag(item);
	}

	/**
	 * Only stores the mode; rows show it once they are rebound, for example through refresh().
	 */
	public final void setMode(CampaignMode mode) {
		this.mode = mode;
	}

	public final void resetScroll() {
		clearSelection();
		this.panel.getListView().scrollTo(0, 0);
	}

	public final void refresh() {
		clearSelection();
		notifyDataSetChanged();
	}

	// Keeps the selected campaign, or moves to the next one when selectNext is set, and scrolls to it
	public final void selectNextCampaign() {
		List<CampaignEntry> items = this.items;
		int index = -1;
		int blockId = -1;
		// Records the last selected index while unselecting all; with none selected the method
		// ends and selectNext stays set.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected()) {
				index = i;
			}
			items.get(i).setSelected(false);
		}
		if (-1 != index) {
			// With 5 entries at index 2, selectNext moves to index 3; at index 4 there is no next,
			// so the selection stays.
			if (selectNext && index + 1 < items.size()) {
				items.get(index + 1).setSelected(true);
				blockId = items.get(index + 1).getBattle().getId();
			} else {
				items.get(index).setSelected(true);
				blockId = items.get(index).getBattle().getId();
			}
			selectNext = false;
			notifyDataSetChanged();
			// Only rows attached to the list view are searched, matched by battle id; if that row
			// is off screen nothing is focused.
			for (int j = 0; j < this.panel.getListView().getChildCount(); j++) {
				View localView = this.panel.getListView().getChildAt(j);
				if ((localView.getTag() != null)
						&& ((localView.getTag() instanceof CampaignItemHolder))
						&& (((CampaignItemHolder) localView.getTag()).item
								.getBattle().getId() == blockId)) {
					this.panel.focusItem(this.panel.getListView().getChildAt(j));
					break;
				}
			}
			return;
		}
		return;
	}

	@Override
	public final View getView(int i, View view, ViewGroup group) {
		if (view == null) {
			view = GameContext.getInstance().inflate(R.layout.campaign_item);
			CampaignItemHolder holder = new CampaignItemHolder(this);
			holder.background = view.findViewById(R.id.bg);
			holder.icon = view.findViewById(R.id.icon);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.fightButton = (Button) view.findViewById(R.id.fight);
			holder.reasonView = (TextView) view.findViewById(R.id.reason);
			holder.detailFrame = (ViewGroup) view.findViewById(R.id.detail);
			holder.leftFrame = (ViewGroup) view.findViewById(R.id.leftFrame);
			holder.lockFrame = (ViewGroup) view.findViewById(R.id.lockFrame);
			view.setTag(holder);
		}
		CampaignItemHolder holder = (CampaignItemHolder) view.getTag();
		// holder.item must be set before bindView, which reads the entry from the holder.
		holder.item = (CampaignEntry) getItem(i);
		bindView(view, holder.item, i);
		return view;
	}

	@Override
	public final void onClick(View view) {
		// Only ViewGroup views are handled; the tag set in bindView gives the tapped entry.
		if (view instanceof ViewGroup) {
			Battle battle = ((CampaignEntry) view.getTag()).getBattle();
			for(CampaignEntry item : (List<CampaignEntry>) this.items) {
				// Tapping an unselected row selects it and focuses its parent; tapping the
				// selected row unselects it, and every other entry is unselected either way.
				if(item.getBattle().getId() == battle.getId() && !item.isSelected()) {
					item.setSelected(true);
					this.panel.focusItem((View) view.getParent());
				}else {
					item.setSelected(false);
				}
			}
			notifyDataSetChanged();
			this.panel.updateUi();
		}
	}
}
