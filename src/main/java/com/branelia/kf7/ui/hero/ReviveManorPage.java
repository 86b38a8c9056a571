/*
 * Shows a manor's soul graveyard: the player's currency, the soul count, the list of revive costs
 * and a revive button. setManor stores the manor and opens the page, and show re-reads GameSession
 * and CacheMgr each time it runs. show picks one of four button states in a fixed order, and a tap
 * on the active button passes the manor id on through ReviveClickListener and ReviveRequest.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.ManorReviveAdapter;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

public final class ReviveManorPage extends FrameListPage {
    /**
     * ReviveRequest reads this through the listener, so it must still hold the same manor when a
     * revive is tapped.
     */
    Building manor;
    
    public ReviveManorPage() {
        
    }
    
    /**
     * The manor must be set before opening, because createAdapter and show read it.
     */
    public final void setManor(Building manor) {
        this.manor = manor;
        this.open();
    }
    
    @Override
    protected final View createLeftButton() {
        return new SunkenButton("墓地说明", new ShowGraveInfoListener(this)).getView();
    }
    
    @Override
    protected final int getRefreshDelay() {
        // The frame's refresh delay is 1000; show reads the cooldown again each time it runs.
        return 1000;
    }

    @Override
    public final void show() {
        ViewUtil.setRichText(this.rootView, R.id.rmb, "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>元宝</font> " + "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color2) + "'>" + String.valueOf(GameSession.player.getCurrency()) + "</font>");
        // The first element is shown as the current count and the second as the limit; reviving
        // needs the first to reach the second.
        int[] ghosts = CacheMgr.soulCache.getSoulCount(this.manor);
        ViewUtil.setRichText(this.rootView, R.id.lost, "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>英魂</font> " + "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color2) + "'>" + ghosts[0] + "/" + ghosts[1] + "</font>");
        // The adapter is rebuilt only when the session's costs differ from its rows, so unchanged
        // data does not redraw the list.
        if (GameSession.territoryData.differsFrom(this.adapter.getItems())) {
            this.adapter.clearItems();
            this.adapter.addItems(GameSession.territoryData.getCosts());
            this.adapter.notifyDataSetChanged();
        }
        // The checks run in order, and the first match wins: a cooldown above 0 hides the button
        // and shows the time left. Next, no costs hides the button and the hint. Next, a count
        // below the limit (say 3 of 5) hides the button and shows why. Otherwise the button shows
        // the cost and can be tapped.
        int remain = CacheMgr.reviveCache.getCooldown(this.manor);
        // The soul count is read again here, after the list update, for the revive check below.
        int[] ghosts2 = CacheMgr.soulCache.getSoulCount(this.manor);
        String hint;
        if (remain > 0) {
            this.setBelowButton("复活英魂", null);
            ViewUtil.hide(this.belowButton);
            hint = "神力恢复中，剩余：" + TimeUtil.formatDuration(remain);
            ViewUtil.showChild(this.rootView, R.id.resetHint);
            ViewUtil.setRichText(this.rootView, R.id.resetHint, hint);
        } else if (GameSession.territoryData.getCosts() == null || GameSession.territoryData.getCosts().size() == 0) {
            this.setBelowButton("复活英魂", null);
            ViewUtil.hide(this.belowButton);
            ViewUtil.hideChild(this.rootView, R.id.resetHint);
        } else if (ghosts2[0] < ghosts2[1]) {
            this.setBelowButton("复活英魂", null);
            ViewUtil.hide(this.belowButton);
            ViewUtil.showChild(this.rootView, R.id.resetHint);
            ViewUtil.setRichText(this.rootView, R.id.resetHint, "英魂数量未达上限，暂时不能复活");
        } else {
            // The cost is looked up by manor id and fixed into the listener, so the tap sends the
            // value shown on the button.
            int cost = CacheMgr.reviveCache.getReviveCost(this.manor.getId());
            ViewUtil.hideChild(this.rootView, R.id.resetHint);
            this.setBelowButton("复活英魂#rmb#" + cost, new ReviveClickListener(this, cost));
        }
        // The empty state is set from the current adapter rows before the frame is shown.
        this.updateEmptyState();
        super.show();
    }

    @Override
    protected final void initView() {
        super.initFrame("英魂墓地");
        this.setUpInfo(R.layout.manor_revive_top);
        this.setUpContent(R.layout.manor_revive);
        // The title text comes from text cache entry 901.
        ViewUtil.setRichText(this.findView(R.id.reviveTitle), CacheMgr.textCache.getText(901));
        this.padContent();
    }

    @Override
    protected final ItemListAdapter createAdapter() {
        // The adapter gets the manor id, so manor must already be set when the frame creates its
        // adapter.
        ManorReviveAdapter adapter = new ManorReviveAdapter(this.manor.getId());
        adapter.addItems(GameSession.territoryData.getCosts());
        return adapter;
    }

    @Override
    protected final String getEmptyDesc() {
        return "目前没有战死的士兵英魂";
    }
}
