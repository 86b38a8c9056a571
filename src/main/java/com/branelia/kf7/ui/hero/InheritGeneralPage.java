/*
 * Lists officers able to pass on their skills. loadEligibleGenerals keeps every city-stored
 * officer whose template allows inheritance and whose skill is unlocked. confirmInherit is the
 * entry point. If no officer qualifies, it shows a dialog that leads to recruiting through
 * InheritConfirmCallback; otherwise it opens the page. show rebuilds the list on each display, so
 * it follows the current store.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.InheritHeroAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.alert.ConfirmDialog;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class InheritGeneralPage extends FrameListPage {

    private List              generals;

    /**
     * Static; reads only GameSession, so confirmInherit can call it before the page is open.
     */
    private static List loadEligibleGenerals()
    {
        List generals = new ArrayList();
        for (Officer general : (List<Officer>) GameSession.cityStore.getAll()) {
            if (general.getTemplate().canInherit() && general.isSkillUnlocked()) {
                generals.add(general);
            }
        }
        return generals;
    }

    @Override
    public final void show() {
        generals = loadEligibleGenerals();
        // The list is cleared before adding, so repeated shows do not duplicate entries.
        adapter.clearItems();
        adapter.addItems(generals);
        adapter.notifyDataSetChanged();
        super.show();
    }

    @Override
    protected final void initView()
    {
        initFrame("");
        setUpContent(R.layout.extent_review_top);
        ViewUtil.setRichText(findView(R.id.topDesc),
                "将领必须鉴定后才可以传承");
    }

    @Override
    protected final ItemListAdapter createAdapter()
    {
        return new InheritHeroAdapter();
    }

    public final void confirmInherit() {
        generals = loadEligibleGenerals();
        if (generals == null || generals.size() == 0) {
            ConfirmDialog dialog = new ConfirmDialog("没有可传承的将领");
            dialog.enlargeMessageText();
            dialog.setButton(1, "", null);
            // The default colored name appears twice in the note, marking the minimum quality that
            // can inherit.
            String tag = CacheMgr.troopDescCache.getDefaultColoredName();
            String note = "" + tag + "以上将领，只有"+ tag + "以上将领可以传承，请先去酒馆招募将领";
            dialog.showConfirm("<font size='13'>" + note + "</font>", new InheritConfirmCallback(this));
        } else {
            open();
        }
    }
}
