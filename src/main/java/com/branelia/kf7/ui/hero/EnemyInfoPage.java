/*
 * Shows the enemies of one campaign target: an optional hero header and an expandable list of
 * fixed bosses, random bosses and fixed soldiers, each looked up in the Battle data by the
 * target's number. setEnemy stores both inputs and opens the page. initView builds the header
 * before buildGroupList attaches it. The groups are sorted by ArmyGroupComparator, all expanded,
 * and held open by NoopGroupClickListener.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.NamedGroup;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.ui.list.GroupListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EnemyInfoPage extends FramePage {

	private Battle enemyData;
	private CampaignMode enemyTarget;
	/**
	 * Enemy hero for the current target, or null if there is none. SkillListClickListener reads
	 * this field when the header is tapped.
	 */
	CommanderInfo hero;
	private ExpandableListView listView;

	protected View headerView = null;

	@Override
	protected final View createLeftButton() {
		View btn = engine.inflate(R.layout.review_enemy_cnt);
		// The left button text is the #arm# token followed by the enemy name for this target.
		ViewUtil.setText(btn, R.id.btnName,"#arm#"+enemyData.getEnemyName(enemyTarget.getNumber()));
		return btn;
	}

	@Override
	protected final void initView() {
		super.initFrame("查看敌情");
		this.setContentLayout(R.layout.review_enemy_expand_list);
		listView = (ExpandableListView) rootView.findViewById(R.id.listView);
		hero = enemyData.getHero(enemyTarget.getNumber());
		View heroView = null;
		if (hero != null) {
			heroView = engine.inflate(R.layout.review_enemy_hero_item);
			ViewBinder.bindHero(heroView, hero.getHero());
			ViewUtil.setText(heroView, R.id.name, hero.getHero().getName());
			ViewUtil.setText(heroView, R.id.lv, "LV "+hero.getHero().getLevel());
			int totalItemCount = hero.getArmList().size();
			// With fewer than two armprops, the header's second line is hidden.
			if(totalItemCount < 2){
				ViewUtil.hideChild(heroView, R.id.line2);
			}
			for (int i = 0; i < totalItemCount; i++) {
				ArmProp ar = (ArmProp) hero.getArmList().get(i);
				  
				String slotItem = ar.getPropType().getName()+ ": " + ar.getValue();

				// Only the first four armprops fill a slot, and later ones are skipped. Each slot
				// reads as the type name, a colon, then the value.
				if (i==0) {
					ViewUtil.setText(heroView, R.id.arm1, slotItem);
				} else if (1 == i) {
					ViewUtil.setText(heroView, R.id.arm2, slotItem);
				} else if (2 == i) {
					ViewUtil.setText(heroView, R.id.arm3, slotItem);
				} else if (3 == i) {
					ViewUtil.setText(heroView, R.id.arm4, slotItem);
				}

			}
			
			List skills = hero.getHero().getSlots();
			ViewGroup skillView = (ViewGroup) heroView.findViewById(R.id.skill);
			ViewUtil.addSkills(skills, skillView);
			heroView.setOnClickListener(new SkillListClickListener(this, skills));
		}
		// Assigned even when null, so buildGroupList adds no header for a target without a hero.
		this.headerView = heroView;
		buildGroupList();
	}

	public final void setEnemy(Battle enemyData, CampaignMode enemyTarget) {
		this.enemyData = enemyData;
		this.enemyTarget = enemyTarget;
		open();
	}
	

	private void buildGroupList() {

		List data = new ArrayList();

		List fixBoss = enemyData.getFixedBosses(enemyTarget.getNumber());
		if (fixBoss != null && fixBoss.size() != 0) {
			NamedGroup bossGroup = new NamedGroup(1);
			bossGroup.setName("固定出场BOSS");
			bossGroup.setEntries(fixBoss);
			data.add(bossGroup);
		}

		List randomBoss = enemyData.getRandomBosses(enemyTarget.getNumber());
		if (randomBoss != null && randomBoss.size() != 0) {
			NamedGroup randomGroup = new NamedGroup(2);
			// The heading shows the number of random bosses and a pick count equal to the random
			// count minus the fixed bosses. For example, a random count of 5 with 2 fixed bosses
			// and 4 candidates shows 4 and 3.
			int fixCount = enemyData.getRandomCount(enemyTarget.getNumber())
					- fixBoss.size();
			randomGroup.setName("随机出场BOSS(" + randomBoss.size() + "选" + fixCount
					+ ")");
			randomGroup.setEntries(randomBoss);
			data.add(randomGroup);
		}

		List soldiers = enemyData.getFixedSoldiers(enemyTarget.getNumber());
		if (soldiers != null && soldiers.size() != 0) {
			NamedGroup soldierGroup = new NamedGroup(3);
			soldierGroup.setName("固定出场敌军");
			soldierGroup.setEntries(soldiers);
			data.add(soldierGroup);
		}

		// Sorting by the types 1, 2 and 3 assigned above puts fixed bosses first, then random
		// bosses, then soldiers.
		Collections.sort(data, new ArmyGroupComparator(this));

		GroupListAdapter adapter = new GroupListAdapter(data);
		adapter.setHero(enemyData.getHero(enemyTarget.getNumber()));
		// The header is added only once even if the list is rebuilt, and passing false makes it
		// unselectable.
		if (listView.getHeaderViewsCount() == 0 && headerView != null) {
			listView.addHeaderView(headerView, null, false);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		for (int i = 0; i < data.size(); i++)
			listView.expandGroup(i);
		listView.setOnGroupClickListener(new NoopGroupClickListener(this));
	}
}
