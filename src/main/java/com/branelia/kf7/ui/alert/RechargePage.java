/*
 * Builds the recharge screen. A header shows the total charged, the current VIP level and progress
 * toward the next level. Two buttons charge either the player or another player. A WebView loads
 * an info page chosen by VIP level. The side tabs open the reward screen and the VIP member list,
 * and showing the page through refreshOnShow also pops up a VIP notice when the player can
 * upgrade.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

public final class RechargePage extends FramePage implements OnClickListener {

	private View chargeMeButton;
	private View chargeOtherButton;

	public void refreshOnShow() {
		// The page is opened first so the notice dialog appears over it.
		super.open();
		if (GameSession.player.canUpgrade()) {
			VipRechargeNoticeDialog dialog = new VipRechargeNoticeDialog();
			dialog.show();
		}
	}

	@Override
	protected View createLeftButton() {
		return new SunkenButton("奖励", new RewardTabListener(this)).getView();
	}

	@Override
	protected View createRightButton() {
		return new SunkenButton("VIP", new VipTabListener(this)).getView();
	}

	@Override
	protected void initView() {
		super.initFrame("充值元宝");
		setUpInfo(R.layout.recharge_top_info);
		setContentLayout(R.layout.recharge_btn_content);
		chargeMeButton = this.rootView.findViewById(R.id.charge_me);
		chargeOtherButton = this.rootView.findViewById(R.id.charge_other);
		chargeMeButton.setOnClickListener(this);
		chargeOtherButton.setOnClickListener(this);
		int total = GameSession.player.getTotalCharge();
		ViewUtil.setText(this.rootView, R.id.total, "您总共充值元宝:" + total);
		ProgressBar progressBar = (ProgressBar) rootView
				.findViewById(R.id.progressBar);
		ParsedItem currVipLevel = GameSession.getCityInfo();
		StringBuilder contentBuilder = new StringBuilder("您现在是VIP").append(
				currVipLevel.getId()).append(",");
		// Example: current threshold 100, next 500 and total 300 give "再充值200" and a bar at 200 of
		// 400; at the top level the bar is set full at 100 of 100.
		if (currVipLevel.getId() < CacheMgr.vipCache.getMaxLevel()) {
			ParsedItem nextVipLevel = CacheMgr.vipCache.getByLevel(currVipLevel.getId() + 1);
			contentBuilder.append("再充值")
					.append(nextVipLevel.getCategoryId() - total).append(
							"元宝可升级为VIP").append(nextVipLevel.getId());
			progressBar.set(total - currVipLevel.getCategoryId(),
					nextVipLevel.getCategoryId() - currVipLevel.getCategoryId());
		} else {
			contentBuilder.append("恭喜您已成为顶级VIP!");
			progressBar.set(100, 100);
		}
		ViewUtil.setText(this.rootView, R.id.upgrade, contentBuilder.toString());
		ViewUtil.setText(this.rootView, R.id.lvl, ArmyText.numberImage("vip_", currVipLevel.getId()));
		ViewGroup bodyView = (ViewGroup) findView(R.id.body);
		WebView infoView = ViewUtil.createWebView(engine.getContext());
		// The height is 360 multiplied by GameContext.scale, and the width fills the parent.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (360 * GameContext.scale));
		infoView.setLayoutParams(lp);
		// Both clients refer back to this page: links stay in this view, and load progress toggles
		// the page's loading and scroll children.
		infoView.setWebViewClient(new InnerWebViewClient(this));
		infoView.setWebChromeClient(new LoadingChromeClient(this));
		// the info page depends on the VIP level
		String accountUrl;
		// Level 0, level 1, and level 2 with a zero store level sum each get their own text entry
		// (36, 37, 38); every other case uses 39.
		if (GameSession.getCityInfo().getId() == 0) {
			accountUrl = CacheMgr.levelCache
					.getText(1001, 36);
		} else if (1 == GameSession.getCityInfo().getId()) {
			accountUrl = CacheMgr.levelCache
					.getText(1001, 37);
		} else if (2 == GameSession.getCityInfo().getId() && GameSession.player.getStoreLevelSum() == 0) {
			accountUrl = CacheMgr.levelCache
					.getText(1001, 38);
		} else {
			accountUrl = CacheMgr.levelCache
					.getText(1001, 39);
		}
		// The session id is appended after "?", so the stored URL text must not already carry a
		// query string.
		accountUrl += "?sid=" + GameContext.sid;
		infoView.loadUrl(accountUrl);
		bodyView.addView(infoView);
	}

	@Override
	public void onClick(View v) {
		if (v == chargeMeButton) {
			engine.openCharge(GameSession.player.toItemBean());
		} else if (v == chargeOtherButton) {
			// Charging another player goes through the ID dialog, which opens the charge screen
			// only after the lookup succeeds.
			OpponentIdDialog dialog = new OpponentIdDialog();
			dialog.show();
		}
	}

}
