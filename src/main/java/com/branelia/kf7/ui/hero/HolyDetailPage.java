/*
 * Shows one Army as a detail page: an icon, the name, description and drop text of the HolyInfo
 * cached under its id, one row per enemy of that info's deck, and a bottom button driven by the
 * army's SiegeEntry. initView and show both read holy, so setHoly must come first. initView builds
 * the fixed parts once. show recomputes the button from server time on every call and hands its
 * clicks to HolyGateClickListener or HolyOpenListener.
 */
package com.branelia.kf7.ui.hero;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.HolyInfo;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.HolyEnemy;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.alert.HolyDescDialog;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class HolyDetailPage extends FramePage implements View.OnClickListener {

	Army holy;

	/**
	 * Cached info for holy, filled in initView; it stays null if the cache lookup throws, and
	 * readers outside initView check for that.
	 */
	HolyInfo holyInfo;

	private ImageView icon;

	private TextView nameView;

	private TextView descView;

	private TextView dropDescView;

	private TextView belowBtn;

	private ViewGroup belowBtnFrame;

	private ViewGroup descFrame;

	private ViewGroup enemyContainer;

	public final void setHoly(Army holy) {
		this.holy = holy;
		open();
	}

	@Override
	protected final int getRefreshDelay() {
		return 1000;
	}

	@Override
	public final void show() {
		// With no card for this army, the whole button row is hidden.
		SiegeEntry se = GameSession.fiefManager.getCard(holy.getArmyId());
		if (se == null) {
			ViewUtil.hide(belowBtnFrame);// 消失
		} else {
			ViewUtil.show(belowBtnFrame);
			// Seconds left before the gate can be opened again, since finish is in seconds and
			// server time in milliseconds; e.g. finish 1000 and server time 940500 ms give 1000 -
			// 940 = 60.
			int endTime = se.getRecord().getFinish() - (int) (GameContext.getServerTime() / 1000l);
			// While cooling down, the button shows the remaining time in smaller text and is
			// disabled; at zero or below it becomes clickable again.
			if (endTime > 0) {
				// 有时间显示
				belowBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
				String time = TimeUtil.formatDuration(endTime);
				ViewUtil.setText(belowBtn, "再次开启剩" + time);
				ViewUtil.disable(belowBtn);
			} else {
				belowBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				ViewUtil.enable(belowBtn);
				belowBtn.setOnClickListener(this);
				// An active report sends the click to the battle view; otherwise it goes to the
				// soldier-count check before opening.
				if (se.toReport().isActive()) {
					ViewUtil.setText(belowBtn, "查看战场详情");
					belowBtn.setOnClickListener(new HolyOpenListener(this));
				} else {
					ViewUtil.setText(belowBtn, "开启恶魔之门");
					belowBtn.setOnClickListener(new HolyGateClickListener(this));
				}
			}
		}
		super.show();
	}

	@Override
	protected final void initView() {
		super.initFrame("恶魔之门");
		super.setContentLayout(R.layout.holy_detail);
		icon = (ImageView) rootView.findViewById(R.id.icon);
		ViewUtil.hideChild(rootView, R.id.scaleName);
		nameView = (TextView) rootView.findViewById(R.id.name);
		descView = (TextView) rootView.findViewById(R.id.desc);
		dropDescView = (TextView) rootView.findViewById(R.id.dropDesc);
		super.setBelowButton("", this);

		belowBtnFrame = (ViewGroup) rootView.findViewById(R.id.belowBtnFrame);
		belowBtn = (TextView) rootView.findViewById(R.id.belowBtn);

		descFrame = (ViewGroup) rootView.findViewById(R.id.descFrame);
		descFrame.setOnClickListener(this);

		enemyContainer = (ViewGroup) rootView.findViewById(R.id.enemyContent);

		// A GameException anywhere in this block is only printed, which keeps the rows built so
		// far and may leave holyInfo null.
		try {
			holyInfo = (HolyInfo) CacheMgr.cityCache.get(Long.valueOf(holy
					.getArmyId()));
			// Each enemy of the info's deck gets a row inflated from the same layout: type 2
			// becomes a commander row, type 1 an item row, and a row of any other type is never
			// added.
			for (HolyEnemy holyEnemy : (List<HolyEnemy>) CacheMgr.deckCache
					.getEnemies(holyInfo.getDeckId())) {
				ViewGroup holyEnemyView = (ViewGroup) engine
						.inflate(R.layout.alert_holy_item);
				if (holyEnemy.getType() == 2) {
					ViewUtil.showChild(holyEnemyView, R.id.heroLayout);
					ViewUtil.hideChild(holyEnemyView, R.id.armLayout);
					CommanderInfo hero = Battle.getCommander(holyEnemy
							.getTargetId());
					// A commander that Battle cannot resolve leaves its row unadded.
					if (hero != null) {
						ViewBinder
								.bindHero(holyEnemyView.findViewById(R.id.heroLayout),
										hero.getHero());
						ViewUtil.setRichText(holyEnemyView, R.id.qualityName,
								hero.getQualityName());
						TroopInfo troopInfo = hero.getTroopInfo();
						TroopDesc troopDesc = hero.getTroopDesc();
						String troopsName = "";
						// The troop label stays empty unless both troop info and troop desc exist;
						// then the info's text is wrapped in the desc's colour.
						if (troopInfo != null && troopDesc != null) {
							troopsName = troopInfo.getDesc();
							troopsName = "<font color='" + troopDesc.getColor()
									+ "'>" + troopsName + "</font>";
						}
						ViewUtil.setRichText(holyEnemyView, R.id.heroName,
								troopsName);
						ViewUtil.setText(holyEnemyView, R.id.heroLevel,
								"Lv:" + hero.getLevel());
						ViewUtil.setText(holyEnemyView, R.id.armProps,
								hero.getArmPropsText());
						ViewGroup skillLayout = (ViewGroup) holyEnemyView
								.findViewById(R.id.skillLayout);
						for (HeroSkillItem skill : (List<HeroSkillItem>) hero.getSkills()) {
							// Slots without a skill are skipped, so the icon row holds only filled
							// skills.
							if (skill.getSkill() == null)
								continue;
							ViewUtil.addSkillIcon(skillLayout, skill.getSkill().getIcon());
						}
						holyEnemyView.setOnClickListener(new HolyHeroClickListener(
								this, hero));
						enemyContainer.addView(holyEnemyView);
					}
				} else if (holyEnemy.getType() == 1) {
					ViewUtil.hideChild(holyEnemyView, R.id.heroLayout);
					ViewUtil.showChild(holyEnemyView, R.id.armLayout);
					ItemRecord itemRecord = (ItemRecord) CacheMgr.fieldCache
							.get(holyEnemy.getTargetId());

					View iconGroup = holyEnemyView
							.findViewById(R.id.iconGroup);
					// Loads the item's icon into the row at 80 times GameContext.scale in each
					// dimension.
					new AutoScaledIconTask(itemRecord.getDescText(), holyEnemyView
							.findViewById(R.id.icon), GameContext.scale * 80,
							GameContext.scale * 80);
					iconGroup.setOnClickListener(new HolyItemClickListener(this,
							itemRecord));

					// Enabled item records show the sysTroop badge labelled BOSS; other records
					// hide it.
					if (itemRecord.isEnabled()) {
						ViewUtil.showChild(holyEnemyView, R.id.sysTroop);
						ViewUtil.setText(holyEnemyView, R.id.content, "BOSS");
					} else {
						ViewUtil.hideChild(holyEnemyView, R.id.sysTroop);
					}

					ViewUtil.setRichText(holyEnemyView, R.id.count, "#arm#x"
							+ holyEnemy.getCount());
					ViewUtil.setRichText(holyEnemyView, R.id.itemName,
							itemRecord.getNameText());
					ViewUtil.setRichText(holyEnemyView, R.id.itemDesc,
							itemRecord.getExtraText());

					enemyContainer.addView(holyEnemyView);
				}
			}
		} catch (GameException e1) {
			e1.printStackTrace();
		}

		new AutoScaledIconTask(holy.getDisplayName(), icon,
				GameConfig.iconWidth,
				GameConfig.iconHeight);
		// The text fields are filled only when the info was found; otherwise they keep the
		// layout's defaults.
		if (holyInfo != null) {
			ViewUtil.setHtml(nameView, holyInfo.getName());
			ViewUtil.setHtml(descView, holyInfo.getDesc());
			ViewUtil.setHtml(dropDescView, holyInfo.getDropDesc());
		}
	}

	@Override
	public final void onClick(View v) {
		// Only the description frame reacts, and only once holyInfo is known; other clicks routed
		// here do nothing.
		if (v == descFrame && holyInfo != null) {
			HolyDescDialog dlg = new HolyDescDialog(holyInfo);
			dlg.show();
		}
	}

}
