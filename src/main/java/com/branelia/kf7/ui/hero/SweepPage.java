/*
 * Page for setting up a sweep of one campaign stage. bind stores the StageProgress and the stage,
 * sets a default officer and opens the page; initView and show then read both. The header shows
 * the main city's officer, and the list is a TroopAdapter of the city's arm items sorted by
 * ArmyOrderComparator. The top line compares the selected troop total with the stage's required
 * count. startSweep checks each requirement in turn and starts a ScanInvoker only when all pass.
 * invoke, the Callback method, redraws the top line.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.HeroItemView;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.invoker.ScanInvoker;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.ProgressTracker;
import com.branelia.kf7.model.RewardConfig;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.ConfirmDialog;
import com.branelia.kf7.ui.alert.MoneyShortTip;
import com.branelia.kf7.ui.alert.ResetCopyDialog;
import com.branelia.kf7.ui.alert.VipLevelDialog;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.TroopAdapter;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.TextUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SweepPage extends FrameListPage implements Callback {

	CampaignMode stage;
	
	/**
	 * Header card for the chosen officer, built in createHeaderView and reloaded in show.
	 */
	HeroItemView stageId;
	/**
	 * bind sets a default from Officer.create, and createHeaderView replaces it with the main
	 * city's officer.
	 */
	Officer hero;

    /**
     * Per-stage lookups such as findLevel, getReward and getBonus are keyed by stage.number.
     */
    StageProgress armyManager;
    
    private View.OnClickListener clickListener = new SweepClickListener(this);
    
	/**
	 * The total turns red when it is below the stage's required count; for example, 80 selected
	 * against 100 needed shows 80 in red.
	 */
	private void refreshTopDesc(int num) {
		String totalStr = String.valueOf(num);
		int needed = armyManager.findLevel(stage.number).getCount();
		if(num < needed) {
			totalStr = "<font color='red'>" + totalStr + "</font>";
		}
		ViewUtil.setText(upContentView, R.id.topDesc, needed + "兵力出征,已选择"+ totalStr + "");
	}

	// Checks every sweep requirement in turn; the first unmet one shows a hint and stops
	void startSweep() {
		RewardConfig level = armyManager.findLevel(stage.number);
		if(((TroopAdapter)adapter).getTotalCount() <= 0) {
			engine.alert("您的总兵力为零, 请选择士兵出战!");
			return;
		}
		if(hero == null || !hero.isValid()) {
			engine.alert("抱歉,请先指定一个武将上阵杀敌!");
			return;
		}
		// The price is the stage's getReward value; if the player's money is below it,
		// MoneyShortTip opens.
		int price = armyManager.getReward(stage.number);
		if(GameSession.player.getMoney() < price) {
			new MoneyShortTip().open();
			return;
		}
		int staminaCost = level.getCost();
		// Low officer stamina offers a paid recovery; RecoverCallback gets this page and the
		// officer's calcCost price.
		if(hero != null && hero.isValid() && hero.getCount() < staminaCost) {
			int buyCost = hero.calcCost();
			String costStr = "<font color='red'>" + String.valueOf(buyCost) + "</font>";
			String msg = "将领体力不足,是否花费" + costStr + "";
			ConfirmDialog confirm = new ConfirmDialog("");
			confirm.setButton(1, "", null);
			confirm.showConfirm(msg, new RecoverCallback(this, buyCost));
			return;
		}
		// The level's type value is the minimum officer template quality.
		int requiredQuality = level.getType();
		if(hero != null && hero.isValid() && hero.getTemplate().getQuality() < requiredQuality) {
			engine.alert("", "抱歉,无法开始扫荡!",
					"请选择达到或超过指定品质的将领开始扫荡!", null, false);
			return;
		}
		if(((TroopAdapter)adapter).getTotalCount() < armyManager.findLevel(stage.number).getCount()) {
			engine.alert("", "抱歉,无法开始扫荡!",
					"请派遣达到或超过指定数量的士兵上阵,即可开始扫荡!", null, false);
			return;
		}
		// The minimum level is read from levelCache entry 1505 and shown as VIP followed by that
		// number.
		int vipLevel = CacheMgr.levelCache.getValue(1505, 1);
		String vipName = "VIP" + vipLevel;
		if(GameSession.player.getLevelConfig().getLevel() < vipLevel) {
			new VipLevelDialog(TextUtil.toTip(vipName)).show();
			return;
		}
		// Pending entries for this stage open ResetCopyDialog instead of sweeping.
		List pending = armyManager.getPendingList(stage.number);
		if(pending != null && pending.size() != 0) {
			new ResetCopyDialog(armyManager, pending, stage.number, this).show();
			return;
		}
		if(armyManager.isLimited(stage.number)) {
			engine.alert(TextUtil.limitMessage(armyManager, stage));
			return;
		}
		// Every check has passed; the request carries the chapter id, the stage number, the
		// officer, the selected troops and the price.
		new ScanInvoker(armyManager.getId(), stage.number, hero,
				((TroopAdapter)adapter).getSelectedTroops(), armyManager.getReward(stage.number)).start2();
	}
	
    /**
     * Wraps each city arm item in a ProgressTracker and sorts the result. With no items, an empty
     * list is returned.
     */
    private ArrayList buildUnitList(){
	    	ArrayList items = new ArrayList();
	    	List units = GameSession.cityInfo.getItems();
	    	if(units == null || units.size() == 0) {
	    		return items;
	    	}
	    	ArrayList utList = new ArrayList();
	    	for(ArmItem a : (List<ArmItem>) units) {
	    		utList.add(new ProgressTracker(a, true));
	    	}
	    	Collections.sort(utList, new ArmyOrderComparator(this));
	    	items.addAll(utList);
	    	return items;
    }
    
    public final void bind(StageProgress armyManager,CampaignMode stage) {
        this.armyManager = armyManager;
        this.stage = stage;
        hero = Officer.create();
        open();
    }
    
	/**
	 * The adapter starts by listing every unit, not only the selected ones.
	 */
	@Override
	protected final ItemListAdapter createAdapter() {
		TroopAdapter troopAdapter = new TroopAdapter(this);
		troopAdapter.addItems(buildUnitList());
		troopAdapter.setOnlySelected(false);
		troopAdapter.setFlSource(GameSession.getFlSource());
		return troopAdapter;
	}

    @Override
	protected final View createHeaderView() {
    		hero = GameSession.pickMainCity(GameSession.cityInfo.getId());
		stageId = new HeroItemView(hero, GameSession.fiefManager.getCard(GameSession.cityInfo.getId()).toReport());
		stageId.setActiveLabel("换将");
		return stageId.getView();
	}

	@Override
	protected final View createLeftButton() {
		return new SunkenButton("规则",new InfoClickListener(this)).getView();
	}
	
	@Override
	protected final View createRightButton() {
		return new SunkenButton("奖励", new OpenDialogClick(this)).getView();
	}
	
	/**
	 * Sets the bonus count and cost text, runs the superclass show, then reloads the header card
	 * and rebuilds the unit list. The officer becomes the adapter's dp source only when its exp is
	 * above zero.
	 */
	@Override
	public final void show() {
	    boolean isFixed = false;
        int bonus = armyManager.getBonus(stage.number);
        if(bonus <= 0){
            ViewUtil.setText(rootView, R.id.hero, "");
        }else{
            ViewUtil.setText(rootView, R.id.hero, "");
            ViewGroup starFrame = (ViewGroup)findView(R.id.recordFrame);
            ViewUtil.clear(starFrame);
            ViewUtil.setCount(starFrame, bonus);
        }
        ViewUtil.setText(rootView,R.id.cost, armyManager.findLevel(stage.number).getCost() +""+ armyManager.getReward(stage.number)+"");
		super.show();
		if(stageId != null) {
            stageId.reload();
        }
		if(hero.getExp() > 0) {
			((TroopAdapter)this.adapter).setDpSource(hero);
		}else{
			((TroopAdapter)this.adapter).setDpSource(null);
		}
		if(this.adapter != null) {
			TroopAdapter troops = (TroopAdapter)this.adapter;
			troops.setItems(buildUnitList());
			troops.setOnlySelected(isFixed);
			troops.setFlSource(GameSession.getFlSource());
			this.adapter.notifyDataSetChanged();
		}
		refreshTopDesc(((TroopAdapter)this.adapter).getTotalCount());
	}
	
	@Override
	public final void invoke() {
		refreshTopDesc(((TroopAdapter)adapter).getTotalCount());
	}
	
	/**
	 * Fills the top info area with the chapter icon, name and campaign mode icon, then draws the
	 * first top line from the current troop total.
	 */
	@Override
	protected final void initView() {
		super.initFrame("");
		setUpInfo(R.layout.common_top_info);
		new AutoScaledIconTask(armyManager.getChapterConfig().getExtra(), rootView.findViewById(R.id.icon), 
                GameConfig.iconWidth, GameConfig.iconHeight);
		ViewUtil.hideChild(rootView, R.id.firstLine);
		ViewUtil.showChild(rootView, R.id.firstClearLine);
		ViewUtil.setText(rootView,R.id.clearName,""+armyManager.getChapterConfig().getName());
		ViewUtil.setChildImage(this.rootView,R.id.clearDiff, BitmapUtil.getCampaignModeIcon(stage));
		setUpContent(R.layout.extent_review_top);
		refreshTopDesc(((TroopAdapter)this.adapter).getTotalCount());
		setBelowButton("扫    荡", clickListener);
		padContent();
	}

}
