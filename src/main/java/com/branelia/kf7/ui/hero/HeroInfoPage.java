/*
 * Base page that shows one hero. initView inflates the layout, looks up the exp and stamina bars,
 * the arm-property container and the eight rune views, and binds the hero card, name and level
 * from getHero and getLevel. show refills the skill adapter from getSkills, draws each rune view
 * from the rune cache, then calls the superclass show. Subclasses supply the hero data, the lists,
 * the rune click listener and whether the rows use the small bar style. show relies on the rune
 * views that initView looks up.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.DataUtil;
import com.branelia.kf7.model.FightItem;
import com.branelia.kf7.model.Notice;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.ProgressBar;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public abstract class HeroInfoPage extends FrameListPage {
	
	protected ViewGroup armpropContainer;
	protected ProgressBar expBar;
	protected ProgressBar staminaBar;
	protected TextView expText;
	protected TextView staminaText;
	
	/**
	 * One view per rune slot, from runeLayout1 to runeLayout8. show draws slot i into
	 * runeViews[i], so slots after the eighth are never drawn.
	 */
	private View[] runeViews = new View[8];
	
	/**
	 * Rebuilds armpropContainer with one hero_armprop_strengthen row per property. A null or empty
	 * list returns before the container is cleared, so the old rows stay on screen. A null element
	 * still adds an empty row. Each filled row shows an icon, the name with a colon, a bar and
	 * value/max text; for example, value 30 and max 100 give "30/100".
	 */
	private void bindArmprops(List armprops) {
		if(armprops == null || armprops.size() == 0) {
			return;
		}
		int count = armprops.size();
		armpropContainer.removeAllViews();
		for(int i=0; i<count; i++) {
			DataUtil prop = (DataUtil)armprops.get(i);
			ViewGroup item = (ViewGroup)engine.inflate(R.layout.hero_armprop_strengthen);
			if(prop != null) {
				ViewUtil.setChildImage((View)item, R.id.smallIcon, (Object)prop.getPropType().getKey());
				ViewUtil.setText(item, R.id.name, prop.getPropType().getName() + ":");
				ProgressBar bar = (ProgressBar)item.findViewById(R.id.progressBar);
				// Small style swaps both bar images for the small blue variants.
				if(isSmallStyle()){
					bar.setImageResource(R.drawable.progress_blue_small);
					bar.setBackgroundResource(R.drawable.progress_small_bg);
				}
				TextView desc = (TextView)item.findViewById(R.id.progressDesc);
				bar.set(prop.getValue(), prop.getMaxValue());
				String text = prop.getValue() + "/" + prop.getMaxValue();
				ViewUtil.setRichText(desc, "<font color='"+engine.getColorString(R.color.k7_color1)+"'>"+text+"</font>");
				bindArmpropValue(item, prop);
			}
			armpropContainer.addView(item);
		}
	}
	
	/**
	 * Called for properties that cannot be extended; subclasses may override it.
	 */
	protected void showExtendValue(ViewGroup container){
		ViewUtil.showChild(container, R.id.extendValue);
		String v = "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color13)+"";
		ViewUtil.setRichText(container, R.id.extendValue, v);
	}
	
	/**
	 * Fills the extension part of a property row. Only ArmProp and FightItem carry extension data,
	 * so any other DataUtil counts as not extendable. A property that cannot be extended gets
	 * showExtendValue and has valueFrame hidden. An extendable one hides extendValue and shows its
	 * value over a maximum read from levelCache entry 1422; for example, value 3 with max 10 gives
	 * "3/10".
	 */
	protected final void bindArmpropValue(ViewGroup container,DataUtil dataUtil) {
		boolean isExtend = false;
		int value = 0;
		if(dataUtil instanceof ArmProp) {
			isExtend = ((ArmProp)dataUtil).isExtendable();
			value = ((ArmProp)dataUtil).getExtendValue();
		}else if(dataUtil instanceof FightItem) {
			isExtend = ((FightItem)dataUtil).isExtendable();
			value = ((FightItem)dataUtil).getExtendValue();
		}
		if(!isExtend) {
			showExtendValue(container);
			ViewUtil.hideChild(container, R.id.valueFrame);
			return;
		}
		
		int max = CacheMgr.levelCache.getValue(1422, 1);
		String valStr = String.valueOf(value) + "/" + max;
		String val = "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color12)+"'>"+valStr+"</font>";
		
		ViewUtil.hideChild(container, R.id.extendValue);
		ViewUtil.showChild(container, R.id.valueFrame);
		ViewUtil.setText(container,R.id.val,val);
		
		// This local shadows the expBar field, so only the row's own bar is restyled.
		ProgressBar expBar = (ProgressBar)container.findViewById(R.id.progressBar);
		if(isSmallStyle()){
			expBar.setImageResource(R.drawable.progress_blue_small);
			expBar.setBackgroundResource(R.drawable.progress_small_bg);
		}
	}
	
	/**
	 * True selects the small blue bar images for the property rows.
	 */
	protected abstract boolean isSmallStyle();

    @Override
    protected final View createHeaderView() {
        return engine.inflate(R.layout.hero_rune_info_header);
    }

	/**
	 * A slot inside the list is drawn by its rune id when unlocked, or as the unassigned rune when
	 * locked. A skill icon appears only on an unlocked, filled slot. With no slots, the whole
	 * runeLayout is hidden.
	 */
	@Override
	public final void show() {
		if(adapter != null) {
			adapter.clearItems();
			adapter.addItems(getSkills());
			adapter.notifyDataSetChanged();
		}
		List runeSlots = getRunes();
		if(runeSlots == null || runeSlots.isEmpty()) {
			ViewUtil.hideChild(rootView, R.id.runeLayout);
		} else {
			ViewUtil.showChild(rootView, R.id.runeLayout);
			this.rootView.findViewById(R.id.runeLayout).
					setOnClickListener(getRuneClickListener());
			for(int i=0;i<runeViews.length;i++){
				if(i < runeSlots.size()){
					RuneSlot runeSlot = (RuneSlot) runeSlots.get(i);
					if(runeSlot.isUnlocked()) {
						Notice rune = CacheMgr.runeCache.findByRange(runeSlot.getRuneId());
						View runeStoneView= runeViews[i];
						if(rune!=null && runeStoneView!=null){
							new AutoScaledIconTask(rune.getLabel(), runeStoneView);
						}
						if(runeSlot.isSlotFilled()){
							ViewUtil.showChild(runeViews[i], R.id.skillIcon);
							if(runeSlot.getSkill()!=null){
								new AutoScaledIconTask(runeSlot.getSkill().getIcon(), runeViews[i].findViewById(R.id.skillIcon));
							}
						}else{
							ViewUtil.hideChild(runeViews[i], R.id.skillIcon);
						}
					}else{
						Notice rune = CacheMgr.runeCache.findUnassigned();
						View runeStoneView= runeViews[i];
						if(rune!=null && runeStoneView!=null){
							new AutoScaledIconTask(rune.getLabel(), runeStoneView);
						}
						ViewUtil.hideChild(runeViews[i], R.id.skillIcon);
					}
				}else{
					// Positions past the end of the slot list show the baseline rune with no skill
					// icon; for example, a list of 5 fills indexes 5 to 7 this way.
					Notice rune = CacheMgr.runeCache.findBaseline();
					View runeStoneView= runeViews[i];
					if(rune!=null && runeStoneView!=null){
						new AutoScaledIconTask(rune.getLabel(), runeStoneView);
					}
					ViewUtil.hideChild(runeViews[i], R.id.skillIcon);
				}
			}
		}
		super.show();
	}

	/**
	 * The exp and stamina bars share the same inner ids, so each is looked up inside its own
	 * container rather than from rootView.
	 */
	@Override
	protected void initView() {
		super.initFrame("");
		setUpContent(R.layout.review_hero_upcontent);
		ViewGroup expBarCtl = (ViewGroup)findView(R.id.expProgressBar);
		ViewGroup staminaBarCtl = (ViewGroup)findView(R.id.staminaProgressBar);
		expBar = (ProgressBar) expBarCtl.findViewById(R.id.progressBar);
		expText = (TextView) expBarCtl.findViewById(R.id.progressDesc);
		staminaBar = (ProgressBar) staminaBarCtl.findViewById(R.id.progressBar);
		staminaText = (TextView) staminaBarCtl.findViewById(R.id.progressDesc);
		
		armpropContainer = (ViewGroup)rootView.findViewById(R.id.heroArmprops);
		
		runeViews[0] = rootView.findViewById(R.id.runeLayout1);
		runeViews[1] = rootView.findViewById(R.id.runeLayout2);
		runeViews[2] = rootView.findViewById(R.id.runeLayout3);
		runeViews[3] = rootView.findViewById(R.id.runeLayout4);
		runeViews[4] = rootView.findViewById(R.id.runeLayout5);
		runeViews[5] = rootView.findViewById(R.id.runeLayout6);
		runeViews[6] = rootView.findViewById(R.id.runeLayout7);
		runeViews[7] = rootView.findViewById(R.id.runeLayout8);
		
		// With no hero, the icon layout gets no card and no click listener.
		BaseEntry hero = getHero();
		if(hero != null) {
			ViewGroup iconLayout = (ViewGroup)rootView.findViewById(R.id.iconLayout);
			ViewBinder.bindCard(iconLayout, hero);
			iconLayout.setOnClickListener(new HeroIconClickListener(this, hero));
		}
		
		BaseEntry heroEntry = getHero();
		if(heroEntry != null){
			ViewUtil.setText(this.rootView, R.id.typeName, heroEntry.getTypeName());
			ViewUtil.setText(this.rootView, R.id.name, heroEntry.getName());
		}
		// The level is set even when there is no hero.
		ViewUtil.setText(rootView, R.id.level, getLevel() + "");
		bindExtra();
		
		List armprops = getArmprops();
		if(armprops != null && armprops.size() != 0){
			bindArmprops(armprops);
		}
	}
	
	protected abstract int getLevel();
	
	protected abstract BaseEntry getHero();
	
	protected abstract void bindExtra();
	
	/**
	 * Each element is cast to DataUtil in bindArmprops.
	 */
	public abstract List getArmprops();

    public abstract List getSkills();
    
    /**
     * Each element is cast to RuneSlot in show.
     */
    public abstract List getRunes();
    
    public abstract View.OnClickListener getRuneClickListener();
}
