package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FrameListPage;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.Size;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class WinePage extends FrameListPage {
   private WoodButton headerBar;
   String[] iconNames = new String[]{"hero_refresh.png", "hero_view.png", "hero_strengthen.png", "hero_devour.png", "hero_evolvee.png", "hero_inherit.png", "hero_reborn.png"};
   String[] labelNames = new String[]{"recruit_hero_txt.png", "review_hero_txt.png", "enhance_hero_txt.png", "upgrade_hero_txt.png", "envolve_hero_txt.png", "hero_inherit_txt.png", "hero_reborn_txt.png"};
   String[] descriptions = new String[]{"可以招募到更优秀的将领，大幅提升军队实力", "可查看自己所拥有的全部将领属性、技能，可以分解无用的将领", "提升将领的兵种熟练度，使将领的技能效果变强", "使指定的将领通过吞噬其他将领直接获得经验", "提升将领的星级最高至6星，星级越高属性越强", "提升将领的成长潜质，使其升级后拥有更高的熟练度上限加成", "天选以上将领可通过转生进化至更高阶品质"};
   View.OnClickListener[] clickListeners = new View.OnClickListener[]{new RecruitHeroClickListener(this), new HeroViewClickListener(this), new HeroStrengthenClickListener(this), new HeroDevourClickListener(this), new HeroEvolveClickListener(this), new HeroInheritClickListener(this), new HeroRebornClickListener(this)};

   @Override
   public final void show() {
      ViewGroup rView = this.rootView;
      List<Size> sList = new ArrayList();
      Size c = new Size();
      c.setWidth('\u0001');
      c.setHeight(GameSession.player.getMoney());
      sList.add(c);
      Size s1 = new Size();
      s1.setWidth(2);
      s1.setHeight(GameSession.player.getCurrency());
      sList.add(s1);
      Size s2 = new Size();
      s2.setWidth(6);
      s2.setHeight(GameSession.player.getScore());
      sList.add(s2);
      Size s3 = new Size();
      s3.setWidth(8);
      s3.setHeight(GameSession.cityStore.size());
      sList.add(s3);
      ViewUtil.setAssets(rView, sList, true, GameSession.player);
      if (this.headerBar != null) {
         this.headerBar.setName("将领:" + GameSession.cityStore.size() + "/" + GameSession.player.getMaxHeroCount());
      }

      super.show();
   }

   @Override
   protected final void initView() {
      this.adapter = new TypeItemAdapter(this, (byte)0);
      this.adapter.addItems(this.labelNames);
      super.initFrameNoAnim("酒馆");
      this.setUpInfo(R.layout.user_info_head);
   }

   @Override
   protected final View createRightButton() {
      this.headerBar = new WoodButton("将领:" + GameSession.cityStore.size() + "/" + GameSession.player.getMaxHeroCount());
      return this.headerBar.getButton();
   }

   @Override
   protected final ItemListAdapter createAdapter() {
      return this.adapter;
   }

   @Override
   protected final int getEmptyLayoutId() {
      return 0;
   }
}
