/*
 * Runs one step of the loading chain. tipIndex 0 to 4 selects which MainActivity load part runs,
 * then the task calls loadServerTip with the next index. Steps advance one posted task at a time
 * until index 5 ends loading.
 */
package com.branelia.kf7.ui;

final class LoadStepTask implements Runnable{
    final HomeView outer;
    final int tipIndex;

    LoadStepTask(HomeView outer, int tipIndex){
        this.outer = outer;
        this.tipIndex = tipIndex;
    }
    
    @Override
    public final void run(){
        switch(tipIndex){
        case 0:
            outer.mainActivity.loadFirstPart();
            break;
        case 1:
            outer.mainActivity.loadSecondPart();
            break;
        case 2:
            outer.mainActivity.loadThirdPart();
            break;
        case 3:
            outer.mainActivity.loadFourthPart();
            break;
        case 4:
            outer.mainActivity.loadFifthPart();
            break;
        }
        outer.loadServerTip(tipIndex + 1);
    }
}
