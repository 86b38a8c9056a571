/*
 * Lets the player choose an officer for one slot of a multi-general lineup. setSelection stores
 * the candidate officers, the caller's troop list and the slot position, then opens the page.
 * GeneralSelectAdapter edits that same troop list in place, so the caller sees the choice after
 * going back.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class GeneralSelectPage extends FrameListPage {

    private List              generals;

    /**
     * Shared with the caller; changed by the adapter, never copied.
     */
    List   troops;

    int                       position;

    private GeneralSelectAdapter generalAdapter;

    public final void setSelection(List generals, List troops, int position)
    {
        this.generals = generals;
        this.troops = troops;
        this.position = position;
        open();
    }

    @Override
    protected final void initView()
    {
        initFrame("选择出战将领");
        setUpContent(R.layout.list_title);
        ViewUtil.setText(rootView, R.id.listTitle,
                "巅峰战场需要选择三名将领进行战斗");
    }

    @Override
    protected final View createRightButton()
    {
        WoodButton rightButton = new WoodButton("");
        // The right button shows how many troops are already listed, and 0 when the list is null
        // or empty.
        rightButton.setName("" + (troops == null || troops.size() == 0 ? 0 : troops.size()));
        return rightButton.getButton();
    }

    @Override
    protected final ItemListAdapter createAdapter()
    {
        generalAdapter = new GeneralSelectAdapter(this);
        generalAdapter.addItems(generals);
        return generalAdapter;
    }

}
