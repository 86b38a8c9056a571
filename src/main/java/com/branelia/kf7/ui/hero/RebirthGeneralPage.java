/*
 * Lists officers eligible for rebirth, sorted by descending rank. loadRebirthGenerals keeps every
 * city-stored officer whose canRebirth holds. confirmRebirth is the entry point. If none qualify,
 * it alerts with the rebirth tags, and does nothing when there are no tags; otherwise it opens the
 * page. show reloads the list on each display and goes back at once if the list is empty.
 */
package com.branelia.kf7.ui.hero;

import android.text.TextUtils;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.ui.list.HeroRebirthAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RebirthGeneralPage extends FrameListPage {

    private List              generals;

    private List loadRebirthGenerals()
    {
        List generals = new ArrayList();
        for (Officer general : (List<Officer>) GameSession.cityStore.getAll()) {
            if (general.canRebirth()) {
                generals.add(general);
            }
        }
        Collections.sort(generals, new GeneralRankComparator(this));
        return generals;
    }

    @Override
    public final void show() {
        // A local list is used here, so the generals field keeps the value set by confirmRebirth.
        List generals = loadRebirthGenerals();
        adapter.clearItems();
        adapter.addItems(generals);
        adapter.notifyDataSetChanged();
        super.show();
        // The check runs after super.show, so an empty list briefly shows and then leaves.
        if (generals.isEmpty()) {
            engine.goBack();
        }
    }

    @Override
    protected final void initView()
    {
        initFrame("选择转生将领");
        setUpContent(R.layout.extent_review_top);
        ViewUtil.setRichText(findView(R.id.topDesc),
                "天选及以上6星60级的将领可以进行转生");
    }

    @Override
    protected final ItemListAdapter createAdapter()
    {
        return new HeroRebirthAdapter();
    }

    public final void confirmRebirth() {
        generals = loadRebirthGenerals();
        if (generals == null || generals.size() == 0) {
            List tags = CacheMgr.tagCache.getRebirthTags();
            if (tags != null && tags.size() != 0) {
                StringBuilder note = new StringBuilder("");
                for (String s : (List<String>) tags) {
                    // Only the opening bracket is HTML-encoded, so the rich-text alert shows it
                    // literally. A tag X is appended as "&lt;X>".
                    note.append(TextUtils.htmlEncode("<")).append(s).append(">");
                }
                note.append("将领才能转生");
                engine.alert(note.toString());
            }
        } else {
            open();
        }
    }
}
