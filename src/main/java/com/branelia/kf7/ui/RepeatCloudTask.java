/*
 * Posted 23000 ms into each stone sequence, it restarts playCloudSequence so the sequence repeats.
 */
package com.branelia.kf7.ui;

final class RepeatCloudTask extends GuardedTask{
    final HomeView outer;

    RepeatCloudTask(HomeView outer){
        super(outer, (byte) 0);
        this.outer = outer;
    }

    @Override
    public final void execute(){
        outer.playCloudSequence();
    }
}
