/*
 * Shows a CommanderInfo in the shared hero info layout. The commander's skills serve as both the
 * list and the skill row, alongside its armprops and runes, and the experience and stamina bars
 * are filled in. setHero opens the page only for a non-null commander, and a null commander only
 * shows a toast. Tapping a rune opens the hero status view through HeroStatusClickListener.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.Range;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.LinesTextFormatter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class HeroStatusPage extends HeroInfoPage {
	CommanderInfo hero;
	
	public final void setHero(CommanderInfo hero){
		if (hero == null) 
			engine.showToast("您查看的将领不存在!");
		else {
			this.hero = hero;
			open();
		}
	}
	

	@Override
	protected final ItemListAdapter createAdapter() {
		LinesTextFormatter heroAdapter = new LinesTextFormatter(hero);
	    List list =new ArrayList();
	    // A null commander falls back to an empty list.
	    heroAdapter.addItems(this.hero!=null?this.hero.getSkills():list);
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
			// The experience cap is looked up by prototype type, quality and level. With no match,
			// the experience bar and text keep their previous state.
			Range er = CacheMgr.soundCache.findByKey(hero.getProto()
					.getTypeId(), hero.getQuality(), hero.getLevel());
			if (er != null) {
				expBar.set(hero.getExp(), er.getExtra());
				ViewUtil
						.setHtml(
								this.expText,
								"<font color='"
										+ GameContext.getInstance().getColorString(
												R.color.k7_color1)
										+ "'>"
										+ hero.getExp() + "/" + er.getExtra()
										+ "</font>");
			}
			// Stamina is measured against the prototype's maximum. For example, stamina 30 with a
			// max of 50 fills three fifths of the bar and prints 30/50.
			staminaBar.set(hero.getStamina(), hero.getProto().getMaxStamina());
			ViewUtil.setHtml(this.staminaText,
					"<font color='"
							+ GameContext.getInstance().getColorString(
									R.color.k7_color1)
							+ "'>"
							+ hero.getStamina() + "/"
							+ hero.getProto().getMaxStamina() + "</font>");

		}
		
		
	}

	@Override
	public final List getArmprops(){
		List armprops =new ArrayList();
		return this.hero!=null?this.hero.getArmprops():armprops;
	}
	

	@Override
	public final List getSkills() {
		List list =new ArrayList();
		return this.hero!=null?this.hero.getSkills():list;
		
	}

	@Override
	public final List getRunes() {
		List skills =new ArrayList();
		return this.hero!=null?this.hero.getRunes():skills;
	}

	@Override
	public final android.view.View.OnClickListener getRuneClickListener() {
		return new HeroStatusClickListener(this);
	}

	@Override
	protected final boolean isSmallStyle() {
		return this.hero.isReady();
	}
}
