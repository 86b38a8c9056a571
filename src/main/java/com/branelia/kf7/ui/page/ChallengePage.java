package com.branelia.kf7.ui.page;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.ArenaAttackResponse;
import com.branelia.kf7.model.ArenaUserInfo;
import com.branelia.kf7.model.Ownership;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.hero.ArenaPage;
import com.branelia.kf7.ui.hero.ArenaResultFragment;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;
import java.util.List;

/**
 * A challenge of the arena (from an ArenaUserAdapter row): the opponent's rank and team against
 * the player's team; 挑战 fights it (requestArena) and shows the battle (ArenaResultFragment, whose
 * button leads back past this page to the arena, its list read anew).
 */
public final class ChallengePage extends FramePage implements View.OnClickListener {
	private ArenaUserInfo opponent;
	private List users;
	private List teams;
	/** The arena page the challenge was opened from, shown again after the fight. */
	private BasePanel arena;

	public void show(ArenaUserInfo opponent, List users, List teams) {
		this.opponent = opponent;
		this.users = users;
		this.teams = teams;
		this.arena = engine.getCurrentPanel();
		open();
	}

	@Override
	protected void initView() {
		super.initFrame("挑战");
		setContentLayout(R.layout.challenge_page);
		TextView text = (TextView) findView(R.id.desc);
		ArenaUserInfo own = ArenaPage.findOwn(users);
		ViewUtil.setText(text, "对手: " + opponent.getUser().getLabel() + " " + rankText(opponent)
				+ "\n出战将领: " + names(opponent.getHeroes())
				+ "\n\n我的排名: " + rankText(own) + "\n我的队伍: " + names(teams));
		setBelowButton("挑战", this);
	}

	private static String rankText(ArenaUserInfo info) {
		return info != null && info.getRank() > 0 ? "No." + info.getRank() : "未定级";
	}

	private static String names(List heroes) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = heroes.iterator(); it.hasNext();) {
			Ownership o = (Ownership) it.next();
			sb.append(sb.length() > 0 ? "、" : "").append(o.getDef().getName());
		}
		return sb.length() == 0 ? "无" : sb.toString();
	}

	/**
	 * Fights the opponent: the opponent's id and rank and the player's own rank (0 while unranked)
	 * go to the server.
	 */
	@Override
	public void onClick(View v) {
		new Invoker() {
			private ArenaAttackResponse response;

			@Override
			protected void run() throws GameException {
				ArenaUserInfo own = ArenaPage.findOwn(users);
				response = GameServerClient.getInstance().requestArena(opponent.getUser().getId().intValue(),
						opponent.getRank(), own == null ? 0 : own.getRank());
			}

			@Override
			protected void onSuccess() {
				// the arena's list is read anew under the result
				if (arena instanceof ArenaPage)
					((ArenaPage) arena).showPage();
				new ArenaResultFragment().setBattle(response.getBattle());
			}

			@Override
			protected String getFailMessage() {
				return "挑战失败";
			}

			@Override
			protected String getLoadingMessage() {
				return "正在挑战";
			}
		}.start2();
	}
}
