/*
 * Sends a sweep of one target with a chosen general, candidate list and range, and shows the
 * battle outcome. run stores the reply and wraps its battle data in a new report. onSuccess shows
 * the reward and copies any returned general state into the given general. It then opens a win or
 * lose dialog and records the battle.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.DungeonEnterResponse;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.ClearLoseDialog;
import com.branelia.kf7.ui.alert.SweepResultDialog;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ScanInvoker extends Invoker {
    private List candidates;

    private Officer general;

    private int targetId;

    private int scanLevel;

    private int searchRange;

    private BattleReport battleReport;

    private DungeonEnterResponse scanResult;

    public ScanInvoker(int targetId, int scanLevel, Officer general,
            List candidates, int searchRange) {
        this.targetId = targetId;
        this.scanLevel = scanLevel;
        this.general = general;
        this.candidates = candidates;
        this.searchRange = searchRange;
    }

    @Override
    protected final void run() throws GameException {
        scanResult = GameServerClient.getInstance().requestMove(targetId, scanLevel,
                general.getId(), candidates, searchRange);
        // The report is built here from the reply's battle data; onSuccess reads it both for the
        // win check and for the record.
        battleReport = new BattleReport();
        battleReport.setBattleData(scanResult.getBattleData());
    }

    @Override
    protected final void onSuccess() {
        context.showResult(scanResult.getReward(), false, false);
        // A reply without a general leaves the given general unchanged.
        if(scanResult.getHero() != null)
            general.copyFrom(scanResult.getHero());
        if(battleReport.isWin())
            new SweepResultDialog(battleReport, scanResult.getReward()).show();
        else {
            // a lost battle of the story: the guide after it (Step901) looks at this
            GameContext.storyBattleResult = -1;
            new ClearLoseDialog().show();
        }
        // Recording comes after either dialog, so both wins and losses are recorded.
        ViewUtil.recordBattle(battleReport);
    }

    @Override
    protected final String getFailMessage() {
        return "扫荡失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "扫荡战场中";
    }
}
