package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branelia.kf7.message.CommonAttackResponse;
import com.branelia.kf7.net.GameServerClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Watching a battle (D11): the attacks that fight one.
 */
@RunWith(RobolectricTestRunner.class)
public class CombatJobsTest {
	@After
	public void closeDialogs() {
		Start.closeDialogs();
	}

	@Before
	public void enterTheGame() throws Exception {
		Start.enterCity();
	}

	@Test
	public void aCommonAttackBringsTheBattleFoughtAndItsReward() throws Exception {
		CommonAttackResponse attack = GameServerClient.getInstance().commonAttack(1, 10004, 7L);
		assertEquals(9001L, attack.getBattleData().getId().longValue());
		assertTrue(attack.getBattleData().isWin());
		assertEquals("#money#200 ", attack.getReward().getRewardText());
	}
}
