/*
 * Draws the rows of the battle log menu, taking each row's icon name, title, rich-text description
 * and click listener from the page's parallel arrays at the row position.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

final class BattleLogMenuAdapter extends ItemListAdapter {
    final BattleLogMenuPage page;
    
    /**
     * The constructor is private, so the two-argument constructor below is the way in from the
     * page.
     */
    private BattleLogMenuAdapter(BattleLogMenuPage page) {
        super();
        this.page = page;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.log_item;
    }

    @Override
    public final void bindView(View v, Object itemObj, int pos) {
        // The icon is found by file name and set on the row's icon view through StringIconTask.
        new StringIconTask(this.page.iconNames[pos], v.findViewById(R.id.logIcon));
        ViewUtil.setText(v.findViewById(R.id.name), this.page.titles[pos]);
        ViewUtil.setRichText(v.findViewById(R.id.desc), ViewUtil.toSpanned(this.page.descriptions[pos]));
        // Each row gets the listener at its own index, so row order in the arrays decides which
        // log page a tap opens.
        v.setOnClickListener(this.page.clickListeners[pos]);
    }
    
    /**
     * The byte argument is ignored; this package-visible constructor only forwards to the private
     * one.
     */
    BattleLogMenuAdapter(BattleLogMenuPage page, byte b) {
        this(page);
    }
}
