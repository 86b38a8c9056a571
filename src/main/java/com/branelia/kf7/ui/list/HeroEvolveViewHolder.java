/*
 * Holds one hero_list_item row's child views for HeroEvolveListAdapter and is saved as the row tag
 * on inflate. Later binds read it back instead of calling findViewById.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.ui.ProgressBar;

final class HeroEvolveViewHolder {
    /**
     * 头像图标区域
     */
    ViewGroup iconLayout;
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
     * 状态
     */
    TextView state;
    /**
     * 地址标题
     */
    TextView addressTitle;
    /**
     * 地址
     */
    TextView address;
    /**
     * 进度条
     */
    ProgressBar progressBar;
    /**
     * 进度描述
     */
    TextView progressDesc;
}
