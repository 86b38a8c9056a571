/*
 * Caches one devour row's child views so that DevourChooseAdapter finds them once per inflated row
 * and reuses them through the view tag.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class DevourChooseViewHolder {
    /**
     * 品质
     */
    TextView qualityName;
    /**
     * 将领名称
     */
    TextView heroName;
    /**
     * 等级
     */
    TextView heroLevel;
    /**
     * 经验
     */
    TextView gainExp;
    /**
     * 兵种
     */
    TextView armProps;
    /**
     * 是否选中
     */
    ViewGroup check;
    /**
     * 将领头像
     */
    ViewGroup iconLayout;
}
