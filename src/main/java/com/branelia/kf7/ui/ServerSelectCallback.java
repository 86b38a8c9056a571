/*
 * Server list callback. It shows the entry for GameContext.serverId, and selectServer falls back
 * to the first server when that id is unknown.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;

final class ServerSelectCallback implements Callback{
    final HomeView outer;

    ServerSelectCallback(HomeView outer){
        this.outer = outer;
    }
    
    @Override
    public final void invoke(){
        outer.selectServer(GameContext.serverId);
    }
}
