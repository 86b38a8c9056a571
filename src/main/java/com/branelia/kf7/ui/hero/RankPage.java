/*
 * Base for paged ranking lists, where subclasses give the title, tip, rank type and header
 * binding. loadPage fetches one page using rankIndex and saves the reward flag. It resolves the
 * entries' users and then their troops by each user's cost, and turns each entry into a
 * HeroProficiency. applyData binds the header and, when progress is zero, shows the reward frame
 * if a reward can be claimed. Most helpers read rankData, so loadPage must have run first.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.HeroProficiency;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.DetailInfo;
import com.branelia.kf7.proto.EvolveEvent;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.util.ListUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class RankPage extends ListPage {

	protected EvolveEvent rankData;
	
	
	protected int rankIndex = 0;
	
	
	@Override
	protected final View createLeftButton() {
		SunkenButton btn= new SunkenButton("规则说明",
				new OpenInfoDialogListener(this));
		return btn.getView();
	}

	@Override
	protected final void initView() {
		super.initFrame(getTitle());
		super.setHeaderLayout(R.layout.honor_rank_title);
		reload();
	}

	@Override
	public final void onItemSelected(Object item) {
	}

	/**
	 * Appends the phrase with the 1-based rank, or a fixed phrase when unranked.
	 */
	protected final void appendRankText(StringBuilder builder) {
		if (isRanked()) {
			builder.append("排行第").append(getRankNumber()).append("名");
		} else {
			builder.append("名落孙山");
		}
	}

	protected abstract String getTitle();

	protected abstract String getRankTip();

	protected abstract HonorRank getRankType();

	@Override
	protected final void applyData() {
		// The header and the reward frame are bound only while the paged list's progress is zero.
		if(pageData.getProgress()==0){
			bindData(rankData);
			if(this.canReceiveReward(rankData)){
				ViewUtil.showChild(rootView, R.id.rewardFrame);
				ViewUtil.setText(rootView, R.id.rank, "你以傲人的战绩名列第"+getRankNumber()+"名");
				ItemAction reward;
				reward = canReceiveReward(rankData)
				? CacheMgr.rankRewardCache.findAction(getRankType().number, getRankNumber())
				: null;
				if(reward!=null){
					ViewUtil.setText(rootView, R.id.reward, "奖励"+reward.getName()+"1个");
				}else{
					ViewUtil.hideChild(rootView, R.id.reward);
				}
				findView(R.id.award).setOnClickListener(new StartReceiveListener(this));
			}
		}
		super.applyData();
	}

	protected final int getRankNumber(){
		// Ranks arrive zero-based, so rank 0 is shown as 1; with no data the result is 0.
		return rankData == null ? 0 : rankData.getRank() + 1;
	}
	
	protected final boolean isRanked(){
		// Counts as ranked only when a rank exists and the reward cache does not mark it above the
		// maximum for this rank type.
		return rankData.hasRank() && !CacheMgr.rankRewardCache.isAboveMax(getRankType().number, getRankNumber());
	}
	
	protected boolean shouldShowReward() {
		return rankData.hasRewardInfo() && isRanked();
	}
	
	@Override
	public void loadPage(PagedList pagedList) throws GameException {
		loadRankData(pagedList);
		updateRankRecord();
		// Each positive primary id is collected once before all users are resolved in one call.
		if (rankData.hasEntries()) {
			List<Integer> ids = new ArrayList<Integer>();
			for (DetailInfo i : rankData.getEntries()) {
				if (i.getPrimary() > 0 && !ids.contains(i.getPrimary()))
					ids.add(i.getPrimary());
			}
			List hlist = CacheMgr.resolveUsers(ids);
			List tlist = filterValidIds(hlist);
			fillEntries(pagedList, hlist, tlist);
		}
	}

	protected final void fillEntries(PagedList pagedList,
			List hlist, List tlist)
			throws GameException {
		List<HeroProficiency> l = new ArrayList<HeroProficiency>();
		HeroProficiency hp;
		for (DetailInfo di : rankData
				.getEntries()) {
			hp = new HeroProficiency();
			fillRankInfo(hlist, tlist, di, hp);
			hp.setDetail(di);
			// The reward position is the count already in the adapter plus the entry's 1-based
			// index here; with 20 rows shown, the third entry gets 23.
			hp.setReward(CacheMgr.rankRewardCache.findAction(getRankType().number, (adapter.getCount()
					+ rankData.getEntries().indexOf(di) + 1)));
			// Time and troop are set only when the entry has both a timestamp and a count; the
			// count keys the title cache, and the troop info's attack keys the troop desc.
			if(di.hasTimestamp() && di.hasCount()){
				hp.setTime(di.getTimestamp());
				hp.setTroopInfo((TroopInfo) CacheMgr.titleCache.get(di.getCount()));
				hp.setTroopDesc((TroopDesc) CacheMgr.troopDescCache.get(Integer.valueOf(hp.getTroopInfo().getAttack())));
			}
			l.add(hp);
		}
		pagedList.setItems(l);
	}

	/**
	 * Gathers each resolved user's positive cost once and resolves those values as ids in one
	 * call.
	 */
	private static List filterValidIds(List hlist) throws GameException {
		
		List<Integer> ids = new ArrayList<Integer>();
		for (Hero i : (List<Hero>) hlist) {
			if (i.getCost() > 0 && !ids.contains(i.getCost()))
				ids.add(i.getCost());
		}
		List tlist = CacheMgr.resolveBos(ids);
		return tlist;
	}

	protected void fillRankInfo(List hlist,
			List tlist, DetailInfo di, HeroProficiency hp) {
		hp.setHero(ListUtil.findItemById(hlist, di.getPrimary()));
		// A user that was not resolved leaves both hero and troop null.
		hp.setTroop(hp.getHero() == null ? null : ListUtil.findArmyStatsById(tlist, hp.getHero()
				.getCost()));
	}

	protected abstract void bindData(EvolveEvent data);
	
	protected void loadRankData(PagedList pagedList) throws GameException {
		rankData = GameServerClient.getInstance().requestUpgrade(getRankType(),pagedList,rankIndex);
		pagedList.setTotal(rankData.getTotal());
	}
	
	protected boolean canReceiveReward(EvolveEvent data) {
		// Claimable only when ranked, reward info exists and its flag is not set.
		return isRanked() && data.hasRewardInfo() && !data.getRewardInfo().getFlag();
	}
	
	protected final void updateRankRecord(){
		// Stores the flag under the rank type's number so the local honour record follows the
		// server.
		if(shouldShowReward()){
			engine.getHonor().save(getRankType().number, rankData.getRewardInfo().getFlag());
		}
	}
	

	

}
