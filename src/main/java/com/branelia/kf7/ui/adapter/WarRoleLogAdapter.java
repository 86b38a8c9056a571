package com.branelia.kf7.ui.adapter;

import com.branelia.kf7.ui.list.BattleRecordAdapter;

/**
 * The great battle log's list (hero.WarRoleLogPage): the battle records' rows of
 * ui.list.BattleRecordAdapter, which the first commit's row holder (InnerViewHolder) and row
 * listener (BattleRecordClickListener) name in their own package.
 */
public final class WarRoleLogAdapter extends BattleRecordAdapter {
}
