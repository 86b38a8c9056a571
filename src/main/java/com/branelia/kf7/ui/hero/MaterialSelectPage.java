package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.list.HeroInheritAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

/**
 * Lists candidate material heroes for inheriting into the given hero, under a top note saying that
 * higher-star heroes inherit better. The hero, the candidate list and the callback are kept from
 * the constructor and handed to the adapter.
 */
public final class MaterialSelectPage extends FrameListPage {
    private Officer hero;
    private List materials;
    private Callback callback;

    public MaterialSelectPage(Officer hero, List materials, Callback callback) {
        this.hero = hero;
        this.materials = materials;
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initFrame("选择材料将领");
        setUpContent(R.layout.extent_review_top);
        ViewUtil.setHtml(findView(R.id.topDesc), "将领星级越高，传承效果越好");
    }

    @Override
    protected ItemListAdapter createAdapter() {
        HeroInheritAdapter adapter = new HeroInheritAdapter(this.hero, this.callback);
        // The materials list is added as given, without sorting or filtering.
        adapter.addItems(this.materials);
        return adapter;
    }
}
