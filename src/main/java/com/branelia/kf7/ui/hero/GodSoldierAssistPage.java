/*
 * Drives a framed page from battle, assistMode and BattleCache. initView picks three cards by
 * assistMode, seeds BattleCache with the player's hero entry, then fills the description, cards,
 * total and log. Each card's CardClickListener sends an assist request whose BattleSupportCallback
 * calls refreshTotal and refreshDesc and reloads logAdapter. show rewrites the status line on
 * every display and raises the auto-start alert once. battle, headerBar and logAdapter are
 * package-private so those helper classes can reach them.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.BattleCache;
import com.branelia.kf7.model.ServerInfo;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.proto.PairInfo;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * Page for sending god-soldier reinforcements to the city in `battle`. It shows three priced
 * cards, the remaining assist count, a running total and a log, all read from BattleCache.
 * `battle` must be set before init runs; both setters set it and then open the page.
 */
public final class GodSoldierAssistPage extends FramePage {
    /**
     * Read by CardClickListener and BattleSupportCallback for the city id and remaining time; each
     * setter replaces it before open.
     */
    SiegeState battle;
    /**
     * Shows the player's currency; BattleSupportCallback rewrites its name after an assist.
     */
    WoodButton headerBar;
    private ListView logList;
    /**
     * Created in initView; BattleSupportCallback clears and refills it.
     */
    BattleLogAdapter logAdapter;
    /**
     * The three cards stay null until the lookup in initView succeeds, and both refreshDesc and
     * bindCard dereference them.
     */
    private ServerInfo firstCard;
    private ServerInfo secondCard;
    private ServerInfo thirdCard;
    /**
     * Starts true and is cleared on the first auto-start alert, so show raises that alert at most
     * once per page instance.
     */
    private boolean autoStartNotified = true;
    /**
     * Set only by setBattleWithMode and read only in initView to choose the card set.
     */
    private int assistMode = 1;

    /**
     * Fills one card layout. The name comes from getAddress and the price from getUserCount with
     * the currency marker. The icon comes from getName at 120 scaled pixels square, so scale 1.5
     * gives 180 by 180. A click listener is bound to this card.
     */
    private void bindCard(int viewId, ServerInfo card) {
        ViewGroup cardView = (ViewGroup) this.findView(viewId);
        ViewUtil.setText(cardView, R.id.name, card.getAddress());
        new AutoScaledIconTask(card.getName(), cardView.findViewById(R.id.icon), GameContext.scale * 120.0f, GameContext.scale * 120.0f);
        ViewUtil.setRichText(cardView, R.id.price, "#rmb#" + card.getUserCount() + "/\u6b21");
        cardView.setOnClickListener(new CardClickListener(this, card));
    }

    /**
     * Builds the HTML for desc: a remaining-assist line, then the three cards' owner names run
     * together in k7_color2 with no separator.
     */
    final void refreshDesc() {
        StringBuilder desc = new StringBuilder();
        desc.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>\u672c\u573a\u6218\u6597\u8fd8\u53ef\u4ee5\u589e\u63f4</font>");
        // config value 1421 is the reinforcement limit per battle
        String maxReinforce = String.valueOf(CacheMgr.levelCache.getValue(1421, 1) - BattleCache.getCachedValue(this.battle.getCityId(), GameSession.player.getCacheId()));
        desc.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>" + maxReinforce + "</font>").append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>\u6b21</font>").append("<br>");
        String name = this.firstCard.getOwnerName();
        desc.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color2) + "'>" + name + "</font>");
        name = this.secondCard.getOwnerName();
        desc.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color2) + "'>" + name + "</font>");
        name = this.thirdCard.getOwnerName();
        desc.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color2) + "'>" + name + "</font>");
        ViewUtil.setText(this.rootView, R.id.desc, desc.toString());
    }

    /**
     * Builds the total line: sumNestedCounts for the city, then the currency marker and sumCounts,
     * with both numbers in k7_color4.
     */
    final void refreshTotal() {
        StringBuilder total = new StringBuilder();
        total.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>\u5171\u8ba1</font>");
        String legendCounts = String.valueOf(BattleCache.sumNestedCounts(this.battle.getCityId()));
        total.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + legendCounts + "</font>").append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>\u540d\u795e\u5175\uff0c\u82b1\u8d39</font>");
        total.append("#rmb#");
        String rmb = String.valueOf(BattleCache.sumCounts(this.battle.getCityId()));
        total.append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + rmb + "</font>");
        ViewUtil.setRichText(this.rootView, R.id.total, total.toString());
    }

    public final void setBattle(SiegeState battle) {
        this.battle = battle;
        this.open();
    }

    /**
     * Mode 4 selects assistMode 2 and any other mode selects 1, so mode 3 gives 1. assistMode is
     * set before open because initView reads it to choose the cards.
     */
    public final void setBattleWithMode(SiegeState battle, int mode) {
        this.battle = battle;
        if (4 == mode) {
            this.assistMode = 2;
        } else {
            this.assistMode = 1;
        }
        this.open();
    }

    /**
     * The header button text starts with the player's currency; headerBar is kept so
     * BattleSupportCallback can update it.
     */
    @Override
    protected final View createRightButton() {
        this.headerBar = new WoodButton("#rmb#" + GameSession.player.getCurrency());
        return this.headerBar.getButton();
    }

    @Override
    protected final int getRefreshDelay() {
        return 1000;
    }

    @Override
    public final void show() {
        // The status line is re-read from battle on every show, so the remaining time shown stays
        // current.
        if (this.battle != null) {
            ViewUtil.setRichText(this.rootView, R.id.leftTime, this.battle.getStatusHtmlAlt());
        }
        super.show();
        // Only a negative remaining time triggers the alert, and its AutoStartCallback sends the
        // activity back.
        if (this.battle.getRemainingSeconds() < 0 && this.autoStartNotified) {
            this.autoStartNotified = false;
            this.engine.alert("\u6218\u4e89\u5df2\u81ea\u52a8\u5f00\u542f\uff0c\u65e0\u6cd5\u652f\u63f4\u795e\u5175\uff01", new AutoStartCallback(this));
        }
    }

    @Override
    protected final void initView() {
        // The frame and content layout must be set before findView can look up the log list.
        super.initFrame("\u652f\u63f4\u795e\u5175");
        this.setContentLayout(R.layout.assist_god_soldier);
        this.logList = (ListView) this.findView(R.id.log);
        // A failed lookup is printed and the rest of the page is left unfilled.
        try {
            // assistMode 2 loads soldier cards 4, 5 and 6 from soldierCardCache; otherwise it
            // loads 1, 2 and 3.
            if (2 == this.assistMode) {
                this.firstCard = (ServerInfo) CacheMgr.soldierCardCache.get(4);
                this.secondCard = (ServerInfo) CacheMgr.soldierCardCache.get(5);
                this.thirdCard = (ServerInfo) CacheMgr.soldierCardCache.get(6);
            } else {
                this.firstCard = (ServerInfo) CacheMgr.soldierCardCache.get(1);
                this.secondCard = (ServerInfo) CacheMgr.soldierCardCache.get(2);
                this.thirdCard = (ServerInfo) CacheMgr.soldierCardCache.get(3);
            }
        } catch (GameException e) {
            e.printStackTrace();
            return;
        }
        // Looks up the player's hero entry in the city binding's target and stores it in
        // BattleCache only when nothing is cached yet, so an existing value is kept. This runs
        // before refreshDesc so that the remaining count includes it.
        PairInfo info = this.battle.getCityBinding().getTarget().findHeroEntry(GameSession.player.getCacheId());
        if (info != null && BattleCache.getCachedValue(this.battle.getCityId(), GameSession.player.getCacheId()) == 0) {
            BattleCache.putInfo(this.battle.getCityId(), info);
        }
        this.refreshDesc();
        this.bindCard(R.id.card1, this.firstCard);
        this.bindCard(R.id.card2, this.secondCard);
        this.bindCard(R.id.card3, this.thirdCard);
        // With no assists counted yet, a placeholder line stands in for refreshTotal; later
        // refreshes through BattleSupportCallback always call refreshTotal.
        if (BattleCache.sumCounts(this.battle.getCityId()) == 0) {
            ViewUtil.setRichText(this.rootView, R.id.total, "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color3) + "'>\u6682\u672a\u652f\u63f4\u795e\u5175</font>");
        } else {
            this.refreshTotal();
        }
        // Each initView builds a new adapter holding the city's current entries from BattleCache
        // before attaching it to the list.
        this.logAdapter = new BattleLogAdapter(this);
        this.logAdapter.addItems(BattleCache.getEntries(this.battle.getCityId()));
        this.logList.setAdapter(this.logAdapter);
        this.logAdapter.notifyDataSetChanged();
    }
}
