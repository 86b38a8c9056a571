package com.branelia.kf7.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.HeroTypeEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The game data tables read from the files shipped in src/main/assets.
 */
@RunWith(RobolectricTestRunner.class)
public class CsvTableTest {

	/** A lazy table whose file can change, as when an update puts the file in place. */
	static final class TextRows extends LazyCsvTable {
		String file;

		public String getFileName() {
			return file;
		}

		public Object parseRow(String line) {
			return line;
		}

		public Object getKey(Object row) {
			return ((String) row).substring(0, ((String) row).indexOf(','));
		}
	}

	/** A lazy grouped table keyed by the first number of each line, ordered by the second. */
	static final class GroupRows extends LazyCsvLoader {
		String file;

		public String getFileName() {
			return file;
		}

		public Object parseRow(String line) {
			return line.split(",");
		}

		public long getKey(Object row) {
			return Long.parseLong(((String[]) row)[0]);
		}

		public long getOrder(Object row) {
			return Long.parseLong(((String[]) row)[1]);
		}
	}

	@Before
	public void startGame() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GameContext.setInstance(new GameActivity(activity));
	}

	private static String latestAlert() {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void lazyTableAlertsAndRetriesAfterFailedLoad() throws GameException {
		TextRows table = new TextRows();
		table.file = "missing.csv";
		table.load();
		table.ensureLoaded();
		assertFalse(table.isLoaded());
		assertTrue(latestAlert().contains("missing.csv"));

		table.file = "text.csv";
		assertTrue(((String) table.get("262")).startsWith("262,"));
		assertTrue(table.isLoaded());
	}

	@Test
	public void lazyTableReadsItsFileAgainAfterInit() throws GameException {
		TextRows table = new TextRows();
		table.file = "text.csv";
		assertTrue(((String) table.get("262")).startsWith("262,"));
		// init, as CacheMgr.init at each login, empties the table: the next access reads the file
		table.init();
		assertTrue(((String) table.get("262")).startsWith("262,"));
	}

	@Test
	public void lazyLoaderAlertsAndRetriesAfterFailedLoad() {
		GroupRows table = new GroupRows();
		table.file = "missing.csv";
		table.load();
		assertTrue(table.getGroup(1).isEmpty());
		assertTrue(latestAlert().contains("missing.csv"));

		// honor_rank.csv: honour 1 has the bands 1-100 and 101-500
		table.file = "honor_rank.csv";
		assertEquals(2, table.getGroup(1).size());
		assertEquals("500", ((String[]) table.find(1, 101))[2]);
		assertNull(table.find(1, 5));
	}

	@Test
	public void heroTypeIsFoundByTypeAndIndexInItsGroup() throws GameException {
		HeroTypeTable table = new HeroTypeTable();
		table.init();
		HeroTypeEntry entry = table.findByTypeAndIndex(1, 2);
		assertEquals(1, entry.getId());
		assertEquals(2, entry.getIndex());
		// index 3 belongs to types 1 and 2, not to type 3
		assertNull(table.findByTypeAndIndex(3, 3));
		assertEquals(3, table.findByTypeAndIndex(2, 3).getIndex());
		assertNull(table.findByTypeAndIndex(9, 1));
	}

	@Test
	public void everyTableReadsItsShippedFile() throws GameException {
		CacheMgr.init();
		// dict.csv 1514/4 is the exploit per hour; ranks 1-10 get 1800 of its 3600 s
		assertEquals(1000, CacheMgr.levelCache.getValue(1514, 4));
		assertEquals(500, CacheMgr.exploitCache.getReward(5));
		assertEquals(0, CacheMgr.exploitCache.getReward(500));
		// the default quality is the one dict.csv 1422/2 names
		assertEquals("<font color='#33CC33'>绿色</font>",
				CacheMgr.troopDescCache.getDefaultColoredName());
		assertEquals("", CacheMgr.troopDescCache.getColoredName(99));
	}
}
