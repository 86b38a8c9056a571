/*
 * Plays back one battle report as an on-screen field, with the attacker on the left and the
 * defender on the right. bindSequence stores the sequence and its report, attaches this panel as
 * the sequence's view, and opens the panel. initView then builds the layout, labels both sides,
 * keeps references to the views it needs, and starts the animation sequence. The sequence calls
 * the BattleView methods in turn: most return an AnimatedItem effect tied to one of those views,
 * and others change troop and buff cells directly. Cells are found by their Integer tags, and the
 * flipped flag decides whether hits and texts land on the side views or the middle ones.
 */
package com.branelia.kf7.ui.hero;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.GameConfig;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.animation.AnimatedItem;
import com.branelia.kf7.combat.anim.ArrowEffect;
import com.branelia.kf7.animation.BattleAnimationSequence;
import com.branelia.kf7.animation.BattleSequence;
import com.branelia.kf7.combat.anim.BattleView;
import com.branelia.kf7.combat.anim.BuffAddEffect;
import com.branelia.kf7.combat.anim.BuffRemoveEffect;
import com.branelia.kf7.combat.anim.BuffUpdateEffect;
import com.branelia.kf7.animation.DrawableEffect;
import com.branelia.kf7.combat.anim.FrameDrawableEffect;
import com.branelia.kf7.combat.anim.FrameEffect;
import com.branelia.kf7.animation.HelpHighlightEffect;
import com.branelia.kf7.combat.anim.HeroIconEffect;
import com.branelia.kf7.combat.anim.HitEffect;
import com.branelia.kf7.combat.anim.MidSkillEffect;
import com.branelia.kf7.combat.anim.MoveEffect;
import com.branelia.kf7.combat.anim.SkillBackgroundEffect;
import com.branelia.kf7.combat.anim.SkillImageEffect;
import com.branelia.kf7.combat.anim.SkillNameEffect;
import com.branelia.kf7.animation.SkillScreenEffect;
import com.branelia.kf7.combat.anim.StateTextEffect;
import com.branelia.kf7.animation.TextEffect;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.TroopLoss;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.BattleUser;
import com.branelia.kf7.model.BuffInfo;
import com.branelia.kf7.model.CityQueue;
import com.branelia.kf7.model.DataUtil;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.sound.MusicPlayer;
import com.branelia.kf7.ui.listener.OpenItemListener;
import com.branelia.kf7.ui.window.SkillTipWindow;
import com.branelia.kf7.ui.window.TroopTipWindow;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.NumberFormatter;
import com.branelia.kf7.util.ViewUtil;

import java.util.Iterator;
import java.util.List;

public final class RechargePanel extends SimplePanel implements BattleView {
	ViewGroup root;
	private ImageView leftHitImg;
	private ImageView rightHitImg;
	
	BattleSequence sequence;
	private BattleReport report;
	BattleAnimationSequence animSequence;
	private View skipView;
	private Callback callback;
	/**
	 * Each child of the two army groups is tagged with an Integer id: a hero id, a troop id, or -1
	 * for filler cells and for troops that have escaped or died.
	 */
	private ViewGroup atkAmyGroup;
	private ViewGroup defAmyGroup;
	private View leftFrame;
	private View rightFrame;
	private TextView leftCountText;
	private TextView rightCountText;
	private TextView leftEffText;
	private TextView midEffText;
	private TextView rightEffText;
	private ImageView leftNearImg;
	private ImageView midNearImg;
	private ImageView rightNearImg;
	private ImageView leftFarImg;
	private ImageView rightFarImg;
	private ImageView midFarImg;
	/**
	 * isModal and show read these two flags together: the panel is modal only while it is pending
	 * and not done.
	 */
	boolean pending = true;
	boolean done = false;
	SkillTipWindow skillTipWindow;
	TroopTipWindow troopTipWindow;
	private ViewGroup atkSkillGroup;
	private ViewGroup defSkillGroup;
	/**
	 * These are static, so every instance shares them; reset sets both back to 0.
	 */
	public static int sharedA = 0;
	public static int sharedB = 0;
	/**
	 * Starts false. Only the one-argument bindSequence sets it, and release passes it on to
	 * BonusListHost.
	 */
	private boolean fresh = false;
	/**
	 * Set by moveFrame and setFloatBoolean. When it is true, left-side hits and texts go to the
	 * middle views; when it is false, right-side ones do.
	 */
	private boolean flipped;

	/**
	 * Counts below 100000 are shown in full. Larger counts become whole ten-thousands with the 万
	 * suffix, so 123456 gives "12万" and 99999 stays "99999".
	 */
	private static String formatCount(int cnt) {
		return cnt < 100000 ? String.valueOf(cnt) : cnt / 10000 + "万";
	}
	
	/**
	 * Removes the army and shadow backgrounds inside a frame. A frame that lacks either child is
	 * skipped without error.
	 */
	private static void clearDecor(View v) {
		View amy = v.findViewById(R.id.amy);
		if(amy != null)
			amy.setBackgroundDrawable(null);
		
		View shadow = v.findViewById(R.id.shadow);
		if(shadow != null)
			shadow.setBackgroundDrawable(null);
	}
	
	/**
	 * Empties both buff strips by nulling their tags and hiding them. A null tag marks a free slot
	 * that addBuff and addOrUpdateBuff will reuse.
	 */
	@Override
	public void reset() {
		sharedA = 0;
		sharedB = 0;
		clearChildren(atkSkillGroup);
		clearChildren(defSkillGroup);
	}

	private static void clearChildren(ViewGroup v) {
		if(v == null) return;
		for (int i = 0; i < v.getChildCount(); i++) {
			View child=v.getChildAt(i);
			child.setTag(null);
			ViewUtil.hide(child);
		}
	}

	/**
	 * Returns the first non-image child of the chosen army group whose tag equals sid, or null
	 * when none matches. Untagged children are skipped.
	 */
	private ViewGroup findGroupByTag(boolean left, int sid) {
		ViewGroup g = left ? atkAmyGroup : defAmyGroup;
		for(int i = 0; i < g.getChildCount(); i++) {
			View child = g.getChildAt(i);
			// Image children are not troop cells, so they are never matched.
			if(child instanceof ImageView)
				continue;
			Object tag = child.getTag();
			if(tag == null) continue;
			if(sid == (Integer)tag)
				return (ViewGroup)child;
		}
		return null;
	}

	/**
	 * Stops and clears the animation sequence before hiding every full-screen skill overlay view,
	 * so no running effect can show them again.
	 */
	void clearScreenSkill() {
		animSequence.stop();
		animSequence.clear();
		ViewUtil.setInvisible(root.findViewById(R.id.screenSkillFrame));
		ViewUtil.setInvisible(root.findViewById(R.id.screenSkillImg));
		ViewUtil.setInvisible(root.findViewById(R.id.screenSkillName));
		ViewUtil.setInvisible(root.findViewById(R.id.screenSkillName1));
		ViewUtil.setInvisible(root.findViewById(R.id.screenHeroIcon));
		ViewUtil.setInvisible(root.findViewById(R.id.screenHeroIcon1));
		ViewUtil.setInvisible(root.findViewById(R.id.screenSkillBg));
		ViewUtil.setInvisible(root.findViewById(R.id.screenSkillLight));
	}

	@Override
	public AnimatedItem showMidSkill(Animation a) {
		View name = root.findViewById(R.id.midSkill);
		return new AnimatedItem(name, a, true);
	}

	@Override
	public AnimatedItem showRound(Animation a, int round) {
		View roundNum = findView(R.id.roundNum);
		ViewUtil.setRichText(roundNum, BitmapUtil.toImageText(NumberFormatter.format(round), "num"));
		return new AnimatedItem(root.findViewById(R.id.midRound), a, true);
	}

	/**
	 * Hides both army frames, clears their decor and running animations, and blanks the middle
	 * skill banner's background, icon and name.
	 */
	@Override
	public void clearFrames() {
		ViewUtil.setInvisible(leftFrame);
		ViewUtil.setInvisible(rightFrame);
		clearDecor(leftFrame);
		clearDecor(rightFrame);
		leftFrame.clearAnimation();
		rightFrame.clearAnimation();
		View skillv = root.findViewById(R.id.midSkill);
		skillv.setBackgroundDrawable(null);
		skillv.findViewById(R.id.icon).setBackgroundDrawable(null);
		ViewUtil.setText(skillv.findViewById(R.id.name), "");
	}

	@Override
	public AnimatedItem showScreenSkillImage(Animation a, Drawable role, boolean left) {
		View name = findView(R.id.screenSkillImg);
		return new SkillImageEffect(name, a, role, left);
	}

	@Override
	public AnimatedItem showScreenSkillLight(Animation a, boolean left) {
		View name = findView(R.id.screenSkillLight);
		return new AnimatedItem(name, a, left);
	}
	
	@Override
	public AnimatedItem showScreenSkillBg(Animation a, boolean left, int tp) {
		View name = findView(R.id.screenSkillBg);
		return new SkillBackgroundEffect(name, a, left, tp);
	}

	@Override
	public AnimatedItem showScreenHeroIcon(FightRecord f, Animation fade) {
		View v = findView(R.id.screenHeroIcon);
		return new HeroIconEffect(v, null, fade, f);
	}

	@Override
	public AnimatedItem showScreenSkillName(String name, Animation fade) {
		View v = findView(R.id.screenSkillName);
		return new SkillNameEffect(v, null, fade, name);
	}
	
	@Override
	public AnimatedItem showScreenSkillFrame(Animation a) {
		View skill = findView(R.id.screenSkillFrame);
		return new AnimatedItem(skill, a, false);
	}

	@Override
	public AnimatedItem showScreenHeroIcons(FightRecord f, Animation fade) {
		View v = findView(R.id.screenHeroIcon);
		View v1 = findView(R.id.screenHeroIcon1);
		return new HeroIconEffect(v, v1, fade, f);
	}

	@Override
	public AnimatedItem showScreenSkillNames(String name, Animation fade) {
		View v = findView(R.id.screenSkillName);
		View v1 = findView(R.id.screenSkillName1);
		return new SkillNameEffect(v, v1, fade, name);
	}

	/**
	 * Uses skipView, which initView assigns, so this only works after the view has been built.
	 */
	@Override
	public AnimatedItem showSkillScreen(Animation a) {
		return new SkillScreenEffect(skipView, root, a);
	}
	
	@Override
	public AnimatedItem showSecondHeroIcon(FightRecord f, Animation fade) {
		View v = findView(R.id.screenHeroIcon1);
		return new HeroIconEffect(v, null, fade, f);
	}

	@Override
	public AnimatedItem showSecondSkillName(String name, Animation fade) {
		View v = findView(R.id.screenSkillName1);
		return new SkillNameEffect(v, null, fade, name);
	}

	/**
	 * Fires an arrow from the chosen side's far-attack image, with the arrow sound attached.
	 */
	@Override
	public AnimatedItem showFarAttack(boolean left, Animation ani, int delta) {
		AnimatedItem ret = new ArrowEffect(left ? leftFarImg : rightFarImg, ani, left, delta);
		ret.setSound("g_arrow.ogg");
		return ret;
	}

	/**
	 * The hit image and x offset depend on flipped. On the left with flipped true, the middle
	 * image is used at delta + 50*scale; with scale 1.5 and delta 20 that is 95. On the right with
	 * flipped false, the middle image is used at delta - 50*scale, so 20 - 75 gives -55. In every
	 * other case the side image is used at offset 0.
	 */
	@Override
	public AnimatedItem showNearAttack(boolean left, Animation ani, int delta) {
		ImageView img;
		int x;
		if (left) {
			img = flipped ? midNearImg : leftNearImg;
			x = (flipped ? (int)(delta + GameContext.scale * 50) : 0);
			return new DrawableEffect(
					img, 
					ani, 
					GameContext.getInstance().getDrawable(R.drawable.btl_beaten), 
					x, "dead_m.ogg");
		} else {
			img = !flipped ? midNearImg : rightNearImg;
			x = (!flipped ? (int)(delta - GameContext.scale * 50) : 0);
			return new DrawableEffect(
				img, 
				ani, 
				BitmapUtil.getBitmapDrawable("btl_beaten"), 
				x , "dead_m.ogg");
		}
	}

	/**
	 * Keeps the callback for the animation sequence that initView builds. fresh is left unchanged.
	 */
	public void bindSequence(BattleSequence seq, Callback cb) {
		this.sequence = seq;
		this.sequence.setView(this);
		this.report = seq.getBattle();
		this.callback = cb;
		open();
	}

	/**
	 * Same as the other overload, but it clears the callback and marks the panel fresh, which
	 * changes what release passes to BonusListHost.
	 */
	public void bindSequence(BattleSequence seq) {
		fresh = true;
		this.sequence = seq;
		this.sequence.setView(this);
		this.report = seq.getBattle();
		callback = null;
		open();
	}
	
	/**
	 * Draws the count as image text, prefixed by a fixed below-count marker, into the left or
	 * right count view.
	 */
	@Override
	public void setTroopCount(boolean left, int cnt) {
		String sp = BitmapUtil.toImageText(NumberFormatter.format(cnt), "btl_b_");
		if(left) {
			ViewUtil.setRichText(leftCountText, "#btl_cnt_below#" + sp);
		} else {
			ViewUtil.setRichText(rightCountText, "#btl_cnt_below#" + sp);
		}
	}

	@Override
	protected View getContentView() {
		return root;
	}

	protected void prepare() {
	}

	/**
	 * Fills the per-hero skill strip. The hero's sub-event skill icons come first, then the lord's
	 * skill icon in the next slot on the lord's side only. The strip becomes clickable only when
	 * it ends up visible.
	 */
	@Override
	public void showHeroSkills(FightRecord r, boolean left) {
		ViewGroup g = left ? (ViewGroup)findView(R.id.atkPerSkill) : (ViewGroup)findView(R.id.defPerSkill);
		ViewUtil.hide(g);
		int index = 0;
		if(r!=null){
			List<HeroSkillItem> items = r.getSubEvents();
			if(items != null && items.size() != 0) {
				ViewUtil.show(g);
				Drawable skillImg;
				for(HeroSkillItem item : items) {
					if(item.getSkill() != null) {
						skillImg = CacheMgr.battleSkillCache.getSkillIcon(item.getSkill().getId());
						// A slot is filled only if the strip has a child at this index; the index
						// moves on only after a slot is filled.
						if (((ImageView)g.getChildAt(index)) != null) {
							ViewUtil.show((ImageView)g.getChildAt(index));
							((ImageView)g.getChildAt(index++)).setImageDrawable(skillImg);
						}
					}
				}
			}
		}
		
		BattleSkill bs = report.getLord().getSkill();
		// the lord's skill is shown on the lord's side only
		boolean lordSide = left;
		// When the lord is not the attacker, the lord sits on the defending side. A right-side
		// call (left false) then counts as the lord's side.
		if(!report.isLordAttacker())
			lordSide = !left;
		if(lordSide && bs != null){
			ViewUtil.show(g);
			if (((ImageView)g.getChildAt(index)) != null) {
				ViewUtil.show(((ImageView)g.getChildAt(index)));
				Drawable skillImg = CacheMgr.battleSkillCache.getSkillIcon(bs.getId());
				((ImageView)g.getChildAt(index)).setImageDrawable(skillImg);
			}
		}
		
		// The click tag gathers the hero's sub-events and items plus the lord skill id, which is
		// stored as position.
		if(ViewUtil.isVisible(g)) {
			ItemTag mark = new ItemTag(this);
			if (r != null) {
				mark.primaryItems = r.getSubEvents();
				mark.secondaryItems = r.getItems();
			}
			if(lordSide && bs != null)
				mark.position = bs.getId();
			// Nothing is tagged or made clickable when both lists are empty and position still
			// equals -1.
			if((mark.primaryItems == null || mark.primaryItems.size() == 0)
					&& (mark.secondaryItems == null || mark.secondaryItems.size() == 0)
						&& mark.position == -1)
				return;
			g.setTag(mark);
			g.setOnClickListener(new ItemClickListener(this));
		}
	}

	/**
	 * Builds one side's army row: an optional hero cell tagged with the hero id, then one cell per
	 * troop queue tagged with its queue id, then -1 filler cells. These tags are what
	 * findGroupByTag, selectTroop and showLosses match against later.
	 */
	@Override
	public void showTroops(List l, FightRecord r, boolean left, List specialSkids) {
		ViewGroup g;
		if (left) {
			g = (ViewGroup) root.findViewById(R.id.atkAmy);	
		} else {
			g = (ViewGroup) root.findViewById(R.id.defAmy);	
		}

		ViewGroup heroView = null;
		if (r != null) {
			heroView = (ViewGroup) engine.inflate(R.layout.combat_hero_grid);
			ViewBinder.bindHero(heroView, r);
			List<HeroSkillItem> subItems = r.getSubEvents();
			ViewGroup skillView=(ViewGroup)heroView.findViewById(R.id.skill);
			int index=0;
			for (HeroSkillItem item : subItems) {
				// The hero cell has room for three skill icons, so any sub-events after the third
				// are ignored.
				if (index<3) {
					ViewUtil.show(skillView.getChildAt(index));
					ViewUtil.setImage(skillView.getChildAt(index), item.getSkill().getIcon());
				}else {
					break;
				}
				index++;
			}
			heroView.setTag(Integer.valueOf((int) r.getId()));
			
			heroView.setOnClickListener(new OpenItemListener(r));

		}
		if(heroView != null)
			g.addView(heroView);

		// With no troops, only the hero cell is added and no filler cells follow.
		if (l == null || l.size() == 0) {
			return;
		}

		for (Iterator it = l.iterator(); it.hasNext();) {
			CityQueue queue=(CityQueue)it.next();
			
			ViewGroup subView = (ViewGroup) engine.inflate(R.layout.combat_amy_grid);
			ViewUtil.setText(subView, R.id.seq, String.valueOf(queue.getMaxCount()));
			// If the item lookup throws, the cell keeps its default look and gets no click
			// listener, but it is still tagged and added.
			try {
				ItemRecord itemDef = (ItemRecord) CacheMgr.fieldCache.get(queue.getId());
				new AutoScaledIconTask(itemDef.getDescText(), subView.findViewById(R.id.icon), GameConfig.troopIconWidth, GameConfig.troopIconHeight);
				ViewUtil.setImage(subView.findViewById(R.id.troopBg), Integer.valueOf(R.drawable.has_troop_bg));
				ViewUtil.setChildImage(subView, R.id.armType, itemDef.getEffectText());
				// The up marker is shown only when the hero's items contain this troop's item
				// definition.
				if(r != null && DataUtil.contains(r.getItems(), itemDef))
					ViewUtil.showChild(subView, R.id.up);
				ViewUtil.setText(subView, R.id.cnt, formatCount(queue.getCount()));
				
				subView.setOnClickListener(new PurchaseClickListener(this, itemDef, r, specialSkids));
			} catch (GameException ex) {
				ex.printStackTrace();
			}
			subView.setTag(Integer.valueOf(queue.getId()));
			g.addView(subView);
		}

		// Pads the troop part of the row to eight cells; three queues get five fillers. With eight
		// or more queues, no fillers are added.
		for (int i = 0; i < 8 - l.size(); i++) {
			View v = engine.inflate(R.layout.null_amy);
			v.measure(0, 0);
			v.setTag(-1);
			g.addView(v);
		}
	}

	@Override
	public void initSide(List troops, FightRecord hero, boolean left, List buffs) {
		showTroops(troops, hero, left, buffs);
	}

	/**
	 * Needs report, sequence and callback from bindSequence, because the animation sequence is
	 * built from them here.
	 */
	@Override
	protected void initView() {
		root=(ViewGroup)engine.inflate(R.layout.combat_field);
		ViewUtil.setChildImage(root, R.id.bg, report.getBackground());
		
		animSequence = new BattleAnimationSequence(sequence, 
				callback, 
				new RefreshCallback(this));
		BattleUser atkUser = report.getAttacker().getUser();
		if (atkUser != null) {
			StringBuilder builder = new StringBuilder(atkUser.getLabel()).append("(#arm#总兵力")
					.append(report.getAttacker().getTroopCount()).append(")");
			ViewUtil.setRichText(findView(R.id.atkName), builder.toString());
			// isAttackSide picks which side gets the attack marker and which gets the defence
			// marker; the defender gets the opposite of the attacker.
			ViewUtil.setImage(findView(R.id.atkAttr), Integer.valueOf(report.isAttackSide()?R.drawable.btl_atk:R.drawable.btl_def));
		}
		BattleUser defUser = report.getDefender().getUser();
		if (defUser != null) {
			StringBuilder builder = new StringBuilder(defUser.getLabel()).append("(#arm#总兵力")
					.append(report.getDefender().getTroopCount()).append(")");
			ViewUtil.setRichText(findView(R.id.defName), builder.toString());
			ViewUtil.setImage(findView(R.id.defAttr), Integer.valueOf(report.isAttackSide()?R.drawable.btl_def:R.drawable.btl_atk));
		}
		skipView = findView(R.id.skip);
		// showSkillScreen hands skipView to its effect, so it must be assigned here.
		skipView.setOnClickListener(new VipSkipHandler(this));
		
		atkAmyGroup = (ViewGroup) findView(R.id.atkAmy);
		defAmyGroup = (ViewGroup) findView(R.id.defAmy);
		leftFrame = findView(R.id.lAmyFrame);
		rightFrame = findView(R.id.rAmyFrame);
		leftCountText = (TextView) findView(R.id.lAmyCnt);
		rightCountText = (TextView) findView(R.id.rAmyCnt);
		leftEffText = (TextView) findView(R.id.lEff);
		midEffText = (TextView) findView(R.id.midEff);
		rightEffText = (TextView) findView(R.id.rEff);
		leftNearImg = (ImageView) findView(R.id.lNearAtk);
		midNearImg = (ImageView) findView(R.id.midNearAtk);
		rightNearImg = (ImageView) findView(R.id.rNearAtk);
		leftFarImg = (ImageView) findView(R.id.lFarAtk);
		rightFarImg = (ImageView) findView(R.id.rFarAtk);
		midFarImg = (ImageView) findView(R.id.midFarAtk);
		leftHitImg = (ImageView) findView(R.id.lHit);
		rightHitImg = (ImageView) findView(R.id.rHit);
		atkSkillGroup = (ViewGroup) findView(R.id.atkSkill);
		defSkillGroup = (ViewGroup) findView(R.id.defSkill);
		// The right near-attack image gets the beaten drawable as its background ahead of time.
		rightNearImg.setBackgroundDrawable(BitmapUtil.getBitmapDrawable("btl_beaten"));
		
		MusicPlayer.getInstance().play(R.raw.battle_default);
		// The root is added to the screen before the sequence starts, so the first effects have
		// views to run on.
		engine.addToScreen(root);

		skillTipWindow = new SkillTipWindow();
		troopTipWindow = new TroopTipWindow();
		
		// Starts after all view fields are cached, since the sequence's first calls into this view
		// use them.
		animSequence.start();

		TextView s1 = (TextView)root.findViewById(R.id.screenSkillName).findViewById(R.id.upperSkillName);
		// One gradient, 26*scale tall, is shared by the upper name text of both screen skill name
		// views.
		LinearGradient t = new LinearGradient(0, 0, 0, 26 * GameContext.scale, -138299, -673231, Shader.TileMode.CLAMP);
		s1.getPaint().setShader(t);
		
		TextView s = (TextView)root.findViewById(R.id.screenSkillName1).findViewById(R.id.upperSkillName);
		s.getPaint().setShader(t);
	}

	@Override
	public void setFloatBoolean(boolean left) {
		flipped = left;
	}

	/**
	 * Takes the root off the screen, leaves battle mode in the engine, and stops the animation
	 * sequence.
	 */
	@Override
	protected void clearState() {
		engine.removeFromScreen(root);
		engine.exitBattle();
		animSequence.stop();
	}

	@Override
	public boolean isModal() {
		if(!done && pending) return true;
		return false;
	}
	
	/**
	 * After showing, if the battle is already done or no longer pending, the engine goes back
	 * right away.
	 */
	@Override
	public void show() {
		super.show();
		engine.enterBattle();
		if(done || !pending)
			engine.goBack();
	}
	
	@Override
	public void hide() {
		super.hide();
		engine.exitBattle();
	}
	
	/**
	 * Stops the battle music and opens the bonus list with the report, the sequence's listener,
	 * the fresh flag and the report background.
	 */
	@Override
	public void release() {
		super.release();
		MusicPlayer.getInstance().stop();
		new BonusListHost().open(report, 
				sequence.getListener(), fresh, report.getBackground());
	}

	public void clearAnimations() {
		leftNearImg.clearAnimation();
		rightNearImg.clearAnimation();
		midNearImg.clearAnimation();
		leftFarImg.clearAnimation();
		rightFarImg.clearAnimation();
		midFarImg.clearAnimation();
		leftHitImg.clearAnimation();
		rightHitImg.clearAnimation();
		leftEffText.clearAnimation();
		rightEffText.clearAnimation();
		midEffText.clearAnimation();
	}

	/**
	 * Marks the troop cell as escaped and sets its tag to -1, so later id lookups no longer find
	 * it. It then animates the side's frame.
	 */
	@Override
	public AnimatedItem escapeTroop(boolean left, int id, Animation ani) {
		ViewGroup g = findGroupByTag(left, id);
		ViewUtil.hideChild(g, R.id.selBg);
		ViewUtil.showChild(g, R.id.state);
		ViewUtil.setImage(g.findViewById(R.id.role), Integer.valueOf(R.drawable.btl_escape));
		g.setTag(Integer.valueOf(-1));
		return new AnimatedItem(left ? leftFrame : rightFrame, ani, true);
	}

	@Override
	public AnimatedItem animateFrame(boolean left, Animation a) {
		View pane = left ? leftFrame : rightFrame;
		return new FrameEffect(pane, a);
	}

	/**
	 * Looks for the buff strip child whose tag equals id. It returns null, not an effect, when no
	 * such child exists.
	 */
	@Override
	public AnimatedItem removeBuff(boolean left, Animation a, int id) {
		ViewGroup g = left ? atkSkillGroup : defSkillGroup;
		View buffView = null;
		for (int i = 0; i < g.getChildCount(); i++) {
			View child = g.getChildAt(i);
			if (child.getTag() != null && ((Integer) child.getTag()).intValue() == id) {
				buffView = child;
				break;
			}
		}
		return buffView != null ? new BuffRemoveEffect(buffView, a) : null;
	}

	@Override
	public AnimatedItem showFrameDrawable(boolean left, Animation a, Drawable img) {
		View pane = left ? leftFrame : rightFrame;
		return new FrameDrawableEffect(pane, left, a, img);
	}

	/**
	 * The id does two jobs here. When it is not -1 and the side is the one that flipped routes to
	 * the middle, the middle text view is used and id becomes the x offset; otherwise the side
	 * text is used at offset 0.
	 */
	@Override
	public AnimatedItem showEffectImage(boolean left, Animation a, Drawable skill, int id) {
		TextView madeImg = left ? leftEffText : rightEffText;
		int x = 0;
		if(left && flipped && -1 != id) {
			madeImg = midEffText;
			x = id;
		}
		if(!left && !flipped && -1 != id) {
			madeImg = midEffText;
			x = id;
		}
		View ainm = left ? leftFrame : rightFrame;
		return new HelpHighlightEffect(madeImg, a, ainm, skill, x);
	}

	@Override
	public AnimatedItem showTroopSkill(boolean left, Animation a, Drawable skill, String text) {
		View name = root.findViewById(R.id.midSkill);
		View frame = left ? leftFrame : rightFrame;
		return new MidSkillEffect(name, frame, a, skill, text);
	}

	/**
	 * Chooses an add effect for a free slot and an update effect for a slot already holding this
	 * buff. Both play the buff sound.
	 */
	@Override
	public AnimatedItem addOrUpdateBuff(boolean left, Animation a, Animation update, BuffInfo buff, Drawable icon) {
		ViewGroup g = left ? atkSkillGroup : defSkillGroup;
		View buffView = null;
		for (int i = 0; i < g.getChildCount(); i++) {
			Integer tag = (Integer) g.getChildAt(i).getTag();
			// Takes the first slot that is free (null tag) or already holds this buff id,
			// whichever comes first, and makes it visible.
			if (tag == null || tag.equals(buff.id)) {
				buffView = g.getChildAt(i);
				ViewUtil.show(buffView);
				break;
			}
		}
		// When no slot is usable, a new one is inflated at 26*scale square; with scale 2 that is
		// 52 pixels.
		if (buffView == null) {
			buffView = GameContext.getInstance().inflate(R.layout.skill_item);
			g.addView(buffView,
					new ViewGroup.LayoutParams((int) (GameContext.scale * 26.0F),
					(int) (GameContext.scale * 26.0F)));
		}
		AnimatedItem ret;
		// The choice rests only on the slot's tag: a null tag means add, and a matching id means
		// update.
		if (buffView.getTag() == null) {
			BuffAddEffect addEffect = new BuffAddEffect(buffView, a, icon, buff);
			addEffect.setSound("buff.ogg");
			ret = addEffect;
		} else {
			BuffUpdateEffect updateEffect = new BuffUpdateEffect(buffView, update, buff);
			updateEffect.setSound("buff.ogg");
			ret = updateEffect;
		}
		return ret;
	}

	/**
	 * Uses the same slot search as addOrUpdateBuff, but it always returns an add effect and
	 * attaches no sound.
	 */
	@Override
	public AnimatedItem addBuff(boolean left, Animation a, BuffInfo buff, Drawable icon) {
		ViewGroup g = left ? atkSkillGroup : defSkillGroup;
		View buffView = null;
		for (int i = 0; i < g.getChildCount(); i++) {
			Integer tag = (Integer) g.getChildAt(i).getTag();
			if (tag == null || tag.equals(buff.id)) {
				buffView = g.getChildAt(i);
				ViewUtil.show(buffView);
				break;
			}
		}
		if (buffView == null) {
			buffView = GameContext.getInstance().inflate(R.layout.skill_item);
			g.addView(buffView,
					new ViewGroup.LayoutParams((int) (GameContext.scale * 26.0F),
					(int) (GameContext.scale * 26.0F)));
		}
		return new BuffAddEffect(buffView, a, icon, buff);
	}

	/**
	 * Highlights the cell whose tag equals id and sets its role background. The selection
	 * background and state of other cells are made invisible, unless their tag is -1.
	 */
	@Override
	public void selectTroop(boolean left, int id, boolean active) {
		ViewGroup g;
		if (left) {
			g = atkAmyGroup;
		} else {
			g = defAmyGroup;
		}
		for (int i = 0; i < g.getChildCount(); i++) {
			View child = g.getChildAt(i);
			if(child instanceof ImageView)
				continue;
			Object sid = g.getChildAt(i).getTag();
			if(sid != null && id == (Integer)sid) {
				ViewUtil.show(child.findViewById(R.id.selBg));
				ViewUtil.show(child.findViewById(R.id.state));
				View roleImg = child.findViewById(R.id.role);
				// active shows the target marker; otherwise the active marker is shown.
				if(active)
					roleImg.setBackgroundResource(R.drawable.btl_target);
				else
					roleImg.setBackgroundResource(R.drawable.btl_active);
			} else if(-1 != (Integer)sid){
				ViewUtil.setInvisible(child.findViewById(R.id.selBg));
				ViewUtil.setInvisible(child.findViewById(R.id.state));
			}
		}
	}

	/**
	 * Updates the count on the matching cell. A count of 0 switches the cell to the dead look and
	 * sets its tag to -1, so later lookups skip it.
	 */
	@Override
	public void updateTroop(boolean left, CityQueue queue) {
		ViewGroup g = findGroupByTag(left, queue.getId());
		if(g != null) {
			ViewUtil.setText(g, R.id.cnt, formatCount(queue.getCount()));
			if(queue.getCount() == 0) {
				ViewUtil.hideChild(g, R.id.selBg);
				View state = g.findViewById(R.id.state);
				ViewUtil.isGone(state);
				ViewUtil.show(state);
				ViewUtil.setChildImage(g, R.id.role, Integer.valueOf(R.drawable.btl_die));
				g.setTag(Integer.valueOf(-1));
			}
		}
	}

	/**
	 * true clears the left count view and false clears the right one.
	 */
	@Override
	public void clearTroopCount(boolean delta) {
		ViewUtil.setRichText(delta ? findView(R.id.lAmyCnt) : findView(R.id.rAmyCnt), "");
	}

	/**
	 * The skill image and its background are revealed the first time a skill is set. A null
	 * drawable hides the background again and clears the image.
	 */
	@Override
	public void setTroopSkill(boolean left, int id, Drawable skill) {
		ViewGroup g = findGroupByTag(left, id);
		if(g != null) {
			ImageView s = (ImageView)g.findViewById(R.id.skill);
			if(ViewUtil.isGone(s)) {
				ViewUtil.show(s);
				ViewUtil.showChild(g, R.id.skill_bg);
			}
			if(skill == null)
				ViewUtil.setInvisible(g, R.id.skill_bg);
			s.setBackgroundDrawable(skill);
		}
	}

	@Override
	public AnimatedItem hideFrame(boolean left, Animation a) {
		return new AnimatedItem(left ? leftFrame : rightFrame, a, false);
	}

	/**
	 * Moving the left frame shifts it by distance and sets flipped; moving the right frame shifts
	 * it by -distance and clears flipped. This steers later near-attack and text effects.
	 */
	@Override
	public AnimatedItem moveFrame(boolean left, Animation a, int distance) {
		if (left) {
			flipped = true;
			return new MoveEffect(leftFrame, a, distance);
		} else {
			flipped = false;
			return new MoveEffect(rightFrame, a, -distance);
		}
	}

	@Override
	public void clearHp(boolean delta) {
		ViewUtil.setRichText(delta ? findView(R.id.lAmyHP) : findView(R.id.rAmyHP), "");
	}

	/**
	 * Negative values are clamped to 0 before formatting, so -5 is drawn as 0.
	 */
	@Override
	public void setHp(boolean delta, int cap) {
		ViewUtil.setRichText(delta ? findView(R.id.lAmyHP) : findView(R.id.rAmyHP), 
				"#btl_amy_hp# " + BitmapUtil.toImageText(NumberFormatter.format(cap < 0 ? 0 : cap), "btl_"));
	}

	@Override
	public AnimatedItem showHit(boolean left, Animation a) {
		return left ? new HitEffect(leftHitImg, leftFrame, a) :new HitEffect(rightHitImg, rightFrame, a);
	}
	
	/**
	 * Routes text the same way as showEffectImage: id is the x offset when the middle view is
	 * chosen, and -1 keeps the side view.
	 */
	@Override
	public AnimatedItem showEffectText(boolean left, Animation a, String text, int id) {
		TextView effText;
		int x = 0;
		if (left) {
			effText = leftEffText;
			if (flipped && -1 != id) {
				effText = midEffText;
				x = id;
			}
			
			return new TextEffect(effText, a, text, x);
		} else {
			effText = rightEffText;
			if (!flipped && -1 != id) {
				effText = midEffText;
				x = id;
			}
			return new TextEffect(effText, a, text, x);
		}
	}
	
	/**
	 * Uses the same side-or-middle routing as showEffectText, but builds a StateTextEffect.
	 */
	@Override
	public AnimatedItem showStateText(boolean left, Animation a, String text, int id) {
		TextView effText;
		int x = 0;
		if (left) {
			effText = leftEffText;
			if (flipped && -1 != id) {
				effText = midEffText;
				x = id;
			}
			
			return new StateTextEffect(effText, a, text, x);
		} else {
			effText = rightEffText;
			if (!flipped && -1 != id) {
				effText = midEffText;
				x = id;
			}
			return new StateTextEffect(effText, a, text, x);
		}
	}

	/**
	 * For each troop cell whose tag matches a loss entry's troop id, it shows the absolute loss as
	 * image text in the cell's loss view and floats it upward.
	 */
	@Override
	public void showLosses(boolean left, List nums) {
		ViewGroup g = left ? atkAmyGroup : defAmyGroup;
		for(int i = 0; i < g.getChildCount(); i++) {
			View child = g.getChildAt(i);
			if(child instanceof ImageView)
				continue;
			Object tag = g.getChildAt(i).getTag();
			for(TroopLoss l : (List<TroopLoss>)nums) {
				if(tag != null && l.getTroopId().equals((Integer)tag)) {
					TextView loss = (TextView)child.findViewById(R.id.loss);
					ViewUtil.setRichText(loss, "" + BitmapUtil.toImageText(NumberFormatter.format(Math.abs(l.getLoss().intValue())), "btl_"));
					// The loss text rises 30 pixels over 900 ms with an ease-out curve, and the
					// listener fades the view when the animation ends.
					final TranslateAnimation t = new TranslateAnimation(0, 0, 0,
							-30);
					t.setDuration(900);
					t.setAnimationListener(new FadeEndListener(this, loss));
					t.setInterpolator(new EaseOutQuinticInterpolator(this));
					loss.startAnimation(t);
				}
			}
		}
	}
}
