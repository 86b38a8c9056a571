package com.branelia.kf7.cache;

import android.graphics.drawable.Drawable;

import com.branelia.kf7.util.BitmapUtil;

/**
 * The icons of one kind of battle thing by id: the image named by the kind's prefix and the id,
 * e.g. "buff_12" (CacheMgr.buffCache, CacheMgr.altSkillCache).
 */
public final class IconCache {
	private final String prefix;

	public IconCache(String prefix) {
		this.prefix = prefix;
	}

	/** The icon of the buff of that id. */
	public final Drawable getBuffIcon(int id) {
		return BitmapUtil.getBitmapDrawable(prefix + id);
	}

	/** The alternative sprite of the skill of that id, its large form when asked. */
	public final Drawable getAltSkillIcon(int id, boolean large) {
		return BitmapUtil.getBitmapDrawable(prefix + id + (large ? "_l" : ""));
	}
}
