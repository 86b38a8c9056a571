/*
 * Screen listing the player's fiefs. It inflates my_fief into the fiefMap container, pairs a
 * FiefMapView with a FiefListPanel, routes six buttons through one onClick and registers itself
 * for battle events that refresh the list. show refreshes both views, remembers whether a panel
 * was pending and hides the bottom bar. clearState sets the bottom bar back to that remembered
 * state, so show must run before clearState for the restore to be right.
 */
package com.branelia.kf7.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.BattleNotifier;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.invoker.RefreshFiefInvoker;
import com.branelia.kf7.model.BattleInfo;
import com.branelia.kf7.model.Territory;
import com.branelia.kf7.ui.alert.RechargePage;
import com.branelia.kf7.ui.alert.SearchPage;
import com.branelia.kf7.ui.alert.ReinforceFiefDialog;
import com.branelia.kf7.ui.hero.BattleLogMenuPage;
import com.branelia.kf7.ui.hero.SimplePanel;
import com.branelia.kf7.ui.map.FiefMapView;

import java.util.List;

public final class MyFiefScreen extends SimplePanel implements View.OnClickListener, BattleNotifier {
    private FiefMapView mapView;
    private FiefListPanel panel;
    /**
     * Set false by the constructor and only cleared again in reload.
     */
    private boolean loaded;
    /**
     * Snapshot taken in show and read back in clearState.
     */
    private boolean pendingFlag;
    private ViewGroup fiefView;
    private Button logBt;
    private Button homeBt;
    private Button reinforceBt;
    private Button refreshBt;
    private Button searchBt;
    private Button chargeBt;

    public MyFiefScreen() {
        this.loaded = false;
        // engine is already set here, because ScreenBase's constructor runs first.
        this.fiefView = (ViewGroup) engine.inflate(R.layout.my_fief,
                (ViewGroup) engine.findViewById(R.id.fiefMap));
        ((ViewGroup) engine.findViewById(R.id.fiefMap))
                .addView(this.fiefView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
        this.mapView = new FiefMapView();
        this.panel = new FiefListPanel();
        this.refreshBt = (Button) this.fiefView
                .findViewById(R.id.refreshBt);
        this.refreshBt.setOnClickListener(this);
        this.reinforceBt = (Button) this.fiefView.findViewById(R.id.reinforceBt);
        this.reinforceBt.setOnClickListener(this);
        this.searchBt = (Button) this.fiefView.findViewById(R.id.searchBt);
        this.searchBt.setOnClickListener(this);
        this.logBt = (Button) this.fiefView.findViewById(R.id.logBt);
        this.logBt.setOnClickListener(this);
        this.homeBt = (Button) this.fiefView.findViewById(R.id.homeBt);
        this.homeBt.setOnClickListener(this);
        this.chargeBt = (Button) this.fiefView.findViewById(R.id.chargeBt);
        this.chargeBt.setOnClickListener(this);
        // From here on, battle events reach onBattleEvent and onBattleRemoved.
        engine.setBattleNotifier(this);
    }

    /**
     * A battle of the player's started, finished or was fought out (BattleInfoCache): the fief
     * list shows its state anew.
     */
    public final void onBattleEvent(int event, BattleInfo battle) {
        // The refresh is posted through engine rather than run in place, unlike onBattleRemoved.
        engine.post(new Runnable() {
            public void run() {
                panel.refresh();
            }
        });
    }

    /**
     * A battle left the player's list: its row goes.
     */
    public final void onBattleRemoved(long battleId) {
        this.panel.refresh();
    }

    @Override
    protected final View getContentView() {
        return this.fiefView;
    }

    public final void refresh() {
        this.panel.refresh();
        this.mapView.refreshMap();
    }

    public final FiefMapView getMap() {
        return this.mapView;
    }

    @Override
    public final void show() {
        super.show();
        this.panel.refresh();
        this.mapView.refreshMap();
        // Recorded before the bottom bar is hidden, so that clearState can later pass it to
        // setBottomVisible.
        this.pendingFlag = engine.hasPendingPanel();
        engine.setBottomVisible(false);
        WorldMessageBar messageBar = engine.getMessageBar();
        // The message bar can be absent; when present it gets a fixed top offset.
        if (messageBar != null) {
            messageBar.setTopOffset(
                    205);
        }
    }

    public final void reload() {
        open();
        // Reopens the panel, then pushes the current fief cards to the map.
        this.mapView.setFiefs(GameSession.fiefManager.getCards(), false);
        if (this.loaded) {
        	this.loaded = false;
            SharedPreferences sp = GameContext.getInstance().getContext()
                    .getSharedPreferences("com.branelia.kf7.sharedPreferences", 0);
            sp.getInt("FIEF_COUNT", 0);
            List<Integer> ids = GameSession.fiefManager.getRecordIds();
            ids.size();

            List<Territory> territories = GameSession.missionManager.getMissions();
            if (territories.size() > 0 && ids.size() > 0) {
                for (Territory territory : territories) {
                    ids.contains(territory.getArmyId());
                }
            }
        }
    }

    public final void refreshView() {
        open();
    }

    @Override
    protected final void initView() {
    }

    @Override
    protected final void clearState() {
        engine.setBottomVisible(this.pendingFlag);
    }

    public final FiefListPanel getPanel() {
        return this.panel;
    }

    @Override
    public final void onClick(View v) {
        if (v == this.logBt) {
            new BattleLogMenuPage().open();
		} else if (v == this.homeBt) {
            engine.goHome();
        } else if (v == this.reinforceBt) {
            new ReinforceFiefDialog().show();
        } else if (v == this.refreshBt) {
            // Goes through the engine's fief screen rather than calling refreshFiefs on this
            // instance.
            engine.getFiefScreen().refreshFiefs();
        } else if (v == this.searchBt) {
            new SearchPage().show();
        } else if (v == this.chargeBt) {
            // The recharge page is shown through refreshOnShow instead of show.
            new RechargePage().refreshOnShow();
        }
    }

    /**
     * Fetches the player's fief records and battles again, then redraws the list and the map.
     */
    public final void refreshFiefs() {
        new RefreshFiefInvoker(this).start2();
    }

    public final Button getRefreshButton() {
        return this.refreshBt;
    }
}
