/*
 * Builds the rows of the arena opponent list, one per ArenaUserInfo returned by getItem. getView
 * inflates or recycles a row, caches its child views in an ArenaUserHolder, then fills one of
 * three layouts: the player's own row, another user's row, or an empty row when the entry has no
 * user. Each filled row gets click listeners that open user info, team setup or a challenge page.
 * The users and teams lists are stored here for the challenge listener to hand on.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.ArenaUserInfo;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.Margins;
import com.branelia.kf7.model.Ownership;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.ViewBinder;

import java.util.List;

public final class ArenaUserAdapter extends ItemListAdapter {
	/**
	 * Read by ArenaUserChallengeClickListener, which passes it together with teams to
	 * ChallengePage.
	 */
	List users;
	List teams;

	public ArenaUserAdapter(List users, List teams) {
		this.users = users;
		this.teams = teams;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.arena_user_item;
	}

	@Override
	public final void bindView(View v, Object data, int pos) {
	}

	public final View getView(int pos, View view, ViewGroup parent) {
		ArenaUserHolder holder;
		// A new row is inflated and its views looked up once; a recycled row reuses the holder
		// from its tag, so every convertView must come from this method.
		if (view == null) {
			view = GameContext.getInstance().inflate(R.layout.arena_user_item);
			holder = new ArenaUserHolder();
			holder.icon = view.findViewById(R.id.layout);
			holder.iconLayout = (ViewGroup) view.findViewById(R.id.iconLayout);
			holder.heroLayout = (ViewGroup) view.findViewById(R.id.heroLayout);
			holder.descLayout = (ViewGroup) view.findViewById(R.id.descLayout);
			holder.gap = view.findViewById(R.id.gap);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.attackView = (TextView) view.findViewById(R.id.attack);
			holder.timeView = (TextView) view.findViewById(R.id.time);
			holder.exploitView = (TextView) view.findViewById(R.id.exploit);
			view.setTag(holder);
		} else
			holder = (ArenaUserHolder) view.getTag();

		ArenaUserInfo userInfo = (ArenaUserInfo) getItem(pos);

		Hero user = userInfo.getUser();
		// Reset first because the own-row branch swaps the background, and a recycled row would
		// otherwise keep that look.
		ViewUtil.setBackground(holder.icon, R.drawable.common_item_bg);
		if (user != null) {
			ViewUtil.show(holder.iconLayout);
			ViewUtil.show(holder.nameView);
			ViewUtil.show(holder.gap);
			ViewUtil.show(holder.attackView);
			ViewUtil.show(holder.exploitView);
			// Loads the user's icon into iconLayout at 81 times GameContext.scale per side, e.g.
			// 162 when scale is 2.
			new UserIconTask(user, holder.iconLayout,
					81 * GameContext.scale, 81 * GameContext.scale, (byte) 0);

			// Rank badge on the icon
			View rankLayout = holder.iconLayout;
			int rank = userInfo.getRank();
			int userId = user.getId();
			ViewUtil.showChild(rankLayout, R.id.honorRankFrame);
			ViewUtil.setBackground(rankLayout.findViewById(R.id.honorRankFrame), R.drawable.rank_no);
			// A positive rank shows as No.<rank> in k7_color4, so rank 3 reads No.3; rank 0 or
			// below shows one of two fixed labels in k7_color9, chosen by Hero.isSpecialId.
			if (rank > 0)
				ViewUtil.setRichText(rankLayout, R.id.honorRank, "<font color='"
						+ GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + "No." + rank + "</font>");
			else if (Hero.isSpecialId(userId))
				ViewUtil.setRichText(rankLayout, R.id.honorRank, "<font color='"
						+ GameContext.getInstance().getColorString(R.color.k7_color9) + "'>战场使者</font>");
			else
				ViewUtil.setRichText(rankLayout, R.id.honorRank, "<font color='"
						+ GameContext.getInstance().getColorString(R.color.k7_color9) + "'>未定级</font>");

			// Only whether a Margins entry exists for this rank is checked, and only in the
			// other-user branch, to decide if interval and reward text appear.
			Margins margins = CacheMgr.exploitCache
					.findByLevel(userInfo.getRank());

			// Own row, matched against the session player's id: the row opens team configuration
			// instead of a challenge.
			if (user.getId().intValue() == GameSession.player.getUserId()) {
				ViewUtil.setBackground(holder.icon, R.drawable.normal_campaign_bg);
				ViewUtil.setHtml(
						holder.nameView,
						"<font color='"
								+ GameContext.getInstance().getColorString(R.color.k7_color8)
								+ "'>我自己</font>");
				
				ViewUtil.setHtml(holder.attackView, "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color7) + "'>点击可配置队伍</font>");
				
				// A qualified player sees the hero lineup and the timed reward; otherwise the
				// description panel explains how to qualify, with a second line that depends on
				// territoryData.hasUnlocksAndEffects().
				if(userInfo.isQualified()){
					ViewUtil.show(holder.heroLayout);
					ViewUtil.hide(holder.descLayout);
					ViewUtil.show(holder.timeView);
					// Interval text comes from levelCache entry (1514, 4) formatted by TimeUtil,
					// and the amount from exploitCache for the current rank.
					ViewUtil.setText(holder.timeView, "每" + TimeUtil.formatDuration(CacheMgr.levelCache.getValue(1514, 4)) +":");
					ViewUtil.setRichText(holder.exploitView, "+#exploit#" + CacheMgr.exploitCache.getReward(userInfo.getRank()));
					bindHeroes(holder.heroLayout, userInfo.getHeroes());
				} else {
					ViewUtil.hide(holder.heroLayout);
					ViewUtil.show(holder.descLayout);
					ViewUtil.hide(holder.timeView);
					ViewUtil.setText(holder.exploitView, "");
					ViewUtil.setText(holder.descLayout.findViewById(R.id.desc1), "你需要进行一场定级赛来获得参赛资格");
					if(GameSession.territoryData.hasUnlocksAndEffects())
						ViewUtil.setText(holder.descLayout.findViewById(R.id.desc2),"");
					else
						ViewUtil.setHtml(holder.descLayout.findViewById(R.id.desc2),"<font color='" + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>(请配置3名将领并保存后方可挑战)</font>");
				}
				
				// Cleared because a recycled row may still carry an ArenaTroopClickListener from
				// another user's row.
				holder.iconLayout.setOnClickListener(null);
				view.setOnClickListener(new ArenaUserConfigClickListener(this));
			} else {
				ViewUtil.show(holder.heroLayout);
				ViewUtil.hide(holder.descLayout);
				ViewUtil.show(holder.timeView);
				// Users flagged isSpecialA show only their label and get no icon click; others
				// also show their icon name and open user info when the icon is tapped.
				if (user.isSpecialA()) {
					ViewUtil.setText(holder.nameView, user.getLabel());
					holder.iconLayout.setOnClickListener(null);
				} else {
					ViewUtil.setText(holder.nameView, user.getLabel() + " ("
							+ user.getIconName() + ")");
					holder.iconLayout
							.setOnClickListener(new ArenaTroopClickListener(
									this, user));
				}
				
				// The attack hint shows only when the entry is challengeable and the player level
				// reaches levelCache.getValue(1514, 1).
				int min = CacheMgr.levelCache.getValue(1514, 1);
				
				if (userInfo.isChallengeable() 
						&& GameSession.player.getLevel() >= min )
					ViewUtil.setHtml(
							holder.attackView,
							"<font color='"
									+ GameContext.getInstance().getColorString(R.color.k7_color7)
									+ "'>" + "可挑战" + "</font>");
				else
					ViewUtil.setText(holder.attackView, "");

				// The whole row starts a challenge whether or not the hint is shown; the listener
				// checks for territory data itself.
				view.setOnClickListener(new ArenaUserChallengeClickListener(
						this, userInfo));

				// Without a Margins entry both texts are blanked rather than hidden, so the views
				// stay visible but empty.
				if (margins != null) {
					ViewUtil.setText(holder.timeView, "每" + TimeUtil.formatDuration(CacheMgr.levelCache.getValue(1514, 4)) + ":");
					ViewUtil.setRichText(holder.exploitView, "+#exploit#" + CacheMgr.exploitCache.getReward(userInfo.getRank()));
				} else {
					ViewUtil.setText(holder.timeView, "");
					ViewUtil.setText(holder.exploitView, "");
				}

				bindHeroes(holder.heroLayout, userInfo.getHeroes());
			}
		} else {
			// No user: every content view is hidden and the row click removed, leaving only the
			// common background.
			ViewUtil.hide(holder.iconLayout);
			ViewUtil.hide(holder.heroLayout);
			ViewUtil.hide(holder.descLayout);
			ViewUtil.hide(holder.nameView);
			ViewUtil.hide(holder.gap);
			ViewUtil.hide(holder.attackView);
			ViewUtil.hide(holder.exploitView);
			view.setOnClickListener(null);
		}
		return view;
	}

	/**
	 * Binds heroes to the layout's children in order, one Ownership per child at
	 * GameConfig.iconSize square; with 3 children and 2 heroes only the first two children are
	 * bound, and heroes past the child count are skipped.
	 */
	private static void bindHeroes(ViewGroup layout, List heroes) {
		int cnt = layout.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			if (i < heroes.size()) {
				Ownership os = (Ownership) heroes.get(i);
				ViewBinder.bindPairSized(layout.getChildAt(i), os.getDef(),
						os.getProfile(), os.getCount(), GameConfig.iconSize, GameConfig.iconSize);
			}
		}
	}
}
