/*
 * Shows a hero taken from a FightRecord in the shared hero info layout. HeroInfoPage receives the
 * record's sub-events as both the list and the skills, its extras as runes, its items as armprops
 * and its count as the level. setHero opens the page only for a non-null record, and a null record
 * shows a toast instead. bindExtra hides the experience and stamina progress bars.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.FightRecord;
import com.branelia.kf7.ui.list.FightRecordAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final  class BattleHeroInfoPage extends HeroInfoPage {
	FightRecord hero;

	public final void setHero(FightRecord hero){
		if (hero == null) 
			engine.showToast("您查看的将领不存在!");
		else {
			this.hero = hero;
			this.open();
		}
	}
	

	@Override
	protected final ItemListAdapter createAdapter() {
		FightRecordAdapter adapter = new FightRecordAdapter(hero);
		List list =new ArrayList();
	    // A null hero falls back to an empty list, so the adapter still receives a list.
	    adapter.addItems(this.hero!=null?this.hero.getSubEvents():list);
		return adapter;
	}
	
	@Override
	protected final BaseEntry getHero(){
		return this.hero;
	}

	@Override
	protected final int getLevel() {
		return this.hero==null?0:this.hero.getCount();
	}
	
	@Override
	protected final void bindExtra() {
		ViewUtil.hideChild(rootView, R.id.expProgressBar);
		ViewUtil.hideChild(rootView, R.id.staminaProgressBar);
	}

	@Override
	public final List getArmprops(){
		List equips=new ArrayList();
		return this.hero.getItems();
	}
	

	@Override
	public final List getSkills() {
		List list =new ArrayList();
		return this.hero!=null?this.hero.getSubEvents():list;
		
	}

	@Override
	public final List getRunes() {
		List list =new ArrayList();
		return this.hero!=null?this.hero.getExtras():list;
	}

	@Override
	public final android.view.View.OnClickListener getRuneClickListener() {
		// Tapping a rune opens the full hero info for the same record.
		return new HeroInfoClickListener(this);
	}

	@Override
	protected final boolean isSmallStyle() {
		return this.hero.allItemsDone();
	}
}
