/*
 * Lists the four kinds of war log as a menu, one row per entry of the parallel arrays below. The
 * adapter indexes iconNames, titles, descriptions and clickListeners by row position. Each
 * listener opens its own log page on tap.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.ui.list.ItemListAdapter;

public final class BattleLogMenuPage extends FrameListPage {
    /**
     * All four arrays must stay the same length and order: a row at position pos reads index pos
     * from each of them.
     */
    String[] iconNames = {"log_atk.jpg", "log_beaten.jpg", "log_troop.jpg", "log_battle.jpg"};
    String[] titles = {"进攻日志", "遇袭日志", "部队日志", "大战役日志"};
    String[] descriptions = {"记录大军开拔、征讨敌军的战果", "记录将士保家卫国的英勇身姿", "记录部队将士的变化情况", "记录圣都、名城和重镇的战斗"};
    /**
     * The listeners are built with the page while the field initializers run, before the
     * constructor body.
     */
    View.OnClickListener[] clickListeners = {new OpenAttackLogListener(this), new OpenDefendLogListener(this), new OpenTroopLogListener(this), new OpenBattleLogListener(this)};
    
    public BattleLogMenuPage() {
    }

    @Override
    protected final void initView() {
        super.initFrame("战争日志");
    }
    
    @Override
    protected final ItemListAdapter createAdapter() {
        BattleLogMenuAdapter adapter = new BattleLogMenuAdapter(this, (byte) 0);
        // The titles are added as the list items only to give one row per entry; bindView reads
        // every value from the arrays by position.
        adapter.addItems(this.titles);
        return adapter;
    }
}
