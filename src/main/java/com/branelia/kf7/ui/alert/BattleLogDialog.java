/*
 * Shows a battle log as a list of rich-text lines. The report constructor fills the list from the
 * report's logs. The record constructor reuses it with an empty report and adds the record's kind
 * name as the only line. It then inflates a side panel into the sides container for the attacker
 * and then the defender.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ViewUtil;

import java.util.Collections;

/**
 * 战斗日志
 *
 */
public final class BattleLogDialog extends CustomDialog {
	
	public BattleLogDialog(BattleReport br) {
		super("", 1);
		this.setupCloseButton();
		BattleLogAdapter adapter = new BattleLogAdapter(this);
		ListView listview = (ListView) this.contentView.findViewById(R.id.listView);
		adapter.addItems(br.getLogs());
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * A battle record: its kind, and its two sides, each its hero and its player. The player's
	 * own hero opens its page; the other side's hero its sheet (HeroStatusPage), its player his
	 * card.
	 */
	public BattleLogDialog(BattleRecord record) {
		// Delegating installs the BattleLogAdapter, which is why the list's adapter can be cast
		// back to it on the next line.
		this(new BattleReport());
		BattleLogAdapter adapter = (BattleLogAdapter) ((ListView) contentView.findViewById(R.id.listView)).getAdapter();
		adapter.addItems(Collections.singletonList(record.getKindName()));
		adapter.notifyDataSetChanged();
		bindSide(record.getAttacker(), record.getAttackerLoot());
		bindSide(record.getDefender(), record.getDefenderLoot());
	}

	private void bindSide(BaseEntry hero, Hero player) {
		ViewGroup sides = (ViewGroup) contentView.findViewById(R.id.sides);
		View side = engine.inflate(R.layout.battle_log_side, sides);
		sides.addView(side);
		ViewBinder.bindCard(side.findViewById(R.id.iconLayout), hero);
		// player must not be null, since its label is read unconditionally; a null hero blanks the
		// hero name and gets no listeners.
		ViewUtil.setText(side, R.id.name, player.getLabel());
		ViewUtil.setText(side, R.id.heroName, hero == null ? "" : hero.getName());
		// own is false when the id is null; otherwise the unboxed id is compared with the session
		// player's cache id.
		boolean own = player.getId() != null && player.getId().intValue() == GameSession.player.getCacheId();
		if (hero != null) {
			side.findViewById(R.id.iconLayout).setOnClickListener(own ? new HeroDetailClickListener(this,
					hero.getId()) : new HeroQueryClickListener(this, hero, player));
			// Only the other player's side gets a name listener: with an id it acts on player, and
			// without one it falls back to the hero's id.
			if (!own) {
				side.findViewById(R.id.name).setOnClickListener(player.getId() != null
						? new HeroActionClickListener(this, player) : new HeroIdClickListener(this, hero.getId()));
			}
		}
	}

	@Override
	protected final View createView() {
		return this.engine.inflate(R.layout.alert_battle_log,
				this.dialogView);
	}
}
