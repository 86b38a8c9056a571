package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.MyFiefScreen;
import com.branelia.kf7.ui.hero.BattleAttackLogPage;
import com.branelia.kf7.ui.hero.BattleDefendLogPage;
import com.branelia.kf7.ui.hero.BattleLogMenuPage;
import com.branelia.kf7.ui.hero.BattleSetupPage;
import com.branelia.kf7.ui.hero.CampaignListPage;
import com.branelia.kf7.ui.hero.CampaignPanel;
import com.branelia.kf7.ui.hero.CampaignTypePage;
import com.branelia.kf7.heroui.ListPage2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The war jobs from the main city against the stand-in game server: war logs, battles, the
 * campaign, the map search and the fief lists.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleJobsTest {
	private GameActivity engine;

	@Before
	public void enterTheGame() throws Exception {
		Start.enterCity();
		engine = GameContext.getInstance();
	}

	@Test
	public void warLogsListTheAttacksAndOpenABattle() {
		MyFiefScreen fief = engine.getFiefScreen();
		fief.open();
		fief.findView(R.id.logBt).performClick();
		BattleLogMenuPage menu = (BattleLogMenuPage) engine.getCurrentPanel();
		assertEquals(4, menu.getListView().getAdapter().getCount());

		row(menu, 0).performClick();
		final BattleAttackLogPage attacks = (BattleAttackLogPage) engine.getCurrentPanel();
		waitForRows(attacks, 2);
		assertEquals("攻打 Han Mo 胜利", ((TextView) row(attacks, 0).findViewById(R.id.logTitle)).getText().toString());
		// a battle line opens its report, one line per round
		row(attacks, 0).performClick();
		Dialog report = ShadowDialog.getLatestDialog();
		assertTrue(report.isShowing());
		assertEquals(2, ((ListView) report.findViewById(R.id.listView)).getAdapter().getCount());
		report.dismiss();

		engine.goBack();
		row(menu, 1).performClick();
		final BattleDefendLogPage defends = (BattleDefendLogPage) engine.getCurrentPanel();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return "暂无遇袭日志".equals(((TextView) defends.findView(R.id.emptyDesc)).getText().toString());
			}
		});
		assertEquals(View.GONE, defends.getListView().getVisibility());
	}

	@Test
	public void aCampaignBattleIsSetUpFromTheCampaignButton() {
		engine.getCastlePanel().findView(R.id.actBt).performClick();
		CampaignTypePage types = (CampaignTypePage) engine.getCurrentPanel();
		// the elite campaigns open at level 30: the player (level 12) sees the main ones only
		assertEquals(1, types.adapter.getCount());
		row(types, 0).performClick();
		CampaignListPage chapters = (CampaignListPage) engine.getCurrentPanel();
		// the second chapter waits for the first to be cleared
		assertEquals(1, chapters.adapter.getCount());
		row(chapters, 0).performClick();
		CampaignPanel battles = (CampaignPanel) engine.getCurrentPanel();
		assertTrue(battles.adapter.getCount() > 0);
		row(battles, 0).findViewById(R.id.fight).performClick();
		BattleSetupPage setup = (BattleSetupPage) engine.getCurrentPanel();
		setup.findView(R.id.belowBtn).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing();
			}
		});
		// the battle's lent troops go, but a general must lead them
		assertEquals("抱歉,请先指定一个武将上阵杀敌!", message(ShadowDialog.getLatestDialog()));
	}

	/** The text of a message box. */
	static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	static void waitForRows(final ListPage2 page, final int count) {
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return page.adapter.getCount() >= count;
			}
		});
	}

	/** The row of the page's list at that position, as the list shows it. */
	static View row(ListPage2 page, int position) {
		ListView list = page.getListView();
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}
}
