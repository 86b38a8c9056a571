/*
 * Screen where the player picks troops and a general for one battle at one campaign position, then
 * sends them out. setBattle stores the battle and position, and the header, info area and list
 * adapter are all built from those two fields. The troop list combines the city's items, sorted by
 * RankComparator, with the battle's own troops for that position, each wrapped in a
 * ProgressTracker. On set-off, confirmSetOff checks the troop total, the general and the general's
 * stamina, then the entry cost. It ends in a confirm dialog or in sendTroops, which either asks
 * again for restricted battles or starts a DispatchRequest.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.GameConfig;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.HeroItemView;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.invoker.DispatchRequest;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.ProgressTracker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.CampaignMode;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.TroopAdapter;
import com.branelia.kf7.ui.alert.ConfirmDialog;
import com.branelia.kf7.ui.guide.StepMgr;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BattleSetupPage extends FrameListPage implements Callback {

    /**
     * Assigned in setBattle. Nearly every method reads it without a null check, so it must be set
     * before the page builds its views.
     */
    Battle                     battle;

    /**
     * Its number indexes all per-position battle data: maximum troops, troops, commander, reset
     * reward and cost, and boss count.
     */
    CampaignMode       position;

    /**
     * Header view built in createHeaderView and reloaded on every show.
     */
    HeroItemView     troopView;

    /**
     * Starts as Officer.create() in setBattle. It is replaced by the main city's pick when the
     * battle gives no commander for this position.
     */
    Officer      general;

    /**
     * Commander fixed by the battle for this position. When non-null, the header shows it and show
     * leaves the adapter's dp source untouched.
     */
    CommanderInfo       selectedGeneral;

    private View.OnClickListener    clickListener = new SetoffClickListener(this);

    /**
     * Writes the maximum and the selected count into topDesc of the up-content view. A count over
     * the maximum is wrapped in a red font tag, so with a maximum of 500, a count of 620 shows as
     * red 620.
     */
    private void updateTroopCount(int count) {
        String totalCount = String.valueOf(count);
        int maxCount = battle.getMaxTroop(position.getNumber());
        if (count > maxCount) {
            totalCount = "<font color='red'>" + totalCount + "</font>";
        }
        ViewUtil.setRichText(upContentView, R.id.topDesc, "" + maxCount + "兵力出征,已选择" + totalCount + "");
    }

    /**
     * The selected troops come from the TroopAdapter, and the general's id is read without a null
     * check. mode is 1 or 2, as chosen in sendTroops.
     */
    final void startDispatch(int mode, int stageID) {
        DispatchRequest request = new DispatchRequest(battle, position.getNumber(), general.getId(), ((TroopAdapter) adapter).getSelectedTroops(), mode, stageID);
        request.start2();
    }

    /**
     * Returns true when it took over the flow, either by sending troops or by showing a dialog. It
     * returns false only when there are no cost items and ye is 0, so the caller sends the troops
     * itself.
     */
    private boolean checkCost(Reward3 cost, int ye) {
        ArrayList items = (ArrayList) cost.build();
        // empty doubles as a "not yet handled" flag: it is cleared whenever a branch sends troops
        // or shows a dialog.
        boolean empty = (items == null || items.size() == 0);
        if (!empty) {
            boolean useItem = true;
            for (ItemDisplay display : (ArrayList<ItemDisplay>) items) {
                if (!display.isStamina()) {
                    useItem = false;
                    break;
                }
            }
            // If every cost item is stamina, no payment prompt is needed and the troops go out at
            // once.
            if (useItem) {
                sendTroops(0);
            } else {
                boolean enough = true;
                for (ItemDisplay display : (ArrayList<ItemDisplay>) items) {
                    if (!display.isEnough()) {
                        enough = false;
                        break;
                    }
                }
                String title = "" + ArmyText.formatItems(items) + "";
                String message = "";
                if (enough) {
                    message = "" + ArmyText.formatItems(items) + "可开启副本,是否继续?";
                } else {
                    message = "您的物品不足,可消耗" + ye + "元宝开启副本,是否继续?";
                }
                // The fourth dialog argument is true when items are short, so the ingot amount ye
                // applies. It is false when the items alone cover the cost.
                if (!enough) {
                    new CopyConfirmDialog(this, title, message, true, ye).show();
                } else {
                    new CopyConfirmDialog(this, title, message, false, ye).show();
                }
                empty = false;
            }
        }
        // Only reached with no cost items. A dialog is shown only when an ingot cost ye is set.
        if (empty) {
            empty = (items == null || items.size() == 0);
            if (empty && ye != 0) {
                String title = "" + ye + "";
                String message = "" + ye + "元宝开启副本,是否继续?";
                new CopyConfirmDialog(this, title, message, true, ye).show();
                empty = false;
            }
        }
        return !empty;
    }

    // Validates troops, hero and stamina before setting off
    void confirmSetOff() {
        // The reset reward supplies the stamina threshold, and the reset cost supplies the ingot
        // price used by checkCost.
        Reward3 reward = battle.getResetReward(position.getNumber());
        int stamina = reward.getRequiredStamina();
        int cost = battle.getResetCost(position.getNumber());
        int total = ((TroopAdapter) adapter).getTotalCount();
        // Checks run in a fixed order, and each failure alerts and returns. The troop total must
        // be in the range 1 to getMaxTroop.
        if (total <= 0) {
            engine.alert("您的总兵力为零, 请选择士兵出战!");
            return;
        }
        if (total > battle.getMaxTroop(position.getNumber())) {
            engine.alert("很抱歉，出征人数超过上限，无法出征!");
            return;
        }
        // Passes if the battle supplies a commander, even when the player's general is invalid.
        if (selectedGeneral == null && (general == null || !general.isValid())) {
            engine.alert("抱歉,请先指定一个武将上阵杀敌!");
            return;
        }
        // If stamina is below the threshold, the player is offered a paid refill of calcCost.
        // Sending does not continue here; EnergyCheckCallback receives the cost instead.
        if (general != null && general.isValid() && general.getCount() < stamina) {
            int staminaCost = general.calcCost();
            String costText = "<font color='red'>" + String.valueOf(staminaCost) + "</font>";
            String message = "将领体力不足,是否花费" + costText + "";
            ConfirmDialog dialog = new ConfirmDialog("");
            dialog.setButton(1, "", null);
            dialog.showConfirm(message, new EnergyCheckCallback(this, staminaCost));
            return;
        }
        // checkCost false means nothing needs paying, so troops go out directly.
        if (!checkCost(reward, cost)) {
            sendTroops(0);
        }
    }

    /**
     * Maps mode 0 to dispatch mode 1 and any other value to 2. Restricted battles show
     * SetoffConfirmDialog with the raw mode instead of dispatching, and otherwise the stage id is
     * always 0.
     */
    final void sendTroops(int eyeSlaughterMode) {
        int dispatchMode = (eyeSlaughterMode == 0 ? 1 : 2);
        if (battle.isRestricted(position.number)) {
            new SetoffConfirmDialog(this, eyeSlaughterMode).show();
        } else {
            startDispatch(dispatchMode, 0);
        }
    }

    /**
     * City items come first, sorted by RankComparator and wrapped with flag true, then the
     * battle's troops for this position, unsorted and wrapped with flag false. A null or empty
     * source contributes nothing, so the result may be empty but is never null.
     */
    private ArrayList buildAdapterItems() {
        ArrayList tmp = new ArrayList();
        int id = position.getNumber();
        List armItemList = GameSession.cityInfo.getItems();
        if (armItemList == null || armItemList.size() == 0) {
        } else {
            ArrayList armItems = new ArrayList();
            for (ArmItem i : (List<ArmItem>)armItemList) {
                armItems.add(new ProgressTracker(i, true));
            }
            Collections.sort(armItems, new RankComparator(this));
            tmp.addAll(armItems);
        }
        ArrayList troopList = battle.getTroops(id);
        if (troopList == null || troopList.size() == 0) {
        } else {
            ArrayList troops = new ArrayList();
            for (ArmItem troop : (ArrayList<ArmItem>) troopList) {
                troops.add(new ProgressTracker(troop, false));
            }
            tmp.addAll(troops);
        }
        return tmp;
    }

    /**
     * battle and position are assigned before open() because createHeaderView, initView and
     * createAdapter all read both fields.
     */
    public final void setBattle(Battle battle, CampaignMode position) {
        this.battle = battle;
        this.position = position;
        general = Officer.create();
        open();
        // The event guide step is shown only when the battle has a prop.
        if (battle != null && battle.getProp() != null) {
            StepMgr.showEventStep(battle.getProp().getStepId());
        }
    }

    @Override
    protected final View createHeaderView()
    {
        // With a battle commander, the header shows that commander and the adapter gets it as its
        // fl source. Otherwise the main city's general is picked and shown with the city card's
        // report and a "换将" label.
        int id = position.getNumber();
        selectedGeneral = battle.getCommander(id);
        if (selectedGeneral == null) {
            general = com.branelia.kf7.cache.GameSession.pickMainCity(GameSession.cityInfo.getId());
            troopView = new HeroItemView(general, GameSession.fiefManager.getCard(GameSession.cityInfo.getId()).toReport());
            troopView.setActiveLabel("换将");
        } else {
            troopView = new HeroItemView(selectedGeneral);
            ((TroopAdapter) adapter).setFlSource(selectedGeneral);
        }
        return troopView.getView();
    }

    @Override
    public final void show()
    {
        // After the base show, the header is reloaded. The adapter is then refreshed so later
        // changes to the city items or troops appear.
        super.show();
        if (troopView != null)
            troopView.reload();
        if (adapter != null && selectedGeneral == null) {
            // An id above 0 marks a usable general; otherwise the dp source is cleared with null.
            if (general.getId() > 0) {
                ((TroopAdapter) adapter).setDpSource(general);
            } else {
                ((TroopAdapter) adapter).setDpSource((Officer) null);
            }
        }
        if (adapter != null) {
            TroopAdapter adapter2 = (TroopAdapter) adapter;
            // setItems replaces the list with a fresh build rather than appending to the one from
            // createAdapter.
            adapter2.setItems(buildAdapterItems());
            adapter2.setOnlySelected(battle.isRestricted(position.number));
            adapter2.setArmyInfo(GameSession.getCityBonus());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void invoke() {
        // update count
        TroopAdapter troopAdapter = (TroopAdapter) adapter;
        // Callback hook: it recomputes the count line from the adapter's current total.
        updateTroopCount(troopAdapter.getTotalCount());
    }

    @Override
    protected final void initView()
    {
        // The top info block holds the icon, name, difficulty icon, troop count, hero limit, boss
        // count and entry cost. The content block below shows the selected-count line and the
        // set-off button.
        initFrame("");
        setUpInfo(R.layout.common_top_info);
        int id = position.getNumber();
        new AutoScaledIconTask(battle.getIcon(), rootView.findViewById(R.id.icon), GameConfig.iconWidth,
  								GameConfig.iconHeight);
        ViewUtil.setText(rootView, R.id.name, battle.getProp().getName());
        ViewUtil.setChildImage(rootView, R.id.difficulty, BitmapUtil.getCampaignModeIcon(position));
        ViewUtil.setRichText(rootView, R.id.troopCnt, "" +
                battle.getTroopCount(id));
        // The label is the hero-limit tag, followed by the limit's name when a limit exists.
        String hl = battle.getHeroLimit(id) == null ? "#hero_limit#" + "" : "#hero_limit#" + battle.getHeroLimit(id).getName();
        ViewUtil.setRichText(rootView, R.id.hero, hl);
        // 读取boss
        int count = battle.getBossCount(position.number);
        // The boss line is left unset when the position has no bosses.
        if (count > 0) {
            ViewUtil.setRichText(rootView, R.id.boss, "#boss#" + count);
        }
        String entryCost = battle.getResetReward(id).getRewardText();
        // A null or whitespace-only cost text shows as empty.
        boolean empty = (entryCost == null || entryCost.trim().length() == 0);
        String c = empty ? "" : entryCost;
        ViewUtil.setRichText(rootView, R.id.cost, "" + c);
        setUpContent(R.layout.extent_review_top);
        TroopAdapter troopAdapter = (TroopAdapter) adapter;
        updateTroopCount(troopAdapter.getTotalCount());
        setBelowButton("", clickListener);
        padContent();
    }

    @Override
    protected final View createRightButton()
    {
        // The right button opens the enemy view for this battle and position.
        SunkenButton rightButton = new SunkenButton("",
                new BattleSetupClickListener(this));
        return rightButton.getView();
    }

    @Override
    protected final ItemListAdapter createAdapter()
    {
        // Filled with the same item build as show, with the same restriction flag and city bonus.
        TroopAdapter adapter = new TroopAdapter(this);
        adapter.addItems(buildAdapterItems());
        adapter.setOnlySelected(battle.isRestricted(position.number));
        adapter.setArmyInfo(GameSession.getCityBonus());
        return adapter;
    }

}
