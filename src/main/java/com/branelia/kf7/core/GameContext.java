package com.branelia.kf7.core;

import android.content.Context;
import android.util.Log;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.ResultCallback;
import com.branelia.kf7.model.TaskInfo;
import com.branelia.kf7.ui.hero.BasePanel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.SecretKey;

/**
 * Static holder of what the whole program shares: the live controller, display metrics, the
 * server clock, the account and session keys and the feature switches.
 */
public final class GameContext {
	private static GameActivity instance;
	/** The screens that other code finds by name; MainActivity puts the home screen under "home". */
	private static final Map<String, BasePanel> screens = new HashMap<String, BasePanel>();

	/** dp to px factor of the screen. */
	public static float scale = 1f;
	/** Screen density in dpi, the target density of decoded bitmaps. */
	public static int densityDpi = 240;
	public static int screenWidth;
	public static int screenHeight;
	/** Side of one map grid cell, in 4-arcsecond units. */
	public static int gridSize = 10;

	/** Server time minus device time, in ms; set by GameServerClient.syncServerTime. */
	public static long serverTimeOffset;
	public static long lastActionTime;

	/** -1 after a lost battle (WarInvoker): the guide then offers Step301 to a player of VIP 0. */
	public static int guideState;
	/** The last battle watched: 1 won, -1 lost (WarInvoker); 0 once the guide saw it (StepMgr). */
	public static int battleResult;
	/** -1 after a lost story battle, 0 once the guide has looked at it (StepMgr). */
	public static int storyBattleResult;
	/** 1 when the city guide (Step1101) is to be checked, 0 once it was (StepMgr.checkCityStep). */
	public static int cityGuideFlag;

	/** Key under which the account cache of this device is stored. */
	public static String accountKey = "account";
	/** Rank of the chosen server ("区"), 0 while none is chosen. */
	public static int serverId;
	/**
	 * The platform this build is for: 2 and 3 label their version, and on 3 the player may enter
	 * the game server's address by hand; 0 is the plain build.
	 */
	public static int platform;
	public static String keyTag = "";
	public static String serverUrl = "";
	/** The session's number from the handshake, which the game's web pages are asked with. */
	public static String sid = "";
	/** Added to the query of the notice pages after the session's (a channel's own parameters). */
	public static String urlSuffix = "";
	/** Where player and guild icons that are not bundled are fetched from; none while null. */
	public static String userIconUrl;
	public static String guildIconUrl;
	/** The bundled player icons, for price 2 and for the rest. */
	public static int[] defaultUserIcons = {R.drawable.user_icon_1, R.drawable.user_icon_2};

	public static SecretKey aesKey;
	public static long aesKeyTime;

	/** The page and the list a session refresh sends with its guild search. */
	public static PagedList itemPage;
	private static List itemList = new ArrayList();
	/** Optional receiver of the battles a city or battle fetch brings; null means none. */
	public static ResultCallback battleCallback;

	/** The game settings of assets/config.properties, read on first use. */
	private static Properties config;

	private GameContext() {
	}

	public static GameActivity getInstance() {
		return instance;
	}

	/**
	 * Registers the live controller; MainActivity calls this once it has created it. The heartbeat
	 * of the game it replaces ends.
	 */
	public static void setInstance(GameActivity activity) {
		if (instance != null && instance != activity && instance.getHeartbeat() != null) {
			instance.getHeartbeat().reset();
		}
		instance = activity;
		// the page size is a setting, so the page is made once the settings can be read
		itemPage = new PagedList();
	}

	public static void putScreen(String name, BasePanel screen) {
		screens.put(name, screen);
	}

	/**
	 * The screen put under that name ("home": the home screen), null when there is none.
	 */
	public static BasePanel getScreen(String name) {
		return screens.get(name);
	}

	public static Context getContext() {
		return instance.getContext();
	}

	/**
	 * Makes the server the chosen one: its rank, and its web server for the side channels; null
	 * (an empty server list) chooses none.
	 */
	public static void selectServer(TaskInfo server) {
		serverId = server == null ? 0 : server.getRank();
		serverUrl = server == null ? "" : server.getUrl();
	}

	/**
	 * Server time in ms since the epoch.
	 */
	public static long getServerTime() {
		return System.currentTimeMillis() + serverTimeOffset;
	}

	/**
	 * Server time in whole seconds since the epoch.
	 */
	public static int getServerTimeSeconds() {
		return (int) (getServerTime() / 1000L);
	}

	/**
	 * A whole-number game setting by name; 0 when it is not set.
	 */
	public static int getConfigInt(String name) {
		if (config == null) {
			Properties props = new Properties();
			try {
				InputStream in = getContext().getAssets().open("config.properties");
				props.load(in);
				in.close();
			} catch (IOException e) {
				// no settings file: every setting reads as 0
			}
			config = props;
		}
		return Integer.parseInt(config.getProperty(name, "0").trim());
	}

	/**
	 * The level a city building starts at.
	 */
	public static int getBaseLevel() {
		return getConfigInt("baseLevel");
	}

	/**
	 * The distribution channel of this build (setting channelId); 0 when none is set.
	 */
	public static int getChannelId() {
		return getConfigInt("channelId");
	}

	/**
	 * Whether only the SMS top-up may be offered (setting paymentRestricted 1).
	 */
	public static boolean isPaymentRestricted() {
		return getConfigInt("paymentRestricted") == 1;
	}

	/**
	 * Whether special quests (type 15) count towards the quest reminders.
	 */
	public static boolean isSpecialQuestEnabled() {
		return getConfigInt("specialQuestEnabled") == 1;
	}

	public static List getItemList() {
		return itemList;
	}

	/** The names of the city groups of the map search, by group number less 1. */
	public static final String[] GROUP_NAMES = {"一级城市", "二级城市", "三级城市", "四级城市", "五级城市"};

	/** The names of the provinces of the garrison-city list, by province id less 1. */
	public static final String[] PROVINCE_NAMES = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林",
			"黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东",
			"广西", "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "香港"};

	/**
	 * Whether recharging is offered in this build (setting rechargeEnabled 1).
	 */
	public static boolean isRechargeEnabled() {
		return getConfigInt("rechargeEnabled") == 1;
	}

	/**
	 * Whether the first-recharge gift is charged at once, without the charge screen (setting
	 * directCharge 1).
	 */
	public static boolean isDirectCharge() {
		return getConfigInt("directCharge") == 1;
	}

	/**
	 * Whether the events that lead to a payment are shown (setting eventEnabled 1).
	 */
	public static boolean isEventEnabled() {
		return getConfigInt("eventEnabled") == 1;
	}

	/**
	 * Whether the screen is a large one: at least 800 px high at the dp scale in use.
	 */
	public static boolean isLargeScreen() {
		return screenHeight >= 800 * scale;
	}

	/**
	 * Gets the payment channel ready before a charge is offered.
	 */
	public static void initCharge() {
		getInstance().getPayManager();
	}

	/**
	 * Whether the SMS top-up is the one offered (setting smRecharge 1).
	 */
	public static boolean isSmRecharge() {
		return getConfigInt("smRecharge") == 1;
	}

	/**
	 * Gets the payment channel ready before the recharge dialog offers the charge screen.
	 */
	public static void prepareRecharge() {
		initCharge();
	}

	/**
	 * A charge offer was put aside because recharging is off; the log tells of it.
	 */
	public static void onRechargeDisabled() {
		Log.i("GameContext", "recharging is off: the charge screen is offered instead");
	}

	/**
	 * The token the server knows this device by (an account recovery sends it): the device's id,
	 * the identity of the login.
	 */
	public static String getToken() {
		String id = android.provider.Settings.Secure.getString(getContext().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * The key of the server's notice of the day (setting 1001, column 7, beside its address); the
	 * notice of a key is shown once on entering the game (invoker.AnnouncementInvoker); empty
	 * when there is none.
	 */
	public static String noticeKey = "";

	/**
	 * The verification code of the last SMS that service.SMSReceiver read; 0 while none came (the
	 * SMS recovery's countdown, ui.alert.RetryCountdown, takes it and sets it back to 0).
	 */
	public static int smsCode;

	/**
	 * The game's state that the player keeps when he leaves (task.ExitTask): the step of the
	 * newbie guide it stands at.
	 */
	public static Object getState() {
		return Integer.valueOf(guideState);
	}
}
