/*
 * Fetches a single hero by id and hands it to a new HeroDecomposePage. run() stores the reply list
 * in a field that onSuccess reads afterwards, and a null or empty list gives an alert instead of
 * the page.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.hero.HeroDecomposePage;

import java.util.Collections;
import java.util.List;

/**
 * Fetches the hero of that id from the server and opens its info page.
 */
public final class HeroDetailInvoker extends Invoker {
	private final long heroId;
	private List heroes;

	public HeroDetailInvoker(long heroId) {
		this.heroId = heroId;
	}

	@Override
	protected final void run() throws GameException {
		heroes = GameServerClient.getInstance().fetchHeroes(
				Collections.singletonList(Long.valueOf(heroId)));
	}

	@Override
	protected final void onSuccess() {
		if (heroes == null || heroes.isEmpty()) {
			context.alert("该将领不存在");
		} else {
			// Only the first entry is used, even if the server returned more than one.
			new HeroDecomposePage().setHero((Officer) heroes.get(0), false);
		}
	}

	@Override
	protected final String getFailMessage() {
		return "查看将领失败";
	}

	@Override
	protected final String getLoadingMessage() {
		return "查询将领信息";
	}
}
