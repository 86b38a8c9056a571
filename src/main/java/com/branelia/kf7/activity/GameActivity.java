package com.branelia.kf7.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.util.Log;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.branelia.kf7.cache.BattleLogCache;
import com.branelia.kf7.cache.BattleNotifier;
import com.branelia.kf7.cache.BitmapCache;
import com.branelia.kf7.cache.FileManager;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.HonorRecord;
import com.branelia.kf7.cache.NoticeManager;
import com.branelia.kf7.cache.RecordListener;
import com.branelia.kf7.cache.Storage;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.AnnouncementInvoker;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.invoker.NearbyCityInvoker;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.BuildingType;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.model.RankBoard;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.HeartbeatManager;
import com.branelia.kf7.task.ProgressCallback;
import com.branelia.kf7.R;
import com.branelia.kf7.ui.PhotoTaker;
import com.branelia.kf7.ui.MessageNotifyPanel;
import com.branelia.kf7.ui.MyFiefScreen;
import com.branelia.kf7.ui.WorldMessageBar;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.ui.ItemSellPanel;
import com.branelia.kf7.net.HttpUtil;
import com.branelia.kf7.ui.HomeView;
import com.branelia.kf7.ui.alert.DailyRewardDialog;
import com.branelia.kf7.ui.alert.NotifySettingDialog;
import com.branelia.kf7.ui.alert.QuitGameDialog;
import com.branelia.kf7.ui.alert.UpdateDialog;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.hero.BattleHeroInfoPage;
import com.branelia.kf7.ui.hero.CampaignTypePage;
import com.branelia.kf7.ui.hero.TerritoryPanel;
import com.branelia.kf7.ui.hero.BattleSetupPage;
import com.branelia.kf7.ui.hero.BuildListFragment;
import com.branelia.kf7.ui.hero.EnemyInfoPage;
import com.branelia.kf7.ui.hero.CampaignPanel;
import com.branelia.kf7.ui.hero.ActivityDetailPanel;
import com.branelia.kf7.ui.hero.MissionDetailPanel;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.DetailDialog;
import com.branelia.kf7.ui.hero.RechargePage;
import com.branelia.kf7.ui.hero.RetrievePasswordPage;
import com.branelia.kf7.ui.hero.BackpackPage;
import com.branelia.kf7.ui.hero.ChatPage;
import com.branelia.kf7.ui.hero.PlayerSearchPage;
import com.branelia.kf7.ui.hero.ShopPage;
import com.branelia.kf7.ui.hero.UserInfoViewPage;
import com.branelia.kf7.model.EquipStats;
import com.branelia.kf7.ui.hero.HeroParamArmyLoader;
import com.branelia.kf7.ui.hero.UserInfoEditPage;
import com.branelia.kf7.ui.map.FiefMapView;
import com.branelia.kf7.ui.hero.TroopDispatchPage;
import com.branelia.kf7.ui.hero.TerritoryTroopsPage;
import com.branelia.kf7.ui.hero.WarInfoPage;
import com.branelia.kf7.ui.hero.WarRoleLogPage;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.ui.window.RuneSkillListWindow;

import com.branelia.kf7.util.PayHelper;
import com.branelia.pay.PayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The UI controller. It is not an Activity: it wraps the Activity that shows the game and gives
 * the rest of the program its context, resources, main-thread handler and message boxes.
 */
public class GameActivity implements ProgressCallback {
	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AlertDialog currentAlert;
	/** How far the new client version has been fetched (downloadUpdate), in percent; -1 before. */
	private int updateProgress = -1;
	/** Shows the results of the replies (showResult). */
	private ItemSellPanel sellPanel;
	private ProgressDialog loading;
	private final List<BasePanel> panels = new ArrayList<BasePanel>();
	private Storage storage;
	private FileManager fileCache;
	private final HonorRecord honor = new HonorRecord();
	private final BitmapCache bitmapCache = new BitmapCache();
	private BattleNotifier battleNotifier;
	private RecordListener recordListener;
	private NoticeManager noticeManager;
	private MyFiefScreen fiefScreen;
	private WorldMessageBar messageBar;
	private MessageNotifyPanel messageNotifyPanel;
	private PayManager payManager;
	/** The chat's lines of this game: the world chat's (BuildingEvent), the guild chat's (UpgradeOption). */
	private final List chatHistory = new ArrayList();
	/** The player's data of the login, which the heartbeat starts from. */
	private SlotGroup loginData;
	/** The heartbeat of this game: it polls the server from the main city on. */
	private HeartbeatManager heartbeat;
	/** The taker of a photo whose gallery answer is awaited. */
	private PhotoTaker photoTaker;
	private BattleLogCache battleLogCache = new BattleLogCache();

	public GameActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public Context getContext() {
		return activity;
	}

	public Resources getResources() {
		return activity.getResources();
	}

	public String getString(int resId) {
		return activity.getString(resId);
	}

	/**
	 * The colour as "#RRGGBB", for use in a font tag.
	 */
	public String getColorString(int colorResId) {
		return String.format("#%06X", 0xFFFFFF & activity.getResources().getColor(colorResId));
	}

	public Drawable getDrawable(int resId) {
		return activity.getResources().getDrawable(resId);
	}

	/**
	 * The id of a resource given by name, e.g. ("gamble_tile", "drawable"); 0 when there is none.
	 */
	public int getResourceId(String name, String type) {
		return activity.getResources().getIdentifier(name, type, activity.getPackageName());
	}

	/**
	 * Decodes a drawable given by resource id (Integer), or an image given by file name (String):
	 * the bundled drawable of that name without extension, else the one kept in the file cache.
	 * Images by name are kept in the bitmap cache. Null when there is no such image.
	 */
	public Bitmap loadBitmap(Object key) {
		if (key instanceof Integer) {
			return BitmapFactory.decodeResource(activity.getResources(), ((Integer) key).intValue());
		}
		String name = String.valueOf(key);
		Bitmap bitmap = bitmapCache.getBitmap(name);
		if (bitmap == null) {
			int dot = name.lastIndexOf('.');
			int resId = getResourceId(dot < 0 ? name : name.substring(0, dot), "drawable");
			bitmap = resId != 0 ? BitmapFactory.decodeResource(activity.getResources(), resId)
					: BitmapFactory.decodeFile(getFileCache().getFile(name).getAbsolutePath());
			if (bitmap != null) {
				bitmapCache.putBitmap(name, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * The named image as a drawable, or null while it is not available.
	 */
	public Drawable getImageDrawable(String name) {
		Bitmap bitmap = loadBitmap(name);
		return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
	}

	public View inflate(int layoutId) {
		return LayoutInflater.from(activity).inflate(layoutId, null);
	}

	/**
	 * Inflates the layout with the parent's layout parameters; the view is not added to it.
	 */
	public View inflate(int layoutId, ViewGroup parent) {
		return LayoutInflater.from(activity).inflate(layoutId, parent, false);
	}

	/**
	 * Puts a page's root view on the screen, over what is shown there.
	 */
	public void addToScreen(ViewGroup view) {
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
	}

	public void removeFromScreen(ViewGroup view) {
		if (view != null && view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	/**
	 * Registers a panel as it shows; the panel shown last is the current one. Panels that are
	 * neither shown nor open any more are dropped.
	 */
	public void addPanel(BasePanel panel) {
		for (int i = panels.size() - 1; i >= 0; i--) {
			BasePanel p = panels.get(i);
			if (p == panel || (!p.isShown() && !p.isActive())) {
				panels.remove(i);
			}
		}
		panels.add(panel);
	}

	/**
	 * The panel shown last that is still shown, or null.
	 */
	public BasePanel getCurrentPanel() {
		for (int i = panels.size() - 1; i >= 0; i--) {
			if (panels.get(i).isShown()) {
				return panels.get(i);
			}
		}
		return null;
	}

	/**
	 * The main city while it is open, shown or covered; null otherwise.
	 */
	public CastlePanel getCastlePanel() {
		for (int i = panels.size() - 1; i >= 0; i--) {
			BasePanel p = panels.get(i);
			if (p instanceof CastlePanel && (p.isShown() || p.isActive())) {
				return (CastlePanel) p;
			}
		}
		return null;
	}

	/**
	 * The main city, whose figures a battle's reply brings up to date (BattleEnterResponse).
	 */
	public CastlePanel getCityModule() {
		return getCastlePanel();
	}

	/**
	 * The fief screen while it is open, shown or covered; null otherwise.
	 */
	public MyFiefScreen getMainScreen() {
		for (int i = panels.size() - 1; i >= 0; i--) {
			BasePanel p = panels.get(i);
			if (p instanceof MyFiefScreen && (p.isShown() || p.isActive())) {
				return (MyFiefScreen) p;
			}
		}
		return null;
	}

	/**
	 * The fief screen when it is the current panel; null otherwise.
	 */
	public MyFiefScreen getCurrentWindow() {
		BasePanel current = getCurrentPanel();
		return current instanceof MyFiefScreen ? (MyFiefScreen) current : null;
	}

	/**
	 * The world map screen with the player's fiefs, made on first use.
	 */
	public MyFiefScreen getFiefScreen() {
		if (fiefScreen == null) {
			fiefScreen = new MyFiefScreen();
		}
		return fiefScreen;
	}

	/**
	 * The world map of the fief screen.
	 */
	public FiefMapView getMapView() {
		return getFiefScreen().getMap();
	}

	/**
	 * The world chat bar (R.id.worldMsgLayout), made on first use.
	 */
	public WorldMessageBar getMessageBar() {
		if (messageBar == null) {
			messageBar = new WorldMessageBar();
		}
		return messageBar;
	}

	/**
	 * Whether a panel other than the current one is still open under it.
	 */
	public boolean hasPendingPanel() {
		BasePanel current = getCurrentPanel();
		for (int i = 0; i < panels.size(); i++) {
			BasePanel p = panels.get(i);
			if (p != current && (p.isShown() || p.isActive())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows or hides the city's bottom button bar (R.id.ownBtnLayout), which a full-screen map
	 * hides while it is shown.
	 */
	public void setBottomVisible(boolean visible) {
		View bar = findViewById(R.id.ownBtnLayout);
		if (bar != null) {
			bar.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * A panel laid over the whole screen shows (ArenaResultFragment): the city's bottom bar hides
	 * under it, as under the world map.
	 */
	public void onShow() {
		setBottomVisible(false);
	}

	/**
	 * The panel laid over the whole screen hides: the city's bottom bar comes back.
	 */
	public void onHide() {
		setBottomVisible(true);
	}

	/**
	 * Back to the main city: closes every panel opened over the first one, which shows again.
	 */
	public void goHome() {
		for (int i = panels.size() - 1; i > 0; i--) {
			BasePanel p = panels.get(i);
			if (p.isShown() || p.isActive()) {
				p.release();
			}
		}
		if (!panels.isEmpty() && !panels.get(0).isShown()) {
			panels.get(0).show();
		}
	}

	/**
	 * Who is told of the changes of the player's battles; the screen that shows them sets itself.
	 */
	public BattleNotifier getBattleNotifier() {
		return battleNotifier;
	}

	public void setBattleNotifier(BattleNotifier notifier) {
		battleNotifier = notifier;
	}

	/**
	 * Who is told of the changes of the player's fief records.
	 */
	public RecordListener getRecordListener() {
		return recordListener;
	}

	public void setRecordListener(RecordListener listener) {
		recordListener = listener;
	}

	/**
	 * Who takes the notices of what is new in a city.
	 */
	public NoticeManager getNoticeManager() {
		return noticeManager;
	}

	public void setNoticeManager(NoticeManager manager) {
		noticeManager = manager;
	}

	/**
	 * The notice feed over the game screen (R.id.msgNotify), made on first use.
	 */
	public synchronized MessageNotifyPanel getMessageNotifyPanel() {
		if (messageNotifyPanel == null) {
			messageNotifyPanel = new MessageNotifyPanel();
		}
		return messageNotifyPanel;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Runs the task on the main thread.
	 */
	public void post(Runnable task) {
		handler.post(task);
	}

	/**
	 * Shows a message box with an OK button; the message may hold HTML. With closeOthers the
	 * message box still open is closed first.
	 */
	public void alert(String title, String msg, boolean closeOthers) {
		alert(title, msg, null, null, closeOthers);
	}

	/**
	 * The same with a detail line under the message, and a callback that the OK button runs.
	 */
	public void alert(String title, String msg, String detail, final Callback onClose,
			boolean closeOthers) {
		if (closeOthers && currentAlert != null && currentAlert.isShowing()) {
			currentAlert.dismiss();
		}
		String text = (msg == null ? "" : msg)
				+ (detail == null || detail.length() == 0 ? "" : "<br>" + detail);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setMessage(ViewUtil.toSpanned(text))
				.setPositiveButton(android.R.string.ok, onClose == null ? null
						: new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								onClose.invoke();
							}
						});
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		currentAlert = builder.show();
	}

	public void showToast(String msg) {
		Toast.makeText(activity, ViewUtil.toSpanned(msg), Toast.LENGTH_SHORT).show();
	}

	public void showLoading(String msg) {
		hideLoading();
		loading = ProgressDialog.show(activity, null, msg, true, false);
	}

	public void hideLoading() {
		if (loading != null) {
			loading.dismiss();
			loading = null;
		}
	}

	public View findViewById(int id) {
		return activity.findViewById(id);
	}

	public Object getSystemService(String name) {
		return activity.getSystemService(name);
	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	/**
	 * A message box with an OK button and no title.
	 */
	public void alert(String msg) {
		alert("", msg, false);
	}

	/**
	 * A message box with an OK button and no title; OK runs onClose.
	 */
	public void alert(String msg, Callback onClose) {
		alert("", msg, null, onClose, false);
	}

	/**
	 * Shows the current panel again, so that it reads the session anew.
	 */
	public void refresh() {
		BasePanel current = getCurrentPanel();
		if (current != null) {
			current.show();
		}
	}

	/**
	 * The accounts kept on this device.
	 */
	public Storage getStorage() {
		if (storage == null) {
			storage = new Storage(activity);
		}
		return storage;
	}

	/**
	 * The images made or fetched while the game runs, by name.
	 */
	public BitmapCache getBitmapCache() {
		return bitmapCache;
	}

	/**
	 * The files the game keeps for itself.
	 */
	public FileManager getFileCache() {
		if (fileCache == null) {
			fileCache = new FileManager(activity);
		}
		return fileCache;
	}

	/**
	 * A question with OK and Cancel; OK runs onOk.
	 */
	public void confirm(String msg, Callback onOk) {
		showDialog("", msg, onOk);
	}

	/**
	 * A titled message box with OK and Cancel; OK runs onOk.
	 */
	public void showDialog(String title, String msg, final Callback onOk) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setMessage(ViewUtil.toSpanned(msg))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onOk.invoke();
					}
				})
				.setNegativeButton(android.R.string.cancel, null);
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		currentAlert = builder.show();
	}

	/**
	 * Closes the current panel and shows again the one shown before it, unless the panel leads
	 * back elsewhere itself (BasePanel.onBack).
	 */
	public void goBack() {
		BasePanel current = getCurrentPanel();
		if (current != null && !current.onBack()) {
			current.release();
			BasePanel below = getCurrentPanel();
			if (below != null) {
				below.show();
			}
		}
	}

	/**
	 * The honor rank rewards waiting to be claimed.
	 */
	public HonorRecord getHonor() {
		return honor;
	}

	/**
	 * The loading is over: the home screen, the panel that loaded the game, goes away.
	 */
	public void finishLoading() {
		BasePanel home = getCurrentPanel();
		if (home != null) {
			home.disposeSilently();
		}
	}

	/**
	 * Shows the main city, the first panel of the game.
	 */
	public void enterGame() {
		// the fief screen's map is told of the fief records from the start
		getFiefScreen();
		new CastlePanel().open();
		if (updateProgress >= 0) {
			getCastlePanel().getMenuPanel().setProgress(updateProgress);
		}
		startHeartbeat();
		// the city of the device's place is reported (again every 30 s while the player has no country)
		new NearbyCityInvoker().start2();
		// the daily sign-in's reward, unless it was claimed today
		if (!CacheMgr.vipCache.isReceived(GameSession.player.getLoginDays())) {
			new DailyRewardDialog().show();
		}
		// the notice of the day, unless it was shown here already
		GameContext.noticeKey = CacheMgr.levelCache.getText(1001, 7);
		if (GameContext.noticeKey.length() > 0) {
			new AnnouncementInvoker().start2();
		}
	}

	/**
	 * The new client version, which a server that refuses this one offers (UpdateAlertDialog), is
	 * fetched once in the background from the same address (setting 1001, field 1) into the file
	 * cache (UpdateDialog.APK_NAME); the screen shown tells how far it has got (setProgress).
	 */
	public void downloadUpdate() {
		if (updateProgress >= 0) {
			return;
		}
		updateProgress = 0;
		final String url = CacheMgr.levelCache.getText(1001, 1);
		final File target = getFileCache().getFile(UpdateDialog.APK_NAME);
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpUtil.download(url, target, GameActivity.this);
				} catch (GameException e) {
					Log.e("GameActivity", "the new version was not fetched", e);
					// after the progress told so far: another refusal fetches it again
					post(new Runnable() {
						public void run() {
							updateProgress = -1;
						}
					});
				}
			}
		}).start();
	}

	/**
	 * How far the new version has been fetched: the city's badge (CastlePanel.getMenuPanel()),
	 * which offers to install it once it is all there, or before the game the home screen's bar.
	 */
	public void setProgress(final int progress) {
		post(new Runnable() {
			public void run() {
				updateProgress = progress;
				CastlePanel city = getCastlePanel();
				if (city != null) {
					city.getMenuPanel().setProgress(progress);
				} else {
					((HomeView) GameContext.getScreen("home")).setDownloadProgress(progress);
				}
			}
		});
	}

	/**
	 * The download stopped: the home screen is idle again, so that the player may enter.
	 */
	public void onStop() {
		post(new Runnable() {
			public void run() {
				if (getCastlePanel() == null) {
					((HomeView) GameContext.getScreen("home")).resetUi();
				}
			}
		});
	}

	/**
	 * Asks whether to quit; yes ends the game.
	 */
	public void exit() {
		new QuitGameDialog(new Callback() {
			public void invoke() {
				// the heartbeat ends and the player signs off
				if (heartbeat != null) {
					heartbeat.stop();
				}
				activity.finish();
			}
		}).show();
	}

	/**
	 * The account kept for this device (under the account key, as a recovery saved it) becomes
	 * the player's; then the callback. The name is the role to pick, "" for the account's own.
	 */
	public void reloadUser(String name, Callback then) {
		GameSession.player = getStorage().load(GameContext.accountKey);
		then.invoke();
	}

	/**
	 * The page that recovers the account of a server.
	 */
	public void retrievePassword() {
		new RetrievePasswordPage().open();
	}

	/**
	 * Opens the address in the browser.
	 */
	public void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * The game's settings: its notices and their hours (NotifySettingDialog).
	 */
	public void openSettings() {
		new NotifySettingDialog().show();
	}

	/**
	 * The payment service, made on first use.
	 */
	public PayManager getPayManager() {
		if (payManager == null) {
			payManager = new PayManager(activity);
		}
		return payManager;
	}

	/**
	 * Starts a charge of amount (in fen) for the player userId: util.PayHelper hands the order to
	 * the pay service (channel 302, the one every caller names), which answers; a failure is shown.
	 */
	public void sendRequest(int channel, int userId, int amount, String extra) {
		PayHelper.submitOrder(amount, userId, extra, 0);
	}

	/**
	 * Another player's card (UserInfoViewPage), fetched by the player's id.
	 */
	public void showUserInfo(Hero user) {
		openHeroDetail(user.getId().intValue());
	}

	/**
	 * The battles of a campaign chapter, in the chapter's current mode; none for a chapter that
	 * is not there.
	 */
	public void openScreen(StageProgress chapter) {
		if (chapter != null) {
			new CampaignPanel().setCampaign(chapter, chapter.getMode());
		}
	}

	/**
	 * The ranking board at index of the rank list (RankListPanel), as a tap on its row opens it;
	 * an event about that board leads there.
	 */
	public void openRank(int index) {
		RankBoard board = (RankBoard) CacheMgr.rankCache.getAll().get(index);
		ActivityDetailPanel.create(board).showReward(board);
	}

	/**
	 * The campaigns ("战役", the castle's act button): the campaign types, each leading to its
	 * stages. The activities page is the bonus button's.
	 */
	public void openActivity() {
		new CampaignTypePage().open();
	}

	/**
	 * An event's own page: the address its extra field names, in the browser.
	 */
	public void openExtra(String extra) {
		openUrl(extra);
	}

	/**
	 * The charge screen for the user, who may be the player or another one.
	 */
	public void openCharge(Hero user) {
		new RechargePage().setUser(user);
	}

	/**
	 * The device's last known position, from the first enabled provider that has one; null when
	 * there is none or the game may not read it.
	 */
	public Location getLocation() {
		LocationManager manager = (LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null) {
					return location;
				}
			}
		} catch (SecurityException e) {
			// no location permission: no position
		}
		return null;
	}

	/**
	 * Takes what a reply brought into the session and tells the player of it, as
	 * showResult(reward, false, true).
	 */
	public void showResult(Reward3 reward) {
		showResult(reward, false, true);
	}

	/**
	 * Takes what a reply brought into the session, and the main city's header shows the balance it
	 * leaves; then ui.ItemSellPanel.showSellResult shows it: a reward with a title (its message)
	 * lists what it gives, with the sell sound if asked; from the bag its level-ups follow.
	 */
	public void showResult(Reward3 reward, boolean playSound, boolean fromBag) {
		GameSession.applyResponse(reward);
		CastlePanel city = getCastlePanel();
		if (city != null && city.isShown()) {
			city.show();
		}
		if (sellPanel == null) {
			sellPanel = new ItemSellPanel();
		}
		sellPanel.showSellResult(reward, playSound, fromBag);
	}

	/**
	 * The fight setup of a campaign battle in the given mode: the hero and troops to send.
	 */
	public void startBattle(Battle battle, CampaignMode mode) {
		new BattleSetupPage().setBattle(battle, mode);
	}

	/**
	 * What the enemy of a campaign battle fields in the given mode.
	 */
	public void showEnemy(Battle battle, CampaignMode mode) {
		new EnemyInfoPage().setEnemy(battle, mode);
	}

	/**
	 * The buildings of one category, which the player may build.
	 */
	public void openBuildingType(BuildingType type) {
		BuildListFragment page = new BuildListFragment();
		page.setBuildState(type);
	}

	/**
	 * Puts the text on the clipboard.
	 */
	public void copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("", text));
	}

	/**
	 * The runes that can be set into the hero's empty slot, to pick one to inlay.
	 */
	public void openRuneSlot(Officer officer, RuneSlot slot) {
		new RuneSkillListWindow().setSlot(officer, slot);
	}

	/**
	 * The sheet of a hero seen in a battle (BattleHeroInfoPage), as a tap on its runes asks for it.
	 */
	public void openHeroInfo(FightRecord record) {
		new BattleHeroInfoPage().setHero(record);
	}

	/**
	 * The rune slots of another player's commander (HeroStatusPage), as openHeroInfo lists them.
	 */
	public void openHeroStatus(CommanderInfo commander) {
		showRunes(commander.getName(), commander.getRunes());
	}

	private void showRunes(String name, List slots) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < slots.size(); i++) {
			RuneSlot slot = (RuneSlot) slots.get(i);
			RuneDefine rune = slot.getSkill();
			sb.append(i + 1).append(". ").append(!slot.isUnlocked() ? "未开启"
					: rune == null ? "空的符石槽" : rune.getName() + " 承载力:" + slot.getLevel())
					.append("<br>");
		}
		alert(name + " 的符石", slots.isEmpty() ? "没有符石槽" : sb.toString(), false);
	}

	/**
	 * The quest's targets and rewards, where its reward is claimed.
	 */
	public void showQuestProgress(QuestProgress quest) {
		new MissionDetailPanel().bindMission(quest);
	}

	/**
	 * The card of the player of that id (UserInfoViewPage): the player and the guild, fetched.
	 */
	public void openHeroDetail(final int userId) {
		new Invoker() {
			private CityUnit user;

			protected void run() throws GameException {
				// the player himself too, for what the card offers (ActionChoiceDialog)
				CacheMgr.heroCache.fetch(userId);
				user = GameServerClient.getInstance().getUserInfo(userId, 1284L);
				if (user.hasGuild()) {
					user.setGuild(CacheMgr.armyStatsCache.get(user.getGuildId().intValue()));
				}
			}

			protected void onSuccess() {
				new UserInfoViewPage().bind(user);
			}

			protected String getFailMessage() {
				return "查看资料错误";
			}

			protected String getLoadingMessage() {
				return "查询用户信息";
			}
		}.start2();
	}

	/**
	 * The main city of the player on the world map: the first of its fiefs (queryUserFiefIds).
	 */
	public void openCastle(final Hero user) {
		new Invoker() {
			private List fiefs;

			protected void run() throws GameException {
				fiefs = GameServerClient.getInstance().queryUserFiefIds(user.getId().intValue());
			}

			protected void onSuccess() {
				if (fiefs.isEmpty()) {
					alert("该玩家一块领地都没有");
					return;
				}
				goHome();
				getFiefScreen().open();
				getMapView().moveTo(((Long) fiefs.get(0)).longValue(), true, true);
			}

			protected String getFailMessage() {
				return "获取数据失败";
			}

			protected String getLoadingMessage() {
				return "数据加载中";
			}
		}.start2();
	}

	/**
	 * The player's own card: name, level and guild.
	 */
	public void openPlayerInfo() {
		new UserInfoViewPage().showGuildMode();
	}

	/**
	 * The player's own profile, to edit.
	 */
	public void openEdit() {
		new UserInfoEditPage().reloadInfo();
	}

	/**
	 * Account security from inside the game: the account retrieval page, embedded.
	 */
	public void openManage() {
		new RetrievePasswordPage((byte) 0).open();
	}

	/**
	 * The players matching the search fields, as a list to choose from.
	 */
	public void searchPlayer(EquipStats params) {
		HeroParamArmyLoader page = new HeroParamArmyLoader(params);
		page.open();
		page.reload();
	}

	/**
	 * The shop, with the goods of the first category.
	 */
	public void openShop() {
		new ShopPage().open();
	}

	/**
	 * The world chat: the lines said so far, and a box to say one.
	 */
	public void openChat() {
		new ChatPage().open();
	}

	/**
	 * The chat's lines of this game, which the chat (ChatPage) shows: the world chat's
	 * (BuildingEvent) and the guild chat's free ones (UpgradeOption, GuildFetchTask).
	 */
	public List getChatHistory() {
		return chatHistory;
	}

	/**
	 * A letter to the player of that id: the private chat with him (postMessage).
	 */
	public void openMail(final Integer userId) {
		new Invoker() {
			private Hero user;

			protected void run() throws GameException {
				user = CacheMgr.heroCache.fetch(userId.intValue());
			}

			protected void onSuccess() {
				openChat(user);
			}

			protected String getFailMessage() {
				return "获取数据失败";
			}

			protected String getLoadingMessage() {
				return "数据加载中";
			}
		}.start2();
	}

	/**
	 * The private chat with the other player.
	 */
	public void openChat(Hero user) {
		new TerritoryPanel().setHero(user);
	}

	/**
	 * The storehouse: the items the player holds.
	 */
	public void openStore() {
		new BackpackPage().open();
	}

	/**
	 * The friends: looking players up to add them.
	 */
	public void openFriends() {
		new PlayerSearchPage().resetFields();
	}

	/**
	 * Tab of the city's bottom bar; the world chat bar leads to tab 4, the chat.
	 */
	public void selectTab(int tab) {
		if (tab == 4) {
			openChat();
		} else {
			goHome();
		}
	}

	/**
	 * Whether the world map under the city answers touches; the city turns it off while shown.
	 */
	public void setActive(boolean active) {
		if (fiefScreen != null && fiefScreen.getMap() != null) {
			fiefScreen.getMap().setEnabled(active);
		}
	}

	/**
	 * The back key in the main city (CastlePanel.isModal): asks whether to quit, as the home
	 * screen's back key does; the question tells of the player's food (QuitGameDialog).
	 */
	public void init() {
		exit();
	}

	/**
	 * Back to the main city, shown anew from the session (its buildings as the city holds them).
	 */
	public void showCity() {
		goHome();
		getCastlePanel().show();
	}

	/**
	 * Puts the army's new state on the world map after an order changed it.
	 */
	public void refreshArmy(Army army) {
		if (fiefScreen != null) {
			fiefScreen.getMap().updateArmy(army);
		}
	}

	/**
	 * The second action on one of the player's own fiefs (TerritoryDialog): troops sent there
	 * from the main city.
	 */
	public void handleFiefSecondary(Army territory) {
		new TroopDispatchPage().setup(
				GameSession.fiefManager.getCard(GameSession.cityInfo.getId()).toReport(),
				territory, null, 4);
	}

	/**
	 * The first action on one of the player's own fiefs (TerritoryDialog): its garrison and
	 * guard general.
	 */
	public void handleFiefPrimary(Army territory) {
		new TerritoryTroopsPage().loadRegion(territory);
	}

	/**
	 * Keeps the player's data of the login for the heartbeat.
	 */
	public void setLoginData(SlotGroup data) {
		loginData = data;
	}

	/**
	 * The heartbeat, once the game was entered; null before.
	 */
	public HeartbeatManager getHeartbeat() {
		return heartbeat;
	}

	/**
	 * Starts polling from the login's data; the loop of an earlier entry ends.
	 */
	void startHeartbeat() {
		if (heartbeat != null) {
			heartbeat.reset();
		}
		heartbeat = new HeartbeatManager(loginData);
		heartbeat.startPolling();
	}

	/**
	 * Tells the player of the wanted status the heartbeat found: the notices take it.
	 */
	public MessageNotifyPanel getWantedHandler() {
		return getMessageNotifyPanel();
	}

	/**
	 * The siege at an army's position (WarInfoPage), opened once it is fetched.
	 */
	public void showBattle(Army army) {
		new WarInfoPage().load(army);
	}

	/**
	 * The great battles of the lord of the siege at an army's position (WarRoleLogPage), for a
	 * bystander of the siege.
	 */
	public void showBattleLog(Army army) {
		new WarRoleLogPage().show(army.getOwnerId());
	}

	/**
	 * A page of the bottom bar by its number, as selectTab (the message list's system entries).
	 */
	public void openPage(int page) {
		selectTab(page);
	}

	/**
	 * The player's guild, as the session's guild cache holds it: its card.
	 */
	public void showClan(ItemBag guild) {
		new DetailDialog().show(guild.getInfo().getCityId());
	}

	/**
	 * The taker that the gallery's next answer goes to.
	 */
	public void setPhotoTaker(PhotoTaker taker) {
		photoTaker = taker;
	}

	public PhotoTaker getPhotoTaker() {
		return photoTaker;
	}

	/**
	 * An answer of an Activity started for a result (the gallery), from the launcher Activity.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (photoTaker != null) {
			photoTaker.onResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The combat screen shows a battle (RechargePanel.show); nothing in the client reads it.
	 */
	public void enterBattle() {
	}

	/**
	 * The combat screen no longer shows a battle.
	 */
	public void exitBattle() {
	}

	/**
	 * The battles fought in this session, by id.
	 */
	public BattleLogCache getBattleLogCache() {
		return battleLogCache;
	}
}
