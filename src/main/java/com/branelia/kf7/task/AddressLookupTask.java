/*
 * Runs LevelBinder.lookup for the binder in run() and keeps the Address it returns. onSuccess then
 * hands that address, with the binder's target, to LevelBinder.apply. The error and loading hooks
 * do nothing, and both message getters return null.
 */
package com.branelia.kf7.task;

import android.location.Address;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;

final class AddressLookupTask extends Invoker {
    final LevelBinder outer;
    Address address;

    private AddressLookupTask(LevelBinder binder) {
        super();
        this.outer = binder;
        this.address = null;
    }

    AddressLookupTask(LevelBinder binder,
            byte flag) {
        this(binder);
    }

    @Override
    protected final void run() {
        this.address = LevelBinder.lookup(this.outer);
    }

    @Override
    protected final void onError(GameException e) {
    }

    @Override
    protected final void onSuccess() {
        LevelBinder.apply(this.outer, this.address, this.outer.target);
    }

    @Override
    protected final void showLoading() {
    }

    @Override
    protected final void hideLoading() {
    }

    @Override
    protected final String getLoadingMessage() {
        return null;
    }

    @Override
    protected final String getFailMessage() {
        return null;
    }
}
