/*
 * Radio-style group of ToggleItems for CardRechargePage: addItem attaches a click listener to each
 * item's view, and select checks one item while unchecking all the others.
 */
package com.branelia.kf7.ui.hero;

import java.util.ArrayList;
import java.util.Iterator;

final class ToggleGroup {

    ToggleGroup(CardRechargePage page) {

        this.page = page;
        items = new ArrayList<ToggleItem>(1);

    }

    final CardRechargePage page;
    private ArrayList items;

    public final void addItem(ToggleItem item) {

        item.getView().setOnClickListener(new ToggleGroupClickListener(this, item));
        items.add(item);

    }

    /**
     * Items are matched with equals, which ToggleItem does not override, so only the same instance
     * is checked. For example, with three items, selecting the second unchecks the first and third
     * and reports the second's tag once. If the item is not in the group, all items are unchecked
     * and nothing is reported.
     */
    public final void select(ToggleItem selected) {

        for (Iterator it = items.iterator(); it.hasNext();) {
            ToggleItem item = (ToggleItem) it.next();
            if (item.equals(selected)) {
                item.check();
            } else {
                item.uncheck();
            }
        }

    }

}
