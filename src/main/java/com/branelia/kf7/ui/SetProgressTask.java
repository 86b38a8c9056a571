/*
 * Sets the loading bar value. HomeView.postProgress posts this task to the bar, so the update runs
 * on the UI thread.
 */
package com.branelia.kf7.ui;

final class SetProgressTask implements Runnable{
    final int progress;
    final HomeView outer;

    SetProgressTask(HomeView outer, int progress){
        this.outer = outer;
        this.progress = progress;
    }
    
    @Override
    public final void run(){
        outer.loadingBar.set(progress);
    }
}
