package com.branelia.kf7.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.model.ArenaPlayer;
import com.branelia.kf7.model.ArenaRecord;
import com.branelia.kf7.model.Selection;
import com.branelia.kf7.ui.hero.SimplePanel;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * An arena battle played back (the 回放 of a round of its result, UserInfoAction): both teams'
 * heroes in one row on a field wider than the screen, the attackers first. The field slides out
 * to the defenders (SlideOutTask), then the rounds are fought one after another (RefreshTask):
 * each hero that fights shows the soldiers it brought, the loser of a round dies (StatDieAnimTask);
 * at the end the field slides back and tells the outcome (ResetTask). The tasks do nothing once
 * the screen is closed.
 */
public final class BattleScreen extends SimplePanel implements View.OnClickListener {
	/** How long a round, and the slide before the first one, are shown (ms). */
	private static final int ROUND_TIME = 1500;

	private ViewGroup contentView;
	/** The field that slides, inside the field's AbsoluteLayout. */
	View slideView;
	/** The row of the heroes, as wide as the field. */
	View container;
	/** The heroes' views, the attackers' then the defenders', each with its stat and die marker. */
	View[] unitViews;
	private ArenaBattle battle;
	/** The round fought next, an index of the battle's records. */
	private int round;

	public void play(ArenaBattle battle) {
		this.battle = battle;
		this.round = 0;
		open();
	}

	@Override
	protected View getContentView() {
		return contentView;
	}

	@Override
	protected void initView() {
		contentView = (ViewGroup) engine.inflate(R.layout.battle_screen);
		ViewUtil.setText(contentView, R.id.title, battle.getTitle());
		List attackers = battle.getAttackHeroes();
		List defenders = battle.getDefendHeroes();
		unitViews = new View[attackers.size() + defenders.size()];
		ViewGroup row = (ViewGroup) contentView.findViewById(R.id.container);
		int width = 0;
		for (int i = 0; i < unitViews.length; i++) {
			Selection hero = (Selection) (i < attackers.size() ? attackers.get(i)
					: defenders.get(i - attackers.size()));
			unitViews[i] = engine.inflate(R.layout.battle_unit, row);
			ViewBinder.bindCardSized(unitViews[i].findViewById(R.id.iconLayout), hero.getTarget(),
					GameConfig.iconSize, GameConfig.iconSize);
			ViewUtil.setText(unitViews[i], R.id.name, hero.getTarget().getName());
			row.addView(unitViews[i]);
			width += unitViews[i].getLayoutParams().width;
		}
		container = row;
		slideView = contentView.findViewById(R.id.slideView);
		// the field is as wide as its heroes, wider than the screen when they do not fit
		slideView.setLayoutParams(new AbsoluteLayout.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
		contentView.findViewById(R.id.belowBtn).setOnClickListener(this);
		engine.addToScreen(contentView);
		slideView.postDelayed(new SlideOutTask(this), ROUND_TIME);
	}

	/** The field shows the defenders: the rounds begin. */
	static void onSlideOut(BattleScreen screen) {
		screen.slideView.postDelayed(new RefreshTask(screen), ROUND_TIME);
	}

	/**
	 * The next round: its two heroes show the soldiers they brought, its loser dies; then the next
	 * one, or the end.
	 */
	static void onRefresh(BattleScreen screen) {
		ArenaRecord record = (ArenaRecord) screen.battle.getRecords().get(screen.round++);
		int attacker = screen.indexOf(true, record.getAttacker());
		int defender = screen.indexOf(false, record.getDefender());
		ViewUtil.setText(screen.unitViews[attacker], R.id.stat, "兵力" + record.getAttackTroop());
		ViewUtil.setText(screen.unitViews[defender], R.id.stat, "兵力" + record.getDefendTroop());
		ViewUtil.setText(screen.contentView, R.id.desc, "第" + record.getRound() + "局 "
				+ record.getAttacker().getName() + " 对 " + record.getDefender().getName());
		screen.slideView.post(new StatDieAnimTask(screen, record.isAttackerWin() ? defender : attacker));
		screen.slideView.postDelayed(screen.round < screen.battle.getRecords().size()
				? new RefreshTask(screen) : new ResetTask(screen), ROUND_TIME);
	}

	/** The end: the field slides back to the attackers and the outcome is told. */
	static void onReset(BattleScreen screen) {
		AbsoluteLayout.LayoutParams field = (AbsoluteLayout.LayoutParams) screen.slideView.getLayoutParams();
		field.x = 0;
		screen.slideView.setLayoutParams(field);
		ViewUtil.setText(screen.contentView, R.id.desc, screen.battle.isWin() ? "战斗胜利" : "战斗失败");
	}

	/** The place in the row of a hero of the attacking or the defending team. */
	private int indexOf(boolean attacking, ArenaPlayer hero) {
		int place = battle.getVipLevel(attacking, hero.getUserId()) - 1;
		return attacking ? place : battle.getAttackHeroes().size() + place;
	}

	@Override
	protected void clearState() {
		engine.removeFromScreen(contentView);
	}

	public void onClick(View v) {
		engine.goBack();
	}
}
