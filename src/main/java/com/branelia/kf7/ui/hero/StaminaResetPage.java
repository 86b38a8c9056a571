/*
 * Shows officers of the given army's type from the city store, under a note that stamina resets
 * the next day or at once for ingots. setData stores the army and the general, then opens the
 * page. createRightButton and createAdapter both read hero's army id, so setData must come first.
 * The right button shows how many officers match, and the adapter is a HeroSelectAdapter seeded
 * with the general.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.HeroSelectAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

public final class StaminaResetPage extends FrameListPage {

    private Officer            general;

    private Army               hero;

    public final void setData(Army hero, Officer general)
    {
        this.general = general;
        this.hero = hero;
        open();
    }

    @Override
    protected final void initView()
    {
        initFrame("");
        setUpContent(R.layout.list_title);
        ViewUtil.setText(rootView, R.id.listTitle, "体力会在次日重置,也可使用元宝立即重置");
    }

    @Override
    protected final View createRightButton()
    {
        WoodButton rightButton = new WoodButton("");
        // filterByType runs separately here and in createAdapter; the count matches the list as
        // long as the store does not change in between.
        rightButton.setName(
                "" + GameSession.cityStore.filterByType(hero.getArmyId()).size());
        return rightButton.getButton();
    }

    @Override
    protected final ItemListAdapter createAdapter()
    {
        HeroSelectAdapter adapter = new HeroSelectAdapter(general);
        adapter.addItems(GameSession.cityStore.filterByType(hero.getArmyId()));
        return adapter;
    }

}
