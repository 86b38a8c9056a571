package com.branelia.kf7.invoker;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.net.GameServerClient;

import java.util.List;

/**
 * Sends a hero and troops into a campaign battle in one mode (1 normal, 2 with the
 * eye-slaughter option), then tells the player the troops have set off.
 */
public final class DispatchRequest extends Invoker {
    private Battle battle;

    private int position;

    private long heroId;

    private List troops;

    private int mode;

    private int stageId;

    public DispatchRequest(Battle battle, int position, long heroId, List troops, int mode,
            int stageId) {
        this.battle = battle;
        this.position = position;
        this.heroId = heroId;
        this.troops = troops;
        this.mode = mode;
        this.stageId = stageId;
    }

    /**
     * The request carries the battle id, hero id, battle mode, dispatch mode, troops, and the
     * stage id in its time field; no flag.
     */
    @Override
    protected final void run() throws GameException {
        GameServerClient.getInstance().requestStartFight(battle.getId(), heroId, position, mode,
                troops, stageId, 0);
    }

    @Override
    protected final void onSuccess() {
        context.alert("出征成功");
    }

    @Override
    protected final String getFailMessage() {
        return "出征失败";
    }

    @Override
    protected final String getLoadingMessage() {
        return "出征中";
    }
}
