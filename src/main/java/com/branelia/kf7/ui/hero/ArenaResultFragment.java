/*
 * Shows the outcome of one arena battle: the battle's records in a list, plus each side's icon,
 * name, win or fail mark, rank number and hero slots. initView reads the battle field, so a battle
 * must be stored before the view is built; setBattle and updateBattle store it and then call
 * open(). initView finishes by adding the content to the screen and showing a BattleDetailPage
 * whose callback opens the rank dialog. The below button goes back once, or twice when the battle
 * arrived through setBattle.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.Selection;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.ui.alert.BattleDetailPage;
import com.branelia.kf7.ui.list.ArenaResultAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ArenaResultFragment extends SimplePanel implements View.OnClickListener {
    private ViewGroup contentView;
    private ListView listView;
    private ArenaResultAdapter adapter;
    private Button belowButton;
    
    /**
     * Package-private so ArenaResultCallback can read it when the rank dialog opens.
     */
    ArenaBattle battle;
    /**
     * Set only by setBattle and never cleared, so later updateBattle calls keep the two-step back
     * behaviour.
     */
    private boolean showNext = false;
    
    public void setBattle(ArenaBattle battle) {
        this.battle = battle;
        this.showNext = true;
        this.open();
    }
    
    /**
     * Unlike setBattle, leaves showNext untouched.
     */
    public void updateBattle(ArenaBattle battle) {
        this.battle = battle;
        this.open();
    }
    
    @Override
    protected View getContentView() {
        return this.contentView;
    }

    @Override
    public void show() {
        super.show();
        engine.onShow();
    }

    @Override
    public void hide() {
        super.hide();
        engine.onHide();
    }

    @Override
    protected void initView() {
        this.contentView = (ViewGroup) engine.inflate(R.layout.arena_result);
        this.listView = (ListView) findView(R.id.listView);
        this.adapter = new ArenaResultAdapter(battle);
        this.adapter.addItems(battle.getRecords());
        listView.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();

        Hero hero = battle.getAttacker();
        ViewGroup group = (ViewGroup) findView(R.id.atkIcon).findViewById(R.id.iconLayout);
        if (hero != null) {
            // Both icons are requested at 81 scaled pixels square.
            new UserIconTask(hero, group, GameContext.scale * 81, GameContext.scale * 81);
            ViewUtil.setText(contentView, R.id.atkName, hero.getLabel());
            // The current player's own icon gets no click listener; only the other side's hero
            // opens user info.
            if (GameSession.player.getUserId() != hero.getId())
                group.setOnClickListener(new AttackHeroClickListener(this, hero));
        }
        // isWin is read from the attacker's side: true gives the attacker the triumph icon and the
        // defender the fail icon.
        ViewUtil.setText(contentView, R.id.atkResult, battle.isWin() ? R.drawable.btl_tri_icon : R.drawable.btl_fail_icon);
        ViewUtil.setText(contentView, R.id.atkNo, "No." + battle.getAttackNo());
        // Attacker slots are filled in list order.
        fillHeroSlots(R.id.atkHeros, battle.getAttackHeroes(), true);

        hero = battle.getDefender();
        group = (ViewGroup) findView(R.id.defIcon).findViewById(R.id.iconLayout);
        if (hero != null) {
            new UserIconTask(hero, group, GameContext.scale * 81, GameContext.scale * 81);
            ViewUtil.setText(contentView, R.id.defName, hero.getLabel());
            if (GameSession.player.getUserId() != hero.getId())
                group.setOnClickListener(new DefenseHeroClickListener(this, hero));
        }
        ViewUtil.setText(contentView, R.id.defResult, battle.isWin() ? R.drawable.btl_fail_icon : R.drawable.btl_tri_icon);
        ViewUtil.setText(contentView, R.id.defNo, "No." + battle.getDefendNo());
        fillHeroSlots(R.id.defHeros, battle.getDefendHeroes(), false);
        
        this.belowButton = (Button) contentView.findViewById(R.id.belowBtn);
        this.belowButton.setOnClickListener(this);
        engine.addToScreen(contentView);
        // Shown only after the content view is on screen; when the page invokes the callback, the
        // rank dialog opens for this battle.
        new BattleDetailPage(battle.getDetails(), new ArenaResultCallback(this)).show();
    }
    
    /**
     * Walks every child slot of the layout; slots past the list size are hidden. Defender slots
     * reverse the list, e.g. with 3 heroes slot 0 shows index 2 and slot 2 shows index 0. Each
     * element must be a Selection.
     */
    private void fillHeroSlots(int layoutId, List heroes, boolean isAttack) {
        ViewGroup group = (ViewGroup) findView(layoutId);
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (i >= heroes.size()) {
                ViewUtil.hide(v);
                continue;
            }

            // Defender slots are filled in reverse order
            int index = isAttack ? i : heroes.size() - i - 1;
            Selection s = (Selection) heroes.get(index);
            ViewBinder.bindCardSized(v.findViewById(R.id.iconLayout), s.getTarget(),
                    GameConfig.iconSize, GameConfig.iconSize);
            // Cleared first, then set to the badge named vip_ plus the one-based list index, so
            // the badge follows the hero rather than the slot.
            ViewUtil.setChildImage(v.findViewById(R.id.iconLayout), R.id.arenaNo, null);
            ViewUtil.setChildImage(v.findViewById(R.id.iconLayout), R.id.arenaNo, "vip_" + (index + 1));
            // Unselected entries hide the die mark; selected ones size it to dieIconSize.
            if (!s.isSelected())
                ViewUtil.hide(v.findViewById(R.id.die));
            else{
                ViewUtil.setSize(v.findViewById(R.id.die), GameConfig.dieIconSize, GameConfig.dieIconSize);
            }
        }
    }

    @Override
    protected void clearState() {
        // Removes the view that initView added with addToScreen.
        engine.removeFromScreen(contentView);
    }

    public void onClick(View v) {
        // With showNext set, a second goBack also leaves the screen that led here.
        if(v == this.belowButton){
            engine.goBack();
            if(showNext)
                engine.goBack();
        }
    }
}
