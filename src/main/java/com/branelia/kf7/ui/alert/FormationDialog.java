/*
 * Fills a HeroUpgradeDialog with the changes a formation brings. It compares the fight record the
 * report keeps for the formation's level against the formation's own values. onShown adds an
 * experience line, a level row and paired property rows to propsLayout. getLevel gives the level
 * after the gain, updateContent colors the type and name lines with the troop descriptor, and
 * onAfterShow plays a level-up effect.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.DataUtil;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.Formation;
import com.branelia.kf7.model.SkillDef;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class FormationDialog extends HeroUpgradeDialog {
	private Formation formation;

	private BattleReport report;

	public FormationDialog(Formation formation, BattleReport report) {
		this.formation = formation;
		this.report = report;
	}

	/**
	 * Matches each record item with every formation item of the same id. Each match yields a value
	 * row and an extended-value row, each going from the old value to old plus gain.
	 */
	private void addPropRows(ViewGroup parent) {
		List<DataUtil> props = formation.getItems();
		FightRecord fr = this.report.getFightRecord(this.formation.getLevel());

		// A missing formation list or record adds nothing, and so does a list without matching
		// ids.
		if ((null == props) || (null == fr)) {
			return;
		}
		List<TextView> tvs = new ArrayList();
		int valueRows = 0;
		for (int i = 0; i < fr.getItems().size(); i++) {
			DataUtil item = (DataUtil) fr.getItems().get(i);
			for (DataUtil item2 : props) {
				if(item.getId() == item2.getId()){
				SkillDef ir = item2
						.getPropType();
				// Extended rows are appended while value rows are inserted at the growing
				// valueRows index, so all value rows come first; matches A then B give A-value,
				// B-value, A-ext, B-ext.
				tvs.add(createChangeLabel(ir.getName() + "", item
						.getExtendValue(), item.getExtendValue()
						+ item2.getExtendValue()));
				tvs.add(valueRows++,
									createChangeLabel(ir.getName(), item.getValue(), item.getValue()
											+ item2.getValue()));}
			}
		}
		for (TextView tv : tvs) {
			parent.addView(tv);
		}
	}

	@Override
	protected final void onShown() {
		ViewGroup propsLayout = (ViewGroup) this.root
				.findViewById(R.id.propsLayout);
		int maxHeroLevel = this.report.getHeroLevel(this.formation.getHeroId());
		// A hero level of -1 from the report skips the experience line, and a zero bonus skips it
		// as well.
		if(-1 != maxHeroLevel){
		int contriLevel = CacheMgr.levelCache.getValue(1409, 21);
		if (this.formation.getBonus() != 0) {
			TextView tv = ViewUtil.createTextView();
			String desc = "将领获得经验 : "
					+ (this.formation.getBonus() + this.formation
							.sumStats(maxHeroLevel));
			// At or above the threshold read from the level cache, the line gets a note that such
			// heroes gain experience only by attacking other players.
			if (maxHeroLevel >= contriLevel) {
				desc = desc + "" + contriLevel
						+ "以上的将领只能通过出征其他玩家获得经验)";
			}

			ViewUtil.setRichText(tv, "<font color='"
					+ GameContext.getInstance().getColorString(R.color.k7_color5) + "'>" + desc
					+ "</font>");
			propsLayout.addView(tv);
		}}
		
		FightRecord fightRecord = this.report.getFightRecord(this.formation.getLevel());

		// The level row runs from the record's count to count plus the formation count; for
		// example, 5 to 8 for a count of 3.
		if ((0 != this.formation.getCount()) && (null != fightRecord)) {
			int curLevel = fightRecord.getCount();
			addLevelRow(propsLayout, curLevel, curLevel
					+ this.formation.getCount());
		}
		addPropRows(propsLayout);
	}

	@Override
	protected final void onAfterShow() {
		new LevelUpEffectAlert().play();
	}

	@Override
	protected final int getLevel() {
		FightRecord fightRecord = this.report.getFightRecord(this.formation.getLevel());
		if (null == fightRecord) {
			// no record of how the hero fought: his level as the gain left it in the store
			return GameSession.cityStore.findById(this.formation.getHeroId()).getLevel();
		}
		return fightRecord.getCount()
				+ this.formation.getCount();
	}

	@Override
	protected final void updateContent() {
		View typeText = this.root.findViewById(R.id.type);
		TroopInfo ti = this.formation.getTroopInfo();
		TroopDesc td = this.formation.getTroopDesc();
		String type = "";
		// Both lines need the troop info and the descriptor; if either is null, the view gets an
		// empty string.
		if ((null != ti) && (null != td)) {
			String desc = ti.getSubtitle();
			type = "<font color='" + td.getColor() + "'>" + desc + "</font>";
		}

		ViewUtil.setRichText(typeText, type);
		View nameText = this.root.findViewById(R.id.name);

		ti = this.formation.getTroopInfo();
		td = this.formation.getTroopDesc();
		String name = "";
		if ((null != ti) && (null != td)) {
			String desc = ti.getDesc();
			name = "<font color='" + td.getColor() + "'>" + desc + "</font>";
		}
		ViewUtil.setRichText(nameText, name);
	}

	@Override
	protected final void prepare() {
		View content = this.root.findViewById(R.id.iconLayout);
		ViewBinder.bindCard(content, this.formation);
	}
}
