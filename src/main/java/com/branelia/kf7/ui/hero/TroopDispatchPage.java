/*
 * Page where the player picks troops and an officer to send from ownerCity to targetFief for one
 * of six dispatch types. setup stores the target, creates a fresh Officer, then initializes,
 * reloads and shows the page. loadPage lists the city's army records and, for types 1 and 2,
 * fetches the enemy's info. Its package-private fields are read by DispatchClickListener and by
 * the callbacks that validate and carry out the dispatch. As a Callback it refreshes the
 * selected-count line through invoke.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.HeroItemView;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.ProgressTracker;
import com.branelia.kf7.model.Reinforcement;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.LevelBinder;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.TroopAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class TroopDispatchPage extends ListPage implements Callback{
	/**
	 * Officer chosen for this dispatch; setup creates a fresh one each time, and show treats only
	 * an id above 0 as a real selection.
	 */
	Officer dispatchData;
	/**
	 * Selects the bottom button label in initView and which checks DispatchClickListener runs;
	 * values 1 to 6 each have a label.
	 */
	int dispatchType;
	CityUnit fiefState;
	Army ownerCity;
	Army targetFief;
	HeroItemView troopPanel;
	/**
	 * Filled by loadPage only for types 1 and 2; DispatchClickListener reads it only on those
	 * paths.
	 */
	Reinforcement enemyInfo;
	private View.OnClickListener clickListener = new DispatchClickListener(this);
	
	@Override
	protected final void init() {
		
	}
	@Override
	protected final ItemListAdapter createAdapter() {
		TroopAdapter troopAdapter = new TroopAdapter(this);
		troopAdapter.setArmyInfo(GameSession.getCityBonus());
		return troopAdapter;
	}
	/**
	 * The order matters: dispatchData must exist before initialization because createHeaderView
	 * hands it to HeroItemView, and initView reads ownerCity, targetFief and dispatchType.
	 */
	public final void setup(Army ownerCity, Army targetFief, CityUnit fiefState, int dispatchType) {
		this.ownerCity = ownerCity;
		this.targetFief = targetFief;
		this.fiefState = fiefState;
		this.dispatchType = dispatchType;
		dispatchData = Officer.create();
		ensureInitialized();
		reload();
		show();
	}
	@Override
	public final void loadPage(PagedList result) throws GameException {
		// Without an ownerCity the result is left untouched.
		if (ownerCity != null) {
			List<ArmItem> unitList = GameSession.fiefManager.getRecordList(ownerCity.getArmyId());
			List<ProgressTracker> newList = new ArrayList<ProgressTracker>();
			for (ArmItem armItem : unitList) {
				// Each army record is wrapped in a ProgressTracker with the flag set to true.
				newList.add(new ProgressTracker(armItem, true));
			}
			result.setItems(newList);
			result.setTotal(newList.size());
			if (dispatchType == 2 || dispatchType == 1) {
				enemyInfo = GameServerClient.getInstance().requestFiefInfo(
						targetFief.getArmyId());
			}
		}
	}
	@Override
	public final void onItemSelected(Object object) {
	}
	/**
	 * The selected troops come from the TroopAdapter built in createAdapter, which this cast
	 * relies on.
	 */
	List getDispatchTroops() {
		return ((TroopAdapter) adapter).getSelectedTroops();
	}
	private void updateSelectedCountText(int selectCount) {
		String selectCountStr = String.valueOf(selectCount);
		StringBuilder sb = new StringBuilder();
		if (4 != dispatchType) {
			// getTime of the target tile's info serves as the dispatch limit; with a limit of 500
			// and 600 selected, 600 is printed in red, while type 4 shows only the selected count.
			int troubCount = targetFief.getTileInfo().getTime();
			String cur = selectCount > troubCount ? "<font color='red'>"
					+ selectCountStr + "</font>" : selectCountStr;
			sb.append("最大可派遣").append(troubCount).append("兵力出征,已选择").append(
					cur).append("兵力");
		} else {
			sb.append("已选择").append(selectCountStr).append("兵力");
		}
		ViewUtil.setRichText(upContentView, R.id.topDesc, sb.toString());
	}
	@Override
	public final void invoke() {
		// createAdapter passes this page to TroopAdapter; invoke refreshes the count line from the
		// adapter's total.
		updateSelectedCountText(((TroopAdapter) adapter).getTotalCount());
	}
	@Override
	protected final View getContentView(){
		return rootView;
	}
	@Override
	public final void show(){
		// troopPanel is assigned only in createHeaderView, so the header must be built before show
		// runs.
		troopPanel.reload();
		if (adapter != null) {
			// An id of 0 or below means no officer is chosen, so the adapter gets null.
			if (dispatchData.getId() > 0L)
				((TroopAdapter) adapter).setDpSource(dispatchData);
			else
				((TroopAdapter) adapter).setDpSource((Officer) null);
		}
		super.show();
	}
	@Override
	protected final void initView() {
		// 标题
		if (ownerCity.getArmyId() == GameSession.cityInfo.getId()) {
			super.initFrame("派遣主城部队");
		} else {
			super.initFrame("派遣领地部队");
		}
		setUpInfo(R.layout.common_top_info);
		setUpContent(R.layout.extent_review_top);

		// 底部按钮
		switch (dispatchType) {
		case 1: //占领
			setBelowButton("占    领", clickListener);
			break;
		case 2: //掠夺
			setBelowButton("掠    夺", clickListener);
			break;
		case 3: //增援
			setBelowButton("增    援", clickListener);
			break;
		case 4:
			setBelowButton("调    遣", clickListener);
			break;
		case 5:
			setBelowButton("单    挑", clickListener);
			break;
		case 6:
			setBelowButton("屠    城", clickListener);
			break;
		}
		new AutoScaledIconTask(targetFief.getDisplayName(), rootView.findViewById(R.id.icon),
				GameConfig.iconWidth, GameConfig.iconHeight);
		ViewUtil.setText(rootView, R.id.name, targetFief.getPlunderName());
		// 显示等级
		new LevelBinder(rootView.findViewById(R.id.difficulty),
				Long.valueOf(targetFief.getArmyId()), (byte) 1);
		ViewUtil.setText(rootView, R.id.scaleName, targetFief.getDescription());
		// 用于出征信息
		StringBuilder sb = new StringBuilder();
		sb.append("<font color='");
		sb.append(engine.getColorString(R.color.k7_color3));
		sb.append("'>领主 </font>");
		ViewUtil.setRichText(rootView, R.id.hero, sb.toString() + targetFief.getLeader().getLabel());

		ViewUtil.hideChild(rootView, R.id.troopCnt);
		ViewUtil.hideChild(rootView, R.id.boss);

		StringBuilder sb2 = new StringBuilder();
		sb2.append("<font color='");
		sb2.append(engine.getColorString(R.color.k7_color3));
		sb2.append("'>城防  </font>");
		ViewUtil.setRichText(rootView, R.id.defence, sb2.toString() + targetFief.getTemplateName());
		BaseEntry reward = targetFief.getReward();
		// A missing reward, or one without a template, shows "无" in the cost row.
		if (reward == null || (reward != null && reward.getTemplate() == null)) {
			StringBuilder sb3 = new StringBuilder();
			sb3.append("<font color='");
			sb3.append(engine.getColorString(R.color.k7_color3));
			sb3.append("'>武将 </font>");
			ViewUtil.setRichText(rootView, R.id.cost, sb3.toString() + "无");
		} else {
			StringBuilder sb4 = new StringBuilder();
			sb4.append("<font color='");
			sb4.append(engine.getColorString(R.color.k7_color3));
			sb4.append("'>武将 </font>");
			ViewUtil.setRichText(rootView, R.id.cost, sb4.toString() + reward.getTemplate().getName());
		}
		StringBuilder sb5 = new StringBuilder();
		sb5.append("<font color='");
		sb5.append(engine.getColorString(R.color.k7_color3));
		sb5.append("'>兵力 </font>");
		ViewUtil.setRichText(rootView, R.id.other, sb5.toString() + targetFief.getPower());

		ViewUtil.hideChild(rootView, R.id.sysTroop);
		// 描述
		ViewUtil.setText(rootView, R.id.content, targetFief.getDescription()); 
		contentView.setPadding(0, 0, 0, (int) (30 * GameContext.scale));
	}
	@Override
	protected void clearState() {
		super.clearState();
		engine.removeFromScreen(rootView);
	}
	@Override
	protected View createHeaderView() {
		// Built from dispatchData and ownerCity, so setup must have assigned both before the
		// header is created.
		troopPanel = new HeroItemView(dispatchData, ownerCity);
		return troopPanel.getView();
	}
	@Override
	protected void applyData() {
		super.applyData();
		// Refreshes the count line once the list data is applied, so it matches the adapter before
		// any selection changes.
		updateSelectedCountText(((TroopAdapter) adapter).getTotalCount());
	}
}
