/*
 * Adapter for WinePage's list of seven hero actions. getView inflates a row only when none is
 * recycled, caches its logo, name and desc views in an ItemHolder tag, and then always rebinds.
 * bindView fills each row from WinePage's parallel arrays and click listeners by position, so a
 * reordered array breaks the pairing.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

final class TypeItemAdapter extends ItemListAdapter {
   final WinePage page;

   /**
    * Reached only through the byte overload below, which WinePage.initView calls.
    */
   private TypeItemAdapter(WinePage page) {
      this.page = page;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.new_act_type_item;
   }

   /**
    * Every position must index all four WinePage arrays. Each array has seven entries, and
    * initView adds the seven labelNames as items, so positions 0 to 6 line up.
    */
   @Override
   public final void bindView(View view, Object o, int position) {
      ItemHolder holder = (ItemHolder)view.getTag();
      new StringIconTask(page.iconNames[position], holder.titleView);
      ViewUtil.setRichText(holder.bodyView, page.labelNames[position]);
      ViewUtil.setText(holder.footerView, page.descriptions[position]);
      view.setOnClickListener(page.clickListeners[position]);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Object row = this.getItem(position);
      // Only a fresh row is inflated and given a holder. A recycled row keeps its holder and is
      // rebound, so its icon, text and listener are reset for the new position.
      if (convertView == null) {
         convertView = GameContext.getInstance().inflate(R.layout.new_act_type_item);
         ItemHolder holder = new ItemHolder(this);
         holder.titleView = convertView.findViewById(R.id.logo);
         holder.bodyView = convertView.findViewById(R.id.name);
         holder.footerView = convertView.findViewById(R.id.desc);
         convertView.setTag(holder);
      }

      this.bindView(convertView, row, position);
      return convertView;
   }

   TypeItemAdapter(WinePage winePage, byte b) {
      this(winePage);
   }
}
