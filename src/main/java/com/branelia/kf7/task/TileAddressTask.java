/*
 * Resolves the BattleLogTextLoader's tile ids into text and fills them into its template. run()
 * looks up each id in the address cache and formats the result with LevelBinder.formatAddress,
 * storing it at the same index. onSuccess replaces each "<tile>" placeholder, in order, with the
 * matching address. It then sets the text, but only if the loader's text view still carries the
 * loader's timestamp.
 */
package com.branelia.kf7.task;

import android.location.Address;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.util.ViewUtil;

final class TileAddressTask extends Invoker {
    final BattleLogTextLoader owner;
    String[] addresses;

    public TileAddressTask(BattleLogTextLoader loader) {
        super();
        this.owner = loader;
        // The array is sized once, here. run() and onSuccess both loop over tileIds.length, so
        // tileIds must not change length afterwards.
        this.addresses = new String[this.owner.tileIds.length];
    }

    @Override
    protected final void run() {
        for (int i = 0; i < this.owner.tileIds.length; i++) {
            Address tmpAddress = CacheMgr.addressCache.lookupAddress(this.owner.tileIds[i]);
            this.addresses[i] = LevelBinder.formatAddress(tmpAddress, (byte) 2);
        }
    }

    @Override
    protected final void onError(GameException e) {
    }

    @Override
    protected final void onSuccess() {
        // A text view reused for another entry carries a different tag, so this stale result is
        // dropped.
        if (((Long) this.owner.textView.getTag()).longValue() == this.owner.timestamp) {
            StringBuilder sb = new StringBuilder(this.owner.template);
            for (int i = 0; i < this.owner.tileIds.length; i++) {
                BattleLogTextLoader loader = this.owner;
                String address = this.addresses[i];
                // Replace the next "<tile>" placeholder with the resolved address
                int index = sb.indexOf("<tile>");
                // Extra addresses are ignored once no placeholder is left, and any placeholders
                // beyond the number of addresses stay in the text. For example, "From <tile> to
                // <tile>" with A and B becomes "From A to B".
                if (index != -1) {
                    // 6 is the length of "<tile>".
                    sb.delete(index, index + 6);
                    sb.insert(index, address);
                }
            }
            ViewUtil.setText(this.owner.textView, sb.toString());
        }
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
