/*
 * On a row tap, toggles one officer in the adapter's shared selection, redraws the list, and
 * invokes the adapter's callback if one is set.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kf7.model.Officer;

final class DevourChooseClickListener implements OnClickListener {
    private Officer hero;
    final DevourChooseAdapter adapter;

    public DevourChooseClickListener(DevourChooseAdapter adapter, Officer hero) {
        this.adapter = adapter;
        this.hero = hero;
    }

    @Override
    public void onClick(View view) {
        // Removing is always allowed. Adding happens only while fewer than nine are selected, so a
        // tap on a tenth officer changes nothing but still redraws and calls back.
        if (adapter.selectedHeroes.contains(hero)) {
            adapter.selectedHeroes.remove(hero);
        } else if (adapter.selectedHeroes.size() < 9) {
            adapter.selectedHeroes.add(hero);
        }
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.invoke();
        }
    }

}
