/*
 * Loads battle effect rows from prop_battle_effect.csv as ItemTags keyed by id, and turns an
 * effect type into its drawable.
 */
package com.branelia.kf7.cache;

import android.graphics.drawable.Drawable;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemTag;
import com.branelia.kf7.task.ImageLoadTask;
import com.branelia.kf7.util.ArmyText;

public final class BattleEffectTable extends CsvPropTable {
	public static Drawable getEffectDrawable(int type) {
		ItemTag tag;
		String resName = "";
		try {
			// The type is looked up in CacheMgr.achievementCache, not in this table, and the tag's
			// text is used as the image resource name.
			tag = (ItemTag) CacheMgr.achievementCache.get(type);
			resName =tag.getText();
		} catch (GameException e) {
			e.printStackTrace();
		} 
		Drawable d = GameContext.getInstance().getImageDrawable(resName);
		// When the image is not loaded yet, an ImageLoadTask is created for it and null is
		// returned, so callers must handle null.
		if (d != null) {
		} else {
			new ImageLoadTask(resName);
		}
		return d;
	}
	@Override
	public final Object parseRow(String line) {
		// The columns are read as id, one skipped column, title and text.
		StringBuilder sb = new StringBuilder(line);
		ItemTag tag = new ItemTag();
		tag.setId(Integer.valueOf(ArmyText.readString(sb)));
		ArmyText.readString(sb);
		tag.setTitle(ArmyText.readString(sb));
		tag.setText(ArmyText.readString(sb));
		return tag;
	}

	@Override
	public final String getFileName() {
		return "prop_battle_effect.csv";
	}

	@Override
	public final Object getKey(Object obj) {
		ItemTag i = (ItemTag)obj;
		return i.getId();
	}

	
}
