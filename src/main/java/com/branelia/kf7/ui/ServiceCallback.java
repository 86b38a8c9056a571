/*
 * Callback for the home-button confirmation. It builds a HomeActionTask for the view and executes
 * it right away.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.HomeActionTask;

final class ServiceCallback implements Callback{
    final HomeView outer;

    ServiceCallback(HomeView outer){
        this.outer = outer;
    }
    
    @Override
    public final void invoke(){
        (new HomeActionTask(outer)).execute();
    }
}
