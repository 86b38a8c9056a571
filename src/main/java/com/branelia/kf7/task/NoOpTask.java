/*
 * Holds a Rank and does nothing when run.
 */
package com.branelia.kf7.task;

import com.branelia.kf7.model.Rank;

public final class NoOpTask implements Runnable
{
    Rank data;

    NoOpTask(Rank rank)
    {
        this.data = rank;
    }

    @Override
    public final void run() {
    }
}
