/*
 * Shows one siege for an army: a header with its location and two action buttons, then attack and
 * defend panes with heroes, families, skills and order lists. load() stores the army and starts
 * FetchSiegeInvoker, which fills siege and the family fields before the page is opened, so
 * initView builds the buttons from that fetch. show() is written to be called repeatedly: counts
 * and button states are recomputed on each call, while the order lists are rebuilt only when
 * needRefresh is set. The click listeners in this package read and write the package-private
 * fields directly.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.GroupedListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.invoker.RefreshSiegeInvoker;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.BuildingOrder;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.proto.BattleType;
import com.branelia.kf7.task.LevelBinder;
import com.branelia.kf7.ui.dialog.BattleInfoDialog;
import com.branelia.kf7.ui.listener.OpenRoleListener;
import com.branelia.kf7.util.GridUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.Collections;
import java.util.List;

public final class WarInfoPage extends FramePage {
	/**
	 * Set by load(); siege and the two family fields are filled by FetchSiegeInvoker and read by
	 * the click listeners.
	 */
	Army army;
	SiegeState siege;

	/**
	 * Created on the first show() that finds orders for that side, then reused through updateData.
	 */
	private GroupedListPage attackGroups;
	private GroupedListPage defendGroups;

	private View fightButton;
	private View supportButton;

	private ExpandableListView attackListView;
	private ExpandableListView defendListView;
	private View attackTop;
	private View defendTop;
	/**
	 * Base label of the fight button; show() appends the cooldown seconds to it and later restores
	 * it.
	 */
	private String buttonText = "";

	/**
	 * Family of the hero shown on each side; null makes initView show a placeholder name.
	 */
	ArmyStats attackFamily;
	ArmyStats defendFamily;

	/**
	 * Starts true so the first show() builds the lists; listeners and the fetch set it again to
	 * force a rebuild.
	 */
	boolean needRefresh = true;
	/**
	 * Limits the automatic reload in show() to one per page instance.
	 */
	private boolean refetched = false;

	@Override
	protected void initView() {
		// The title falls back to a fixed caption when no siege has been fetched.
		super.initFrame(siege == null ? "战场信息" : siege.getCityTitle());
		setUpContent(R.layout.war_info_top);
		if (army != null) {
			long loc = GridUtil.gridCenterOf(army.getArmyId());
			TextView addressView = (TextView) rootView.findViewById(R.id.subAddr);
			new LevelBinder(addressView, loc, (byte) 2);
			ViewUtil.show(addressView);
			// the position packs two coordinates into its high and low 32 bits
			long pos = army.getArmyId();
			// The int cast of pos >> 32 gives the high half, and the int cast of pos & ~0L keeps
			// the low 32 bits, so an id of (3L << 32) | 5 prints as "3,5".
			String posStr = (int) (pos >> 32) + "," + (int) (pos & ~0L);
			ViewUtil.setText(rootView, R.id.position, " (" + posStr + ")");
		}
		// Both buttons are wired only when there is a siege; without one, fightButton stays null.
		if (siege != null) {
			fightButton = findView(R.id.btn1);
			supportButton = findView(R.id.btn2);
			View.OnClickListener fightLis = null;
			// The else-if chain takes the first role that matches, so a player who is both
			// attacker and assist gets the attack label and listener.
			if (siege != null) {
				if (siege.isAttackSide()) {
					buttonText = "发动进攻";
					fightLis = new AttackClickListener(this);
				} else if (siege.isSallySide()) {
					buttonText = "出城应战";
					fightLis = new SallyClickListener(this);
				} else if (siege.isAttackAssist()) {
					buttonText = "协助进攻";
					fightLis = new SupportClickListener(this);
				} else if (siege.isDefendAssist()) {
					buttonText = "协助防守";
					fightLis = new SupportCheckListener(this);
				} else {
					buttonText = "历史战况";
					fightLis = new DetailsClickListener(this);
				}
				ViewUtil.setText(fightButton, buttonText);
				fightButton.setOnClickListener(fightLis);
				// The tag starts as true so that the blink toggle in show() has a Boolean to read.
				fightButton.setTag(true);
			}

			if (siege != null) {
				View.OnClickListener buyLis = null;
				// The main parties buy troops; anyone else gets support if the current user may
				// reinforce, and otherwise territory details.
				if (siege.isAttackSide() || siege.isSallySide()) {
					ViewUtil.setText(supportButton, "购买神兵");
					buyLis = new BuyTroopClickListener(this);
				} else {
					if (siege.isReinforceable(GameSession.player.getUserId())) {
						ViewUtil.setText(supportButton, "支援神兵");
						buyLis = new SupportTroopListener(this);
					} else {
						ViewUtil.setText(supportButton, "领地详情");
						buyLis = new TerritoryClickListener(this);
					}
				}
				supportButton.setOnClickListener(buyLis);
			}
		}

		setContentLayout(R.layout.war_info_double_list);

		attackTop = contentView.findViewById(R.id.atkTop);
		defendTop = contentView.findViewById(R.id.defTop);

		// The defend pane reuses the attack layout's ids, so its row caption is overwritten with
		// the defender caption.
		if (siege != null && siege.getCityState() != null) {
			// the attack side is the record's defend value (SiegeState)
			bindHero(attackTop.findViewById(R.id.atkName), siege.getCityState().getDefenderHero());

			ViewUtil.setText(defendTop, R.id.atk, "守方:");
			bindHero(defendTop.findViewById(R.id.atkName), siege.getCityState().getAttackerHero());

			// A side with no resolved family shows a placeholder in place of the family name.
			String attack = attackFamily != null ? attackFamily.getName() : "无";
			ViewUtil.setText(attackTop, R.id.family, attack);
			String defend = defendFamily != null ? defendFamily.getName() : "无";
			ViewUtil.setText(defendTop, R.id.family, defend);
		}
		// refreshSkills looks up the skill groups inside atkTop and defTop, so it has to run after
		// setContentLayout has set up that layout.
		refreshSkills();

		ViewUtil.setImage((ImageView) findView(R.id.seperator),
				R.drawable.war_info_separator);
		attackListView = (ExpandableListView) findView(R.id.atkList);
		defendListView = (ExpandableListView) findView(R.id.defList);
	}

	/**
	 * Wraps the country prefix, empty when there is no country, in a font tag coloured with
	 * k7_color12. Special ids and the current player get a plain label; all other heroes get an
	 * underlined one. Both cases attach an OpenRoleListener. A null view or hero leaves the view
	 * untouched.
	 */
	private static void bindHero(View view, Hero hero) {
		if (view == null || hero == null)
			return;
		String prefix = hero.getCountry() == null ? "" : hero.getCountry() + " ";
		prefix = "<font color='"
				+ GameContext.getInstance().getColorString(R.color.k7_color12)
				+ "'>" + prefix + "</font>";
		if (Hero.isSpecialId(hero.getId().intValue())
				|| hero.getId().intValue() == GameSession.player.getUserId()) {
			ViewUtil.setHtml(view, prefix + hero.getLabel());
		} else {
			ViewUtil.setHtml(view, prefix
					+ "<u>" + hero.getLabel() + "</u>");
		}
		view.setOnClickListener(new OpenRoleListener(hero));
	}

	/**
	 * Acts only while this page is the current panel and has a siege. An added entry for the same
	 * city leaves the page and shows the battle-info dialog. A removed entry for that city whose
	 * attack or sally count differs from the page's copy just redraws the page. Added entries are
	 * checked first, and the first match ends the call.
	 */
	public static void onMembersChanged(List addList,
			List removeList) {
		BasePanel panel = GameContext.getInstance().getCurrentPanel();
		if (panel instanceof WarInfoPage) {
			WarInfoPage page = (WarInfoPage) panel;
			if (page.siege == null)
				return;
			for (SiegeState army : (List<SiegeState>) addList) {
				if (army.getCityId() == page.siege.getCityId()) {
					page.engine.goBack();
					new BattleInfoDialog(page.siege.getCityId(),
							page.army.getArmyId())
							.show();
					return;
				}
			}
			for (SiegeState army : (List<SiegeState>) removeList) {
				if (army.getCityId() == page.siege.getCityId()
						&& (army.getAttackCount() != page.siege.getAttackCount() || army
								.getSallyCount() != page.siege.getSallyCount())) {
					page.show();
					return;
				}
			}
		}
	}

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	protected View createLeftButton() {
		SunkenButton btn = new SunkenButton("刷新战场",
				new RefreshClickListener(this));
		return btn.getView();
	}

	/**
	 * Clears and refills both skill strips: hero skills only for a side with troops on, plus the
	 * army template's icon on the defend strip. It also sets the strip click listeners, and does
	 * nothing before a siege is fetched.
	 */
	final void refreshSkills() {
		if (siege != null) {
			ViewGroup attack = (ViewGroup) findView(R.id.atkTop).findViewById(
					R.id.skill);
			ViewGroup defend = (ViewGroup) findView(R.id.defTop).findViewById(
					R.id.skill);
			attack.removeAllViews();
			defend.removeAllViews();
			if (siege.hasTroopsOn(false)) {
				ViewUtil.addSkills(siege.getAttackInfo().getDetail().getHero().selectedSkills(), attack);
			}
			if (siege.hasTroopsOn(true)) {
				ViewUtil.addSkills(siege.getSallyInfo().getDetail().getHero().selectedSkills(), defend);
			}
			if (army.getTemplate() != null) {
				ViewUtil.addSkillIcon(defend, army.getTemplate().getIcon());
			}

			attack.setOnClickListener(new SkillAtkClickListener(this));
			defend.setOnClickListener(new SkillDefClickListener(this));
		}
	}

	/**
	 * Needs both army and siege to be set; the invoker gets the current siege and a ReloadCallback
	 * that redraws the page and picks a dialog.
	 */
	final void reloadSiege() {
		new RefreshSiegeInvoker(army.getArmyId(), siege.getCityId(), siege,
				new ReloadCallback(this)).start2();
	}

	/**
	 * Does not open the page itself; FetchSiegeInvoker.onSuccess opens it once the siege arrives.
	 */
	public final void load(Army army) {
		this.army = army;
		new FetchSiegeInvoker(this).start2();
	}

	@Override
	public void show() {
		if (siege != null) {
			ViewUtil.setText(rootView, R.id.leftTime, siege.getStatusHtml());
		}

		if (siege != null) {
			ViewUtil.setText(attackTop, R.id.troop, siege.countAttackOwn());
			ViewUtil.setText(defendTop, R.id.troop, siege.countSallyOwn());
			ViewUtil.setText(attackTop, R.id.assist, siege.countAttackExtra());
			ViewUtil.setText(defendTop, R.id.assist, siege.countSallyExtra());
		}
		// Clearing the flag first makes later calls skip the rebuild until a listener or fetch
		// sets it again.
		if (needRefresh) {
			needRefresh = false;
			if (siege != null) {
				List attackOrderList = siege.getAttackList();
				// A null or empty order list hides the list view and shows the side's single hero
				// frame instead, provided the side has info.
				boolean atkNoOrder = attackOrderList == null || attackOrderList.size() == 0;
				if (!atkNoOrder) {
					// Orders are merged by key and sorted before display; the group page is built
					// once and then updated in place.
					List attackOrders = BuildingOrder
							.mergeByKey(siege.getAttackList());
					Collections.sort(attackOrders);
					if (attackGroups == null) {
						attackGroups = new GroupedListPage(attackListView, findView(
								R.id.atkLoading).findViewById(R.id.loading),
								siege.getCityState().getType(), null, attackOrders,
								siege.getAttackInfo());
					} else
						attackGroups.updateData(attackOrders,
								siege.getAttackInfo());
				} else {
					if (siege.getAttackInfo() != null) {
						ViewUtil.hide(attackListView);
						ViewGroup atkHeroFrame = (ViewGroup) rootView.findViewById(R.id.atkHeroFrame);
						ViewUtil.show(atkHeroFrame);
						ViewUtil.bindHeroFrame(atkHeroFrame, siege.getAttackInfo().getDetail(),
								siege.getCityState().getDefenderHero());
					}
				}
			}

			if (siege != null) {
				List defendOrderList = siege.getSallyList();
				boolean defNoOrder = defendOrderList == null
						|| defendOrderList.size() == 0;
				if (!defNoOrder) {
					List defendOrders = BuildingOrder
							.mergeByKey(siege.getSallyList());
					Collections.sort(defendOrders);
					if (defendGroups == null) {
						// Unlike the attack pane, the defend pane also receives the army's city
						// info.
						defendGroups = new GroupedListPage(defendListView, findView(
								R.id.defLoading).findViewById(R.id.loading),
								siege.getCityState().getType(), army.getCityInfo(), defendOrders,
								siege.getSallyInfo());
					} else
						defendGroups.updateData(defendOrders,
								siege.getSallyInfo());
				} else {
					if (siege.getSallyInfo() != null) {
						ViewUtil.hide(defendListView);
						ViewGroup defHeroFrame = (ViewGroup) rootView.findViewById(R.id.defHeroFrame);
						ViewUtil.show(defHeroFrame);
						ViewUtil.bindHeroFrame(defHeroFrame, siege.getSallyInfo().getDetail(),
								siege.getCityState().getAttackerHero());
					}
				}
			}
		}

		// getRemainingSeconds below -10 means the start passed over ten seconds ago; refetched keeps
		// this to one reload per page.
		if (siege != null && siege.getRemainingSeconds() < -10 && !refetched) {
			refetched = true;
			reloadSiege();
		}

		// Duel and massacre battles gate the fight button by role and phase; every other type uses
		// the 20-second cooldown and the blink.
		if (siege != null && siege.getCityState().getType() == BattleType.E_BATTLE_DUEL_ATTACK.getNumber()) {
			if (!siege.isAttackSide() && !siege.isSallySide()) {
				// In a duel, assisting players cannot fight and uninvolved players can; in a
				// massacre, any non-party is enabled.
				if (siege.isAttackAssist() || siege.isDefendAssist()) {
					ViewUtil.disable(fightButton);
				} else {
					ViewUtil.enable(fightButton);
				}
			} else {
				// For the main parties, any phase below 3 keeps the button disabled, and phase 3
				// or above enables it.
				if (siege.getPhase() < 3) {
					ViewUtil.disable(fightButton);
				} else {
					ViewUtil.enable(fightButton);
				}
			}
		} else if (siege != null && (siege.getCityState().getType() == BattleType.E_BATTLE_MASSACRE_ATTACK
				.getNumber())) {
			if (!siege.isAttackSide() && !siege.isSallySide()) {
				ViewUtil.enable(fightButton);

			} else {
				if (siege.getPhase() < 3) {
					ViewUtil.disable(fightButton);
				} else {
					ViewUtil.enable(fightButton);
				}

			}
		} else {
			if (siege != null && army != null) {

				if (siege.hasCooldown()) {
					// Example: a last action at 100 with server time 112 gives 100 + 20 - 112 = 8,
					// so the label shows 8 seconds and stays disabled until time 120.
					if (siege.getLastActionTime() + 20 - GameContext.getServerTimeSeconds() > 0) {
						ViewUtil.setText(fightButton, buttonText + "("
								+ (siege.getLastActionTime() + 20 - GameContext.getServerTimeSeconds()) + "秒)");
						ViewUtil.disable(fightButton);
					} else {
						ViewUtil.setText(fightButton, buttonText);
						ViewUtil.enable(fightButton);
					}
				} else {
					ViewUtil.setText(fightButton, buttonText);
					ViewUtil.enable(fightButton);
				}
			}

			// While an auto attack is pending, each show() flips the tag and swaps between the lit
			// and normal backgrounds, so the button blinks once per call.
			if (siege != null && siege.isAutoAttackPending()) {
				if (true == (Boolean) fightButton.getTag()) {
					fightButton.setTag(false);
					fightButton.setBackgroundResource(R.drawable.war_info_btn_light);
				} else {
					fightButton.setTag(true);
					fightButton.setBackgroundResource(R.drawable.war_info_btn);
				}
			}
		}

		super.show();
	}

	@Override
	protected int getRefreshDelay() {
		return 1000;
	}

	@Override
	public void release() {
		super.release();
		engine.removeFromScreen(rootView);
	}

}
