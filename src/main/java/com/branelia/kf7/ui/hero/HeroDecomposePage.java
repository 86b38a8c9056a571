/*
 * Shows one of the player's officers in the shared hero info layout, with experience and stamina
 * bars and an optional decompose button. setHero stores the officer and whether decomposing is
 * allowed, then opens the page; a null officer only shows a toast. When the officer can equip
 * more, initView reveals an identify button wired to DecomposeClickListener. The list shows the
 * officer's slots, and tapping a rune opens RuneListWindow.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Range;
import com.branelia.kf7.ui.list.HeroDetailFormatter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final  class HeroDecomposePage extends HeroInfoPage {
	Officer hero;
	/**
	 * Set by setHero. createLeftButton adds the decompose button only when this is true and a hero
	 * is present.
	 */
	private boolean decomposable;
	private View.OnClickListener decomposeListener
		= new DecomposeClickListener(this);

	@Override
	protected final void showExtendValue(ViewGroup view){
		ViewUtil.hideChild(view, R.id.extendValue);
	}

 
	public final void setHero(Officer hero, boolean decomposable){
		if (hero == null) 
			engine.showToast("您查看的将领不存在!");
		else {
			this.hero = hero;
			this.decomposable = decomposable;
			open();
		}
	}
	
	@Override
	protected final View createLeftButton() {
		if(this.hero != null && decomposable){
			SunkenButton btn = new SunkenButton("分解将领", new DecomposeConfirmListener(this));
			return btn.getView();
		} else {
			return null;
		}
	}
	
	@Override
	protected final void initView() {
		// The base layout must be built first so that findView can locate the identify button.
		super.initView();
		if(this.hero.canEquipMore()) {
			View decomposite = findView(R.id.identify);
			ViewUtil.show(decomposite);
			// The label includes the current rmb value from CacheMgr.rmbCache.
			ViewUtil.setText(decomposite, "鉴定潜质<br>#rmb#" + CacheMgr.rmbCache.getRmb());
			decomposite.setOnClickListener(decomposeListener);
		}
	}

	@Override
	protected final ItemListAdapter createAdapter() {
		HeroDetailFormatter heroAdapter = new HeroDetailFormatter(hero);
	    List list =new ArrayList();
	    heroAdapter.addItems(this.hero!=null?this.hero.getSlots():list);
		return heroAdapter;
	}
	
	@Override
	protected final BaseEntry getHero(){
		return this.hero;
	}

	@Override
	protected final int getLevel() {
		return this.hero==null?0:this.hero.getLevel();
	}
	
	@Override
	protected final void bindExtra() {
		if (this.hero != null) {
			// The experience cap comes from a lookup keyed by template type, quality and level.
			// When nothing matches, the exp bar and text are left unchanged.
			Range er = CacheMgr.soundCache.findByKey(hero.getTemplate()
					.getTypeId(), hero.getTemplate().getQuality(), hero.getLevel());
			if (er != null) {
				// For example, exp 120 against a cap of 300 fills the bar to 120 of 300 and prints
				// 120/300 in the theme color.
				expBar.set(hero.getExp(), er.getExtra());
				ViewUtil
						.setRichText(
								this.expText,
								"<font color='"
										+ GameContext.getInstance().getColorString(
												R.color.k7_color1)
										+ "'>"
										+ hero.getExp() + "/" + er.getExtra()
										+ "</font>");
			}
			// Stamina is the officer's count measured against the template's base limit, for
			// example 8/10.
			staminaBar.set(hero.getCount(), hero.getTemplate().getBaseLimit());
			ViewUtil.setRichText(this.staminaText,
					"<font color='"
							+ GameContext.getInstance().getColorString(
									R.color.k7_color1)
							+ "'>"
							+ hero.getCount() + "/"
							+ hero.getTemplate().getBaseLimit() + "</font>");

		}
		
		
	}


	@Override
	public final List getArmprops(){
		List equips=new ArrayList();
		return this.hero!=null?this.hero.getEquips():equips;
		
	}
	

	@Override
	public final List getSkills() {
		List list =new ArrayList();
		return this.hero!=null?this.hero.getSlots():list;
		
	}

	@Override
	public final List getRunes() {
		List list =new ArrayList();
		return this.hero!=null?this.hero.getRuneSlots():list;
	}

	@Override
	public final android.view.View.OnClickListener getRuneClickListener() {
		return new HeroActionClickListener(this);
	}

	@Override
	protected final boolean isSmallStyle() {
		return this.hero.isEquipsFilled();
	}

}
