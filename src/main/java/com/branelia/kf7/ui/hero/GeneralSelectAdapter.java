/*
 * Hero picker for GeneralSelectPage. Selecting an officer writes its request, troop info and
 * description into every entry of the page's troop list whose record count equals the page
 * position. If none match, it appends a new entry, then goes back.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Ownership;
import com.branelia.kf7.ui.list.HeroSelectAdapter;

import java.util.List;

final class GeneralSelectAdapter extends HeroSelectAdapter {
    final  GeneralSelectPage page;

    public GeneralSelectAdapter(GeneralSelectPage p) {
        super(null);
        page = p;
    }

    @Override
    protected final void selectHero(Officer info) {
        boolean findOwnership = false;
        for (Ownership o: (List<Ownership>) page.troops) {
            if (o.getRecordCount() == page.position) {
                o.setRecord(info.toRequest(page.position));
                o.setDef(info.getTroopInfo());
                o.setProfile(info.getTroopDesc());
                findOwnership = true;
            }
        }
        if (!findOwnership) {
            Ownership o = new Ownership();
            o.setRecord(info.toRequest(page.position));
            o.setDef(info.getTroopInfo());
            o.setProfile(info.getTroopDesc());
            page.troops.add(o);
        }
        // Goes back only after the shared troop list has been updated.
        page.engine.goBack();
    }

}
