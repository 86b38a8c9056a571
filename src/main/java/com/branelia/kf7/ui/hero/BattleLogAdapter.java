/*
 * Adapter for the log list on GodSoldierAssistPage. Each row inflates battle_log_txt and shows its
 * record as rich text, and the page's initView and BattleSupportCallback fill and refresh the
 * items.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.model.DonateRecord;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

final class BattleLogAdapter extends ItemListAdapter {
    final GodSoldierAssistPage page;
    
    BattleLogAdapter(final GodSoldierAssistPage page) {
        super();
        this.page = page;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.battle_log_txt;
    }
    
    @Override
    public final void bindView(final View view, final Object o, final int n) {
        // The row is taken from getItem(n), not from the passed object, and every item must be a
        // DonateRecord or the cast throws.
        ViewUtil.setRichText(view, ((DonateRecord) this.getItem(n)).toString());
    }
}
