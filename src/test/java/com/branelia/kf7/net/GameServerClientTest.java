package com.branelia.kf7.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.stub.GameServerStub;
import com.branelia.kf7.stub.Seed;
import com.branelia.kf7.transport.Connection;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * GameServerClient against the stand-in game server, over the wire format of Connection.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServerClientTest {
	private GameServerStub server;

	@Before
	public void setUp() {
		GameContext.setInstance(new GameActivity(Robolectric.buildActivity(Activity.class).setup().get()));
	}

	@After
	public void tearDown() {
		System.clearProperty(Connection.TIMEOUT_SETTING);
		if (server != null) {
			server.close();
		}
	}

	/**
	 * Starts a stand-in with these rules ahead of the seed file's and hands back the client after
	 * a fresh handshake with it.
	 */
	private GameServerClient connect(String rules) throws Exception {
		String seed = new String(Files.readAllBytes(Paths.get(GameServerStub.SEED_FILE)), StandardCharsets.UTF_8);
		server = new GameServerStub(0, Seed.parse(rules + "\n" + seed), null);
		System.setProperty(Connection.ADDRESS_SETTING, server.getAddress());
		GameServerClient.reconnect();
		return GameServerClient.getInstance();
	}

	@Test
	public void handshakeAndLoginChainGiveTheAccountAndItsState() throws Exception {
		// a fresh start: no player is cached yet (earlier tests of the run keep theirs)
		CacheMgr.heroCache = new com.branelia.kf7.cache.UserCache();
		GameServerClient client = connect("");

		LevelCache account = client.authenticate("device-1");
		client.sendLogin(null, "device-1", 1, 1);
		// the start reads the data tables before the configuration (MainActivity, LOAD_CONFIG)
		CacheMgr.init();
		client.loadConfig(false);
		client.syncServerTime(0, 0);
		SlotGroup slots = client.loadSlotGroup();

		assertEquals(10001, account.getCacheId());
		assertEquals("Lin Feng", account.getName());
		// a new account is kept for the next start
		assertEquals(10001, GameContext.getInstance().getStorage().load(GameContext.accountKey).getCacheId());
		assertSame(account, GameSession.player);
		assertTrue(Math.abs(GameContext.serverTimeOffset) < 2000);
		assertEquals(1, slots.count);
		assertEquals(7, slots.slotsB.length);
		assertEquals(4, slots.slotsH.length);
		assertEquals(Arrays.asList(MessageType.MSG_REQ_HANDSHAKE, MessageType.MSG_REQ_SESSION_KEY,
				MessageType.MSG_REQ_AUTH, MessageType.MSG_REQ_REFRESH, MessageType.MSG_REQ_GUILD_SEARCH,
				MessageType.MSG_REQ_LOGIN, MessageType.MSG_REQ_CONFIG,
				// the players of the two rank lists, each looked up by its ids
				MessageType.MSG_REQ_USER_LIST, MessageType.MSG_REQ_USER_LIST, MessageType.MSG_REQ_SYNC_TIME,
				MessageType.MSG_REQ_SLOT),
				// then the slot data's fief records are fetched on a thread of their own
				server.getReceived().subList(0, 11));
	}

	@Test
	public void errorFrameReachesTheCallerWithTheCodeAndTheClientsText() throws Exception {
		GameServerClient client = connect("MSG_REQ_OTHER_USER_HERO_INFO_QUERY error 47 \"already friends\"");

		try {
			client.requestFriends(10002, Arrays.asList(10002));
			fail("the error frame must throw");
		} catch (GameException e) {
			assertEquals(47, e.getCode());
			assertEquals(CacheMgr.textCache.getText(47), e.getErrorText());
			assertTrue(e.getErrorText().length() > 0);
		}
		// the connection stays in step after an error
		assertEquals(Arrays.asList(7L, 300L), client.requestRanks());
	}

	@Test
	public void refusedRefreshClearsThePlayerAndTheStoredAccount() throws Exception {
		GameServerClient client = connect("MSG_REQ_REFRESH error 3");
		LevelCache stored = new LevelCache(10001, "Lin Feng");
		GameContext.getInstance().getStorage().save(stored, GameContext.accountKey);
		GameSession.player = stored;

		try {
			client.refreshSession(stored);
			fail("the refresh must be refused");
		} catch (GameException e) {
			assertEquals(3, e.getCode());
		}
		assertNull(GameSession.player);
		assertEquals(0, GameContext.getInstance().getStorage().load(GameContext.accountKey).getCacheId());
	}

	@Test
	public void sendOnlyRequestLeavesTheNextExchangeInStep() throws Exception {
		GameServerClient client = connect("");

		client.saveLevel(new LevelCache(10001, "Lin Feng"));

		assertEquals(Arrays.asList(7L, 300L), client.requestRanks());
		assertEquals(MessageType.MSG_REQ_SAVE_LEVEL, server.getReceived().get(2));
	}

	@Test
	public void handshakeWhoseFirstReplyTimesOutIsRetriedOnce() throws Exception {
		System.setProperty(Connection.TIMEOUT_SETTING, "300");
		GameServerClient client = connect("MSG_REQ_HANDSHAKE times 1 delay 1500 Ticket { ticket: 1 }");

		// leg 2 of the retry is exchanged too; only then is this request sent
		assertEquals(Arrays.asList(7L, 300L), client.requestRanks());
		assertEquals(Arrays.asList(MessageType.MSG_REQ_HANDSHAKE, MessageType.MSG_REQ_HANDSHAKE,
				MessageType.MSG_REQ_SESSION_KEY, MessageType.MSG_REQ_FAVORITE_FIEF_QUERY), server.getReceived());
	}
}
