package com.branelia.kf7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.hero.CastlePanel;
import com.branelia.kf7.ui.hero.GuildListPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The social and guild jobs (area F) and the heartbeat (H2), from the main city.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
	private CastlePanel city;

	@Before
	public void enterTheGame() throws Exception {
		Start.enterCity();
		city = (CastlePanel) GameContext.getInstance().getCurrentPanel();
	}

	@Test
	public void theGuildButtonListsTheGuildsOfTheCountry() {
		city.findView(R.id.mainMenuBt).performClick();
		city.findView(R.id.guildBt).performClick();
		final GuildListPage page = (GuildListPage) GameContext.getInstance().getCurrentPanel();
		Start.waitFor(() -> page.getListView().getAdapter().getCount() >= 2);
		View row = page.getListView().getAdapter().getView(0, null, page.getListView());
		assertEquals("Qingshan", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("Lv:3", ((TextView) row.findViewById(R.id.level)).getText().toString());
	}
}
