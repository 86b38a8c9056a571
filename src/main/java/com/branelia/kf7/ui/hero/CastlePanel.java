/*
 * Builds and refreshes the castle home screen from the shared GameSession state. initView inflates
 * the layout into the castleWindow container, looks up every view it needs and registers this
 * panel as their click listener. show fills in player, resource, VIP, guild, territory and
 * weak-state figures on each call. On the first showing it also plays the slide-in animations, can
 * start LayDownInvoker to place the main city, and schedules a guide step. onClick sends each
 * button to its screen or dialog, and clearState detaches the inflated layout again, undoing what
 * initView attached.
 */
package com.branelia.kf7.ui.hero;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.ui.ScrollText;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.heroui.CastleProgressBar;
import com.branelia.kf7.model.Bounds;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.ui.DownloadFrame;
import com.branelia.kf7.ui.DragLayout;
import com.branelia.kf7.ui.FiefLayoutView;
import com.branelia.kf7.ui.NoviceHelper;
import com.branelia.kf7.ui.WorldMessageBar;
import com.branelia.kf7.ui.alert.EventListDialog;
import com.branelia.kf7.ui.alert.NewbieProtectDialog;
import com.branelia.kf7.ui.alert.RechargePage;
import com.branelia.kf7.ui.alert.ToMapDialog;
import com.branelia.kf7.ui.alert.VipMemberListDialog;
import com.branelia.kf7.ui.alert.WeakDetailDialog;
import com.branelia.kf7.ui.guide.Step100;
import com.branelia.kf7.ui.guide.Step1001;
import com.branelia.kf7.ui.guide.StepMgr;
import com.branelia.kf7.ui.listener.EventRouter;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.CostUtil;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * Final panel that owns the castle layout and is the single click listener for its buttons,
 * weak-state bar, VIP block, player icon and protection icon.
 */
@SuppressWarnings("deprecation")
public final class CastlePanel extends SimplePanel implements View.OnClickListener {
	/**
	 * Inflated castle layout; initView adds it to castleWindow and clearState removes it, and
	 * every later view lookup in this class goes through it.
	 */
	private ViewGroup rootView;
	private ViewGroup ownBtnLayout, otherBtnLayout, vipLayout, weakLayout;
	private View armyBt, chargeBt, chatBt, friendBt, guildBt, mainMenuBt, rankBt, moreBt, bonusBt,
			actBt, attackBt, storeBt, shopBt, arenaBt;
	private FiefLayoutView dragPanel;
	private ImageView iconView, vipIcon, protectedIcon;
	private TextView nameText, levelText, armCountText, moneyText, currencyText, foodText, vipLevelText,
			guildNameText, weakTimeText;
	private CastleProgressBar resourceBar;
	/**
	 * showAnim slides a view in from one own height above, and hideAnim slides one in from one own
	 * height below; both run only on the first showing.
	 */
	private Animation showAnim, hideAnim;
	private Bitmap bgBitmap;
	/**
	 * Level bounds cached for the player's level; show looks them up again only when this is null
	 * or the level has moved outside its range.
	 */
	private Bounds cityData;
	/**
	 * Created on the first call to getMenuPanel and reused after that.
	 */
	private DownloadFrame menuPanel = null;
	/**
	 * Created on the first show and kept, so its state is only changed on later shows.
	 */
	private NoviceHelper statusPanel = null;
	Step1001 guideStep = new Step1001();

	@Override
	public void show() {
		// The bonus button gets a composite background (overlay images merged with the bonus
		// drawable) when a pending task exists or the player holds any of the three honor ranks;
		// otherwise it gets the plain drawable.
		if (GameSession.hasPendingTask() || engine.getHonor().hasRank(HonorRank.HONOR_RANK_MARS.number)
				|| engine.getHonor().hasRank(HonorRank.HONOR_RANK_GUILD.number)
				|| engine.getHonor().hasRank(HonorRank.HONOR_RANK_HERO.number)) {
			Drawable d = ViewUtil.mergeDrawables(ViewUtil.overlayImages("bonus_txt", "bonus_bg"),
					engine.getDrawable(R.drawable.bouns));
			bonusBt.setBackgroundDrawable(d);
		} else {
			bonusBt.setBackgroundResource(R.drawable.bouns);
		}
		// Read before super.show(), so it records whether the panel was already showing on entry;
		// the slide-in animations further down run only when it was not.
		boolean init = !isShown();
		super.show();

		dragPanel.setFiefs(GameSession.cityInfo);
		WorldMessageBar msgBar = engine.getMessageBar();
		if (msgBar != null) {
			msgBar.setTopOffset(175);
		}
		// The player's icon is loaded into a square of 81 pixels per side, multiplied by the
		// screen scale.
		new UserIconTask(GameSession.player.toItemBean(), iconView, 81 * GameContext.scale,
				81 * GameContext.scale);
		ViewUtil.setText(nameText, GameSession.player.getInfoText());

		String country = GameSession.player.toItemBean().getCountry();
		// A null country, or one made only of whitespace, clears the label so that no blank
		// padding is shown.
		if (country == null || country.trim().length() == 0) {
			ViewUtil.setText(rootView, R.id.country, "");
		} else {
			ViewUtil.setText(rootView, R.id.country, GameSession.player.toItemBean().getCountry());
		}
		updateGuildName();
		// The level reads "LV " followed by the number wrapped in a font tag with the k7_color4
		// colour, so only the number is coloured.
		ViewUtil.setRichText(levelText, "LV "
				+ "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>"
						+ GameSession.player.getLevel() + "</font>");
		ViewUtil.setText(armCountText, GameSession.territoryData.getTotal());
		ViewUtil.setText(moneyText, GameSession.player.getMoney());
		ViewUtil.setText(currencyText, GameSession.player.getCurrency());
		ViewUtil.setText(foodText, GameSession.player.getFood());

		// With a VIP id above zero the icon loses its gray filter and the level name is shown;
		// with null or an id of zero or less the icon is greyed and the text hidden.
		ParsedItem vip = GameSession.getCityInfo();
		if (vip != null && vip.getId() > 0) {
			BitmapUtil.clearFilter(vipIcon);
			ViewUtil.show(vipLevelText);
			ViewUtil.setRichText(vipLevelText, ArmyText.getArmyName(vip.getId()));
		} else {
			BitmapUtil.applyGrayFilter(vipIcon);
			ViewUtil.hide(vipLevelText);
		}
		ViewUtil.setProgress(resourceBar, GameSession.player.getLevel3(), GameSession.player.getExp());
		updateTerritoryInfo();

		engine.setActive(false);
		// The top info bar drops in from above while the own-button row rises from below, each for
		// 500 ms.
		if (init) {
			rootView.findViewById(R.id.topInfo).startAnimation(showAnim);
			rootView.findViewById(R.id.ownBtnLayout).startAnimation(hideAnim);
		}

		// A player of level 10 or more whose city still has no id gets a background placement from
		// the device location, which makes up to three attempts.
		if (!GameSession.cityInfo.hasId() && GameSession.player.getLevel() >= 10) {
			new LayDownInvoker(this).start2();
		}
		// The helper state is 3 when there is no first task, 2 when that task is completed and 1
		// while it is in progress.
		QuestProgress progress = GameSession.getFirstTask();
		if (progress == null) {
			if (statusPanel == null)
				statusPanel = new NoviceHelper(rootView);
			statusPanel.setState(3);
		} else if (progress.isCompleted()) {
			if (statusPanel == null)
				statusPanel = new NoviceHelper(rootView);
			statusPanel.setState(2);
		} else {
			if (statusPanel == null)
				statusPanel = new NoviceHelper(rootView);
			statusPanel.setState(1);
		}
		// The list is captured as final, so the click listener opens the events as they were at
		// this show, not as they are at the moment of the click.
		final List events = CacheMgr.eventCache.getEvents();
		if (events==null || events.size() == 0) {
			ViewUtil.hideChild(rootView, R.id.eventEntry);
		} else {
			View entry = findView(R.id.eventEntry);
			ViewUtil.show(entry);
			entry.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new EventListDialog(events).show();
				}
			});
		}
		// A non-null bounds entry for the player's level is what makes the protection icon
		// visible.
		if (cityData == null || !cityData.isInRange(GameSession.player.getLevel())) {
			cityData = CacheMgr.techCache.getBounds(GameSession.player.getLevel());
		}
		if (cityData != null) {
			ViewUtil.show(protectedIcon);
		} else {
			ViewUtil.hide(protectedIcon);
		}
		// When StepMgr has no pending steps and the guide step asks to wait, the step is marked
		// pending. After 3000 ms the scripted step is shown only if the panel is still visible;
		// otherwise the pending mark is cleared so a later show can schedule it again.
		if (!StepMgr.showPendingSteps()) {
			if (guideStep.shouldWait()) {
				guideStep.markPending();
				rootView.postDelayed(new Runnable() {
					public void run() {
						if (isShown()) {
							StepMgr.showScriptedStep();
						} else {
							guideStep.clearPending();
						}
					}
				}, 3000);
			}
		}
		// A positive remaining weak time turns the drag panel active and shows the weak bar with
		// the formatted countdown; zero or less turns both off.
		int weakRemain = GameSession.player.getWeakRemaining();
		if (weakRemain > 0) {
			dragPanel.setActive(true);
			ViewUtil.show(weakLayout);
			ViewUtil.setText(weakTimeText, "虚弱状态还剩" + TimeUtil.formatDuration(weakRemain));
		} else {
			dragPanel.setActive(false);
			ViewUtil.hide(weakLayout);
		}
	}

	/**
	 * Each query also calls engine.init() before reporting the panel as modal.
	 */
	@Override
	public boolean isModal() {
		engine.init();
		return true;
	}

	@Override
	protected int getRefreshDelay() {
		// While the player is weak the refresh delay is 1000 ms so the countdown moves every
		// second; otherwise it is 30000 ms.
		return GameSession.player.hasWeak() ? 1000 : 30000;
	}

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	protected void initView() {
		// The layout is inflated and attached to castleWindow here, and clearState detaches it, so
		// the two calls must stay paired.
		rootView = (ViewGroup) GameContext.getInstance().inflate(R.layout.castle);
		((ViewGroup)GameContext.getInstance().findViewById(R.id.castleWindow)).addView(rootView);
		// the ticker scrolls the announcements kept from before
		((ScrollText) rootView.findViewById(R.id.scrollText)).restart();
		showAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		showAnim.setDuration(500);
		showAnim.setInterpolator(new OvershootInterpolator(3.0f));
		hideAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		hideAnim.setDuration(500);
		hideAnim.setInterpolator(new AccelerateInterpolator(4.0f));

		// Only the player's own button row starts visible; the row for other players' cities
		// starts hidden.
		ownBtnLayout = (ViewGroup) rootView.findViewById(R.id.ownBtnLayout);
		ViewUtil.show(ownBtnLayout);
		otherBtnLayout = (ViewGroup) rootView.findViewById(R.id.otherBtnLayout);
		ViewUtil.hide(otherBtnLayout);
		weakLayout = (ViewGroup) rootView.findViewById(R.id.weakLayout);
		weakLayout.setOnClickListener(this);
		iconView = (ImageView) rootView.findViewById(R.id.icon);
		iconView.setOnClickListener(this);
		nameText = (TextView) rootView.findViewById(R.id.name);
		levelText = (TextView) rootView.findViewById(R.id.level);
		armCountText = (TextView) rootView.findViewById(R.id.armCnt);
		moneyText = (TextView) rootView.findViewById(R.id.money);
		currencyText = (TextView) rootView.findViewById(R.id.currency);
		foodText = (TextView) rootView.findViewById(R.id.food);
		weakTimeText = (TextView) rootView.findViewById(R.id.weakTime);
		resourceBar = new CastleProgressBar(rootView);

		vipLayout = (ViewGroup) rootView.findViewById(R.id.vipLayout);
		vipLayout.setOnClickListener(this);
		vipIcon = (ImageView) rootView.findViewById(R.id.vip);
		vipLevelText = (TextView) rootView.findViewById(R.id.vipLevel);
		guildNameText = (TextView) rootView.findViewById(R.id.guildName);

		armyBt = rootView.findViewById(R.id.armyBt);
		armyBt.setOnClickListener(this);
		shopBt = rootView.findViewById(R.id.shopBt);
		shopBt.setOnClickListener(this);
		chargeBt = rootView.findViewById(R.id.chargeBt);
		chargeBt.setOnClickListener(this);
		chargeBt = rootView.findViewById(R.id.chargeBt);
		chargeBt.setOnClickListener(this);
		chatBt = rootView.findViewById(R.id.chatBt);
		chatBt.setOnClickListener(this);
		guildBt = rootView.findViewById(R.id.guildBt);
		guildBt.setOnClickListener(this);
		actBt = rootView.findViewById(R.id.actBt);
		actBt.setOnClickListener(this);
		attackBt = rootView.findViewById(R.id.attackBt);
		attackBt.setOnClickListener(this);
		storeBt = rootView.findViewById(R.id.storeBt);
		storeBt.setOnClickListener(this);
		friendBt = rootView.findViewById(R.id.firendBt);
		friendBt.setOnClickListener(this);
		bonusBt = rootView.findViewById(R.id.bounsBt);
		bonusBt.setOnClickListener(this);
		mainMenuBt = rootView.findViewById(R.id.mainMenuBt);
		mainMenuBt.setOnClickListener(this);
		rankBt = rootView.findViewById(R.id.rankBt);
		rankBt.setOnClickListener(this);
		moreBt = rootView.findViewById(R.id.moreBt);
		moreBt.setOnClickListener(this);
		arenaBt = rootView.findViewById(R.id.arenaBt);
		arenaBt.setOnClickListener(this);
		// The fief drag panel wraps the castleUI DragLayout; show feeds it the city and sets it
		// active while the player is weak.
		dragPanel = new FiefLayoutView((DragLayout) rootView.findViewById(R.id.castleUI), new EventRouter(), true);
		protectedIcon = (ImageView) rootView.findViewById(R.id.protectedIcon);
		protectedIcon.setOnClickListener(this);

		// The masked background bitmap is loaded only while the hero guide has not been seen,
		// after a gc request; otherwise getBgBitmap returns null.
		if (!Step100.hasSeenHeroGuide()) {
			System.gc();
			bgBitmap = BitmapUtil.loadMaskedBitmap("yuji_bg", "yuji_mask");
		}
	}

	public FiefLayoutView getDragPanel() {
		return dragPanel;
	}

	/**
	 * Does nothing while cityInfo is null; otherwise it rewrites position, scale, garrison, food
	 * cost, population, growth, defence and fief-count labels.
	 */
	public void updateTerritoryInfo() {
		if (GameSession.cityInfo != null) {
			// the position packs two ints into one long
			long position = GameSession.cityInfo.getId();
			ViewUtil.setText(rootView, R.id.position,
					"坐标 " + ((int) (position >> 32) + "," + (int) (position & ~0L)));
			if (GameSession.cityInfo.getExtra() != null) {
				ViewUtil.setText(rootView, R.id.scaleName, "规模 " + GameSession.cityInfo.getExtra().getName());
			} else {
				ViewUtil.setText(rootView, R.id.scaleName, "规模 " + "未知");
			}
			ViewUtil.setText(rootView, R.id.curArmCount, "驻兵 " + GameSession.cityInfo.getTotalItemCount());
			ViewUtil.showChild(rootView, R.id.costFood);
			// A computed cost below zero is shown as 0 per hour.
			int costFood = CostUtil.calcFoodCost(GameSession.territoryData.getStock());
			ViewUtil.setText(rootView, R.id.costFood, "耗粮 " + (costFood > 0 ? costFood : 0) + "/小时");
			ViewUtil.setText(rootView, R.id.curPop, "人口 " + GameSession.cityInfo.getOutputNow());
			ViewUtil.setText(rootView, R.id.popSpeed, "增长 " + GameSession.cityInfo.getBaseOutputNow() + "人/小时");
			ViewUtil.setText(rootView, R.id.scale, GameSession.cityInfo.getDefenseLabel());
			// The count is shown as "loaded/total" only once the fief manager is synced; until
			// then a loading text takes its place.
			if (GameSession.fiefManager.isSynced()) {
				ViewUtil.setText(rootView, R.id.fiefCount, "资源点 " + GameSession.fiefManager.getRecordCount() + "/" + GameSession.cityInfo.getFiefTotal());
			} else {
				ViewUtil.setText(rootView, R.id.fiefCount, "资源点 " + "加载中");
			}
		}
	}

	/**
	 * A battle's reply changed the city's troops and fiefs (BattleEnterResponse): its figures are
	 * shown again, on the main thread.
	 */
	public void updateCity(ProductionTask task) {
		// The task argument is not read; the refresh is only queued through engine.post.
		engine.post(new Runnable() {
			public void run() {
				updateTerritoryInfo();
			}
		});
	}

	@Override
	protected void clearState() {
		// Removes the layout added by initView from castleWindow.
		ViewGroup group = (ViewGroup) GameContext.getInstance().findViewById(R.id.castleWindow);
		group.removeView(rootView);
	}

	/**
	 * With protection data present the guild name is shown underlined in parentheses, and a click
	 * opens the detail dialog for the city id read at click time. Without it the text and the
	 * listener are both cleared so no stale click remains.
	 */
	public void updateGuildName() {
		ItemBag info = GameSession.protectionState.getData();
		if (info != null) {
			ViewUtil.setRichText(guildNameText, "<U>(" + info.getInfo().getName() + ")</U>");
			guildNameText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new DetailDialog().show(GameSession.protectionState.getCityId());
				}
			});
		} else {
			ViewUtil.setRichText(guildNameText, "");
			guildNameText.setOnClickListener(null);
		}

	}

	/**
	 * Uses the same empty check as show: an empty or null list only hides the event entry and
	 * opens nothing.
	 */
	public void showEventList() {
		List events = CacheMgr.eventCache.getEvents();
		if (events==null || events.size() == 0) {
			ViewUtil.hideChild(rootView, R.id.eventEntry);
		} else {
			new EventListDialog(events).show();
		}
	}

	@Override
	public void onClick(View view) {
		// Any click other than the main menu button closes the popup menu first; the main menu
		// button swaps the popup menu and the right-hand info block.
		if (view == mainMenuBt) {
			ViewUtil.swapVisibility(rootView.findViewById(R.id.popupMenu), findView(R.id.rtInfo));
		} else {
			ViewUtil.hide(rootView.findViewById(R.id.popupMenu));
		}
		if (view == iconView) {
			engine.openPlayerInfo();
		} else if (view == vipLayout) {
			new VipMemberListDialog().show();
		} else if (view == shopBt) {
			engine.openShop();
		} else if (view == chargeBt) {
			new RechargePage().refreshOnShow();
		} else if (view == chatBt) {
			engine.openChat();
		} else if (view == guildBt) {
			final LevelCache player = GameSession.player;
			if (GameSession.protectionState.hasCity()) {
				new DetailDialog().show(GameSession.protectionState.getCityId());
			} else {
				new GuildListPage().refresh();
			}
		} else if (view == actBt) {
			engine.openActivity();
		} else if (view == arenaBt) {
			new ArenaPage().showPage();
		} else if (view == attackBt) {
			// Below level 10 the player sees a level notice when the VIP/city entry has an id
			// above zero, and the map dialog otherwise. From level 10 the fief screen opens only
			// when the city has an id and bit 4 of the guide flags is set, e.g. flags 0x10 give
			// (0x10 >> 4) & 1 = 1; any other case shows the city-creation failure alert.
			if (GameSession.player.getLevel() < 10) {
				if (GameSession.getCityInfo() != null && GameSession.getCityInfo().getId() > 0) {
					engine.alert("出征功能" + 10 + "级开启");
				} else {
					new ToMapDialog().show();
				}
			} else if (GameSession.cityInfo.hasId()
					&& ((GameSession.player.getGuideFlags() >> 4) & 1) == 1) {
				engine.getFiefScreen().open();
			} else {
				engine.alert("建立主城失败<br/><br/>建议尝试退出游戏后重新进入<br/>如问题仍然存在，请及时与游戏客服联系");
			}
		} else if (view == storeBt) {
			engine.openStore();
		} else if (view == friendBt) {
			engine.openFriends();
		} else if (view == rankBt) {
			new RankListPanel().open();
		} else if (view == moreBt) {
			new MorePanel().open();
		} else if (view == bonusBt) {
			new BonusScreen().open();
		} else if (view == armyBt) {
			new SwitchableListPage().open();
		} else if (view == weakLayout) {
			new WeakDetailDialog(GameSession.player, GameSession.cityInfo, GameSession.player.getWeakId()).show();
		} else if (view == protectedIcon) {
			new NewbieProtectDialog().show();
		}
	}

	/**
	 * Created on the first call and reused after that, sharing the castle layout.
	 */
	public DownloadFrame getMenuPanel() {
		if (menuPanel == null) {
			menuPanel = new DownloadFrame(rootView);
		}
		return menuPanel;
	}

	@Override
	public void hide() {
		// The info block is restored and the popup closed before the superclass hides the panel,
		// so the next show starts with the menu closed.
		ViewUtil.show(findView(R.id.rtInfo));
		ViewUtil.hide(findView(R.id.popupMenu));
		super.hide();
	}

	public Step1001 getGuideStep() {
		return guideStep;
	}

	public Bitmap getBgBitmap() {
		return bgBitmap;
	}

	/**
	 * Has no effect until initView has created the drag panel.
	 */
	public void setPanelState(int state) {
		if (dragPanel != null) {
			dragPanel.centerOn(state);
		}
	}

}
