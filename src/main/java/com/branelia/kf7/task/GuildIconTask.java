/*
 * Loads a guild icon named from the type id and level plus ".png", under the guild icon URL
 * prefix, with "stub_guild_icon.jpg" as its stub name. Like the other icon tasks, it stamps the
 * view's icon tag with its creation time. setImage applies the drawable only while that stamp
 * still matches, so a newer task on the same view wins.
 */
package com.branelia.kf7.task;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.util.ImageUtil;
import com.branelia.kf7.util.ViewUtil;

public final class GuildIconTask extends ImageCallback {
	private View view;
	private float width;
	private float height;
	private long timestamp;

	public GuildIconTask(ArmyStats enlistInfo, View view) {
		// The -2 defaults leave the view's size untouched in setImage.
		this(enlistInfo, view, -2.0F, -2.0F);
	}

	public GuildIconTask(ArmyStats enlistInfo, View view,
						 float width, float height) {
		this.stubName = "stub_guild_icon.jpg";
		this.view = view;
		this.width = width;
		this.height = height;

		this.timestamp = System.currentTimeMillis();
		this.view.setTag(R.id.icon, Long.valueOf(this.timestamp));

		load(ImageUtil.getIconName(enlistInfo.getTypeId(), enlistInfo.getLevel())
				+ ".png");
	}

	@Override
	public String getUrlPrefix() {
		return GameContext.guildIconUrl;
	}

	@Override
	public void setImage(Drawable drawable) {
		long lastTime = ((Long) this.view.getTag(R.id.icon)).longValue();
		if (lastTime == this.timestamp) {
			if (this.view.getBackground() != null) {
				this.view.getBackground().setCallback(null);
			}
			this.view.setBackgroundDrawable(drawable);
			// If either size is zero or negative, only the background changes. With the -2
			// defaults, for example, the method returns before resizing.
			if ((this.width <= 0.0F) || (this.height <= 0.0F))
				return;
			ViewUtil.setSize(this.view, (int) this.width, (int) this.height);
		}
	}
}
