package com.branelia.kf7.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.AesKeyCache;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.ServerTable;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.FetchDataAfterLoginInvoker;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.TaskInfo;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.MusicPlayer;
import com.branelia.kf7.ui.HomeView;
import com.branelia.kf7.ui.hero.BasePanel;

/**
 * The launcher: makes the controller (GameActivity), shows the home screen (HomeView) and runs
 * the start the home screen asks for. At launch the server list is checked; Enter then checks
 * the version, loads the configuration, logs in and runs the five load steps, after which the
 * controller enters the game.
 */
public class MainActivity extends Activity {
	private GameActivity engine;
	private HomeView homeView;
	/** Set once the player's own stores are loaded; from then on they are saved on pause. */
	private boolean loggedIn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		GameContext.scale = metrics.density;
		GameContext.densityDpi = metrics.densityDpi;
		GameContext.screenWidth = metrics.widthPixels;
		GameContext.screenHeight = metrics.heightPixels;

		engine = new GameActivity(this);
		GameContext.setInstance(engine);
		homeView = new HomeView((ViewGroup) findViewById(android.R.id.content));
		GameContext.putScreen("home", homeView);
		homeView.open();
		homeView.onCheckServer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MusicPlayer.getInstance().resume();
	}

	@Override
	protected void onPause() {
		MusicPlayer.getInstance().pause();
		if (loggedIn) {
			GameSession.saveAll();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		MusicPlayer.getInstance().stop();
		super.onDestroy();
	}

	/**
	 * The shown panel handles the back key itself (the home screen asks to quit); otherwise it is
	 * closed and the one under it comes back.
	 */
	@Override
	public void onBackPressed() {
		BasePanel panel = engine.getCurrentPanel();
		if (panel == null || !panel.isModal()) {
			engine.goBack();
		}
	}

	public ServerTable getServerList() {
		return CacheMgr.serverInfoCache;
	}

	/**
	 * The areas an account can be recovered in are the servers.
	 */
	public ServerTable getSectionManager() {
		return CacheMgr.serverInfoCache;
	}

	/**
	 * The chosen server, null while none is.
	 */
	public TaskInfo getCurrentServer() {
		return CacheMgr.serverInfoCache.getById(GameContext.serverId);
	}

	public void checkServer() {
		new StartInvoker(this, StartInvoker.CHECK_SERVER).start2();
	}

	public void checkVersion() {
		new StartInvoker(this, StartInvoker.CHECK_VERSION).start2();
	}

	public void loadConfig() {
		new StartInvoker(this, StartInvoker.LOAD_CONFIG).start2();
	}

	public void login() {
		new StartInvoker(this, StartInvoker.LOGIN).start2();
	}

	/**
	 * A background step of the start (StartInvoker).
	 */
	void runStep(int step) throws GameException {
		switch (step) {
		case StartInvoker.CHECK_SERVER:
			// the list kept from last time, else the one shipped; it selects a server
			CacheMgr.serverInfoCache.init();
			break;
		case StartInvoker.CHECK_VERSION:
			// connects and runs the handshake, which a client the server does not take fails
			GameServerClient.getInstance();
			break;
		case StartInvoker.LOAD_CONFIG:
			CacheMgr.init();
			GameServerClient.getInstance().loadConfig(false);
			break;
		case StartInvoker.LOGIN:
			login(GameServerClient.getInstance());
			break;
		}
	}

	/**
	 * The account of this device, then the login to the chosen server and the player's data.
	 */
	private void login(GameServerClient client) throws GameException {
		String identity = getIdentity();
		LevelCache player = client.authenticate(identity);
		// the login refreshes the server list (ServerListResponse), which is kept for the next start;
		// it resets the player, who is set again below
		client.requestServerList(player.getSummaryText(), GameContext.serverId, GameContext.serverId);
		CacheMgr.serverInfoCache.upload();
		if (engine.getStorage().find(GameContext.serverId) == null) {
			// the first login to this server makes the account's role there, once its name is taken
			client.checkName(player.getName());
			client.createRole(GameContext.serverId, getCurrentServer().getName(), player.getCountryId(),
					player.getName(), false);
		}
		GameSession.player = player;
		// the login carries no kind: ActionKind names none for it
		GameSession.applyResponse(client.sendLogin(null, identity, GameContext.serverId,
				GameContext.serverId).getStatusInfo());
		engine.setLoginData(client.loadSlotGroup());
		// the player has a role on this server from now on (the server list marks it)
		engine.getStorage().save(GameSession.player, "server" + GameContext.serverId);
	}

	/**
	 * The device's id, which the server knows the account of this device by.
	 */
	private String getIdentity() {
		String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * The next step once one has succeeded, on the UI thread.
	 */
	void stepDone(int step) {
		switch (step) {
		case StartInvoker.CHECK_SERVER:
			homeView.refreshServerList();
			homeView.resetUi();
			break;
		case StartInvoker.CHECK_VERSION:
			homeView.loadConfig();
			break;
		case StartInvoker.LOAD_CONFIG:
			homeView.onLogin();
			break;
		case StartInvoker.LOGIN:
			homeView.loadServerTip(0);
			break;
		}
	}

	/**
	 * After a failed step the home screen is idle again, so that the player can retry.
	 */
	void stepFailed() {
		homeView.resetUi();
	}

	/** The player's own stores. */
	public void loadFirstPart() {
		GameSession.load();
		loggedIn = true;
	}

	/** The key kept with the player. */
	public void loadSecondPart() {
		AesKeyCache.loadKey();
	}

	/** The favourite fiefs, in the background. */
	public void loadThirdPart() {
		new LoadPartInvoker(LoadPartInvoker.FAVORITES).start2();
	}

	/** The server's clock, in the background. */
	public void loadFourthPart() {
		new LoadPartInvoker(LoadPartInvoker.CLOCK).start2();
	}

	/** What the server tells after the login (FetchDataAfterLoginInvoker), in the background. */
	public void loadFifthPart() {
		new FetchDataAfterLoginInvoker().start2();
	}

	/**
	 * The gallery's answer goes to the controller.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		engine.onActivityResult(requestCode, resultCode, data);
	}
}
