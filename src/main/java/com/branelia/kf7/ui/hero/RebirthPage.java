/*
 * Screen for rebirthing one hero by using other heroes as material. setHero must run first: it
 * stores the hero and its rebirth entry, which initView reads to fill the left panel (current
 * hero) and the right panel (rebirth preview). initView also wires nine material slots and builds
 * the candidate list through refreshMaterials. show redraws the slots from whichever candidates
 * are marked selected. The bottom button sends the selected ids through RebirthInvoker, whose
 * RebirthRefreshListener callback rebuilds the list and calls show again.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.invoker.RebirthInvoker;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Reward;
import com.branelia.kf7.model.SlotInfo;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.RankTextTask;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RebirthPage extends FramePage implements View.OnClickListener {

	/**
	 * The hero being reborn, assigned in setHero once it passes the validity check.
	 */
	private Officer hero;
	/**
	 * First entry of the reborn group for the hero's template; whether its title is blank decides
	 * which preview branch initView takes.
	 */
	private Reward rebirthTemplate;

	/**
	 * Candidate materials as SlotInfo entries, each carrying its own selected flag; clicking a
	 * slot passes this same list to ExtentSelectPage.
	 */
	private List materials = new ArrayList();
	/**
	 * Slot views in order devouredHeroView0 to 8; index i shows the i-th selected material in
	 * show.
	 */
	private List slotViews = new ArrayList(9);

	/**
	 * Slides the view from x 0 to half the screen width over offset milliseconds and repeats
	 * forever; for example, 1300 gives one sweep every 1.3 s.
	 */
	private void animateSlot(int viewId, int offset) {
		View view = contentView.findViewById(viewId);
		Animation animation = new TranslateAnimation(0, GameContext.screenWidth / 2, 0, 0);
		animation.setDuration(offset);
		animation.setRepeatCount(Animation.INFINITE);
		view.startAnimation(animation);
	}

	/**
	 * Rebuilds the candidates from cityStore, keeping heroes that canInherit the current hero and
	 * for which territoryData reports no effect. Every entry starts unselected, so each rebuild
	 * drops earlier picks.
	 */
	final void refreshMaterials() {
		materials.clear();

		for (Officer h : (List<Officer>) GameSession.cityStore.getAll()) {
			if (h.canInherit(hero))
				if (GameSession.territoryData.hasEffect(h.getId()))
					continue;
				else {
					SlotInfo info = new SlotInfo();
					info.setHero(h);
					info.setSelected(false);
					materials.add(info);
				}
		}
	}

	/**
	 * Returns the selected entries in list order; show relies on this order to fill slots.
	 */
	private List getSelectedMaterials() {
		List result = new ArrayList();
		for (SlotInfo info : (List<SlotInfo>) materials) {
			if (info.isSelected())
				result.add(info);
		}
		return result;
	}

	/**
	 * A null or invalid hero only shows a toast and leaves the page unopened.
	 */
	public final void setHero(Officer h) {
		if (null == h || !h.isValid()) {
			engine.showToast("将领不存在！");
			return;
		}

		hero = h;
		// The cache is reloaded on every call, so the group lookup below reads fresh data.
		CacheMgr.rebornCache.reload();
		List list = CacheMgr.rebornCache.getGroup(h.getTemplate().getId());
		// No rebirth entry means the page does not open, although hero has already been replaced.
		if (null == list || list.size() == 0) {
			engine.showToast("该将领无法转生！");
			return;
		}

		rebirthTemplate = (Reward) list.get(0);

		open();
	}

	@Override
	protected final View createLeftButton() {
		return new SunkenButton("转生说明", new RebirthHelpListener(this)).getView();
	}

	/**
	 * With 3 selected materials, slots 0 to 2 show hero icons and 3 to 8 show the add placeholder;
	 * selections beyond nine are not drawn. A selected entry without a hero also shows the
	 * placeholder.
	 */
	@Override
	public final void show() {
		List tList = getSelectedMaterials();
		for (int i = 0; i < slotViews.size(); i++) {
			if (i < tList.size()) {
				ViewGroup holder = (ViewGroup) slotViews.get(i);
				Officer tInfo = ((SlotInfo) tList.get(i)).getHero();
				if (tInfo != null) {
					ViewUtil.hideChild(holder, R.id.add);
					ViewUtil.showChild(holder, R.id.iconLayout);
					ViewBinder.bindHero(holder.findViewById(R.id.iconLayout),
							tInfo);
				} else {
					ViewUtil.showChild(holder, R.id.add);
					ViewUtil.hideChild(holder, R.id.iconLayout);
				}
			} else {
				ViewGroup holder = (ViewGroup) slotViews.get(i);
				ViewUtil.showChild(holder, R.id.add);
				ViewUtil.hideChild(holder, R.id.iconLayout);
			}
		}
		super.show();

		// Success rate and gold cost are computed by SlotInfo from the materials list and
		// refreshed on each show.
		ViewUtil.setText(rootView, R.id.sucRate, SlotInfo.sumRatio(materials)
				+ "%");
		ViewUtil.setText(rootView, R.id.money,
				String.valueOf(SlotInfo.sumValue(materials)));
	}

	@Override
	protected final void initView() {
		initFrame("将领转生");
		setContentLayout(R.layout.reborn);
		setBelowButton("将领转生", this);

		// Left side: the current hero's title, name, level and icon; tapping the icon opens that
		// hero's details.
		ViewGroup heroNameLayout = (ViewGroup) findView(R.id.leftHeroName);
		ViewUtil.setRichText(heroNameLayout.findViewById(R.id.typeName), hero
				.getTitleHtml());
		ViewUtil.setRichText(heroNameLayout.findViewById(R.id.name), hero
				.getName());
		ViewUtil.setRichText(heroNameLayout.findViewById(R.id.level), "LV:"
				+ hero.getLevel());

		View heroHolder = findView(R.id.leftHero);
		ViewGroup heroIconLayout = (ViewGroup) heroHolder
				.findViewById(R.id.iconLayout);
		heroIconLayout
				.setOnClickListener(new OpenPlayerListener(hero, (byte) 0));

		ViewBinder.bindHero(heroIconLayout, hero);

		ViewGroup exHeroNameLayout = (ViewGroup) findView(R.id.rightHeroName);
		ViewGroup exheroHolder = (ViewGroup) findView(R.id.rightHero);
		// A blank title means the preview comes from titleCache via the entry's index and
		// troopDescCache via that title's attack value. Otherwise the title is used as an icon
		// path and the description is looked up by the entry's cost.
		String itemTitle = rebirthTemplate.getTitle();
		if (null == itemTitle || itemTitle.trim().length() == 0) {
			// no own icon: show the template hero with its quality
			try {
				TroopInfo titleInfo = (TroopInfo) CacheMgr.titleCache
						.get(rebirthTemplate.getIndex());
				TroopDesc mItemInfo3 = (TroopDesc) CacheMgr.troopDescCache
						.get(titleInfo.getAttack());

				View iconHolder = exheroHolder.findViewById(R.id.iconLayout);
				ViewBinder.bindPair(iconHolder, titleInfo, mItemInfo3, 1);

				View typeView = exHeroNameLayout.findViewById(R.id.typeName);
				String subTitle = "";
				// If either lookup returned null, the subtitle stays empty.
				if (titleInfo != null && mItemInfo3 != null) {
					String subTitleTmp = titleInfo.getSubtitle();
					subTitle = "<font color='" + mItemInfo3.getColor() + "'>"
							+ subTitleTmp + "</font>";
				}
				ViewUtil.setRichText(typeView, subTitle);

				View nameView = exHeroNameLayout.findViewById(R.id.name);
				String name = "";
				if (titleInfo != null && mItemInfo3 != null) {
					String nameTmp = titleInfo.getDesc();
					name = "<font color='" + mItemInfo3.getColor() + "'>"
							+ nameTmp + "</font>";
				}
				ViewUtil.setRichText(nameView, name);
			} catch (GameException e) {
				e.printStackTrace();
			}

		} else {
			// the template has its own icon, rank and one star
			try {
				TroopDesc item = (TroopDesc) CacheMgr.troopDescCache
						.get(rebirthTemplate.getCost());

				View iconHolder = exheroHolder.findViewById(R.id.iconLayout);
				String icon = rebirthTemplate.getTitle();
				if (null != icon && icon.trim().length() != 0) {
					// The icon is scaled to 81 by 81 units times the screen scale factor.
					ViewUtil.showChild(iconHolder, R.id.icon);
					new AutoScaledIconTask(icon,
							iconHolder.findViewById(R.id.icon),
							GameContext.scale * 81.0F,
							GameContext.scale * 81.0F);
				}
				if (item != null) {
					ViewUtil.showChild(iconHolder, R.id.rank);
					ViewUtil.setText(iconHolder, R.id.rank, "");
					new RankTextTask(item.getBonusText(),
							iconHolder.findViewById(R.id.rank));
				}
				// The preview always shows a single star.
				ViewUtil.showChild(iconHolder, R.id.starLayout);
				ViewUtil.setStars(
						(ViewGroup) iconHolder.findViewById(R.id.starLayout), 1);

				View typeView = exHeroNameLayout.findViewById(R.id.typeName);
				String typeName = item.getTypeName();
				ViewUtil.setRichText(typeView, "<font color='" + item.getColor()
						+ "'>" + typeName + "</font>");

				View nameView = exHeroNameLayout.findViewById(R.id.name);
				String name = rebirthTemplate.getHint();
				ViewUtil.setRichText(nameView, "<font color='" + item.getColor()
						+ "'>" + name + "</font>");
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		// The reborn hero is always previewed at level 1.
		ViewUtil.setRichText(exHeroNameLayout.findViewById(R.id.level), "LV:1");

		// Rate and cost start at zero until show recomputes them.
		ViewUtil.setText(rootView, R.id.sucRate,
				(Object) (String.valueOf(0) + "%"));
		ViewUtil.setText(rootView, R.id.money,
				(Object) String.valueOf(0));

		// Slots are added in display order because show maps list index to slot position; each
		// slot click falls through to the non-button branch of onClick.
		ViewGroup g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView0);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView1);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView2);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView3);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView4);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView5);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView6);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView7);
		slotViews.add(g);
		g.setOnClickListener(this);
		g = (ViewGroup) rootView.findViewById(R.id.devouredHeroView8);
		slotViews.add(g);
		g.setOnClickListener(this);

		refreshMaterials();

		padContent();

		// Six decorative views move at different speeds (1.2 to 2.0 s per sweep).
		animateSlot(R.id.p1, 1300);
		animateSlot(R.id.p2, 1800);
		animateSlot(R.id.p3, 1200);
		animateSlot(R.id.p4, 2000);
		animateSlot(R.id.p5, 1500);
		animateSlot(R.id.p6, 1900);
	}

	@Override
	protected final void clearState() {
		// Slot references are released before the base class clears its own state.
		slotViews.clear();
		slotViews = null;
		super.clearState();
	}

	@Override
	public void onClick(View v) {
		// Rebirth needs at least one selected material and enough gold to cover SlotInfo.sumValue
		// of the list; either failure shows a toast and sends nothing.
		if (v == belowButton) {
			List devourList = getSelectedMaterials();
			if (devourList.size() <= 0) {
				engine
						.showToast("必须放入素材将领才可以转生<br><br>请先在下方放入素材将领");
				return;
			}

			if (GameSession.player.getMoney() < SlotInfo.sumValue(materials)) {
				engine.showToast("你的金币不足！");
				return;
			}

			// Only hero ids are sent to the server call, in selection order.
			List idList = new ArrayList();
			for (Object element : devourList) {
				SlotInfo info = (SlotInfo) element;
				idList.add(info.getHero().getId());
			}
			new RebirthInvoker(hero.getId(), idList,
					new RebirthRefreshListener(this)).start2();
		} else {
			new ExtentSelectPage().setHeroes(materials);
		}
	}
}
