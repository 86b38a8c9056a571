/*
 * Chooses and shows a user's icon. User id 10000 gets the fixed gm_icon. A high-tier user gets a
 * downloaded icon under the user icon URL prefix, but only while customIconState equals "OPEN".
 * Anyone else gets one of the two default icons, chosen by price. The ViewGroup constructors also
 * draw the VIP badge digits or hide the VIP frame. setImage and the stub drawable follow the same
 * rules as the constructor.
 */
package com.branelia.kf7.task;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.GameConfig;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ImageUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class UserIconTask extends ImageCallback {
	private View view;
	private Hero user;
	private long timestamp;
	private float width;
	private float height;

	public UserIconTask(Hero user, View view) {
		this(user, view, -2, -2);
	}

	public UserIconTask(Hero user, View view, float width, float height) {
		this.user = user;
		this.view = view;
		this.width = width;
		this.height = height;

		timestamp = System.currentTimeMillis();
		this.view.setTag(R.id.icon, timestamp);

		// This branch and the default-icon branch call no load, so setImage does not replace the
		// fixed background set here.
		if (this.user.getId() == 10000) {
			view.setBackgroundResource(R.drawable.gm_icon);
			ViewUtil.setSize(view, (int) width, (int) height);
		} else {
			// Calling equals on the literal also handles a null customIconState, which simply
			// fails the test.
			if ((this.user.isHighTier() && "OPEN"
					.equals(GameConfig.customIconState))) {
				load(ImageUtil.getIconName(this.user.getId(), this.user.getCount()) + ".png");
			} else {
				if (this.user.getPrice() == 2) {
					// A price of 2 uses defaultUserIcons[0], and any other price uses index 1.
					// This matches the choice made in getStubDrawable.
					view.setBackgroundResource(GameContext.defaultUserIcons[0]);
				} else {
					view.setBackgroundResource(GameContext.defaultUserIcons[1]);
				}
				ViewUtil.setSize(view, (int) width, (int) height);
			}
		}

	}

	public UserIconTask(Hero user, ViewGroup itemView, float widht, float height) {
		this(user, (View) itemView.findViewById(R.id.icon), widht, height);

		if (user.getType().getLevel() > 0) {
			ViewUtil.hideChild(itemView, R.id.notVip);
			ViewUtil.showChild(itemView, R.id.vipFrame);
			ViewGroup vipGroup = (ViewGroup) itemView.findViewById(R.id.vip);
			// Every badge child is cleared first, so digits left by an earlier, longer level do
			// not remain.
			for (int i = 0; i < vipGroup.getChildCount(); i++) {
				vipGroup.getChildAt(i).setBackgroundDrawable(null);
			}
			int type = user.getType().getLevel();
			List<String> vips = new ArrayList<String>();
			// Collects the decimal digits, least significant first. For example, level 12 gives
			// s_vip2.png and then s_vip1.png.
			do {
				vips.add("s_vip" + type % 10 + ".png");
				type /= 10;
			} while (type > 0);

			int pos = 0;
			// The first child gets the plain s_vip badge. The reversed loop below then places the
			// digits most significant first, so 12 shows as s_vip, s_vip1, s_vip2.
			if (vipGroup.getChildAt(pos) != null) {
				vipGroup.getChildAt(pos).setBackgroundDrawable(
						GameContext.getInstance().getDrawable(R.drawable.s_vip));
				pos++;
			}
			for (int i = vips.size() - 1; i >= 0; i--) {
				// getChildAt returns null past the last child, so any digits beyond the number of
				// children are skipped.
				if (vipGroup.getChildAt(pos) != null) {
					vipGroup.getChildAt(pos).setBackgroundDrawable(
							GameContext.getInstance().getImageDrawable(vips.get(i)));
					pos++;
				}
			}

		} else {
			ViewUtil.showChild(itemView, R.id.notVip);
			ViewUtil.hideChild(itemView, R.id.vipFrame);
		}
	}

	/**
	 * The byte argument only selects this overload. It never shows the VIP badge and always hides
	 * the VIP frame.
	 */
	public UserIconTask(Hero user, ViewGroup itemView, float width,
			float height, byte icon) {
		this(user, (View) itemView.findViewById(R.id.icon), width, height);
		ViewUtil.hideChild(itemView, R.id.vipFrame);
	}

	@Override
	public String getUrlPrefix() {
		return GameContext.userIconUrl;
	}

	@Override
	public void setImage(Drawable drawable) {
		long lastTime = (Long) view.getTag(R.id.icon);
		if (lastTime == timestamp) {
			if (view.getBackground() != null)
				view.getBackground().setCallback(null);
			view.setBackgroundDrawable(drawable);
			// Resizes only when both sizes are positive, so the -2 defaults keep the view's
			// current size.
			if (width > 0 && height > 0) {
				ViewUtil.setSize(view, (int) width, (int) height);
			}
		}
	}

	@Override
	public Drawable getStubDrawable() {
		return user.getPrice() == 2 ? GameContext.getInstance().getDrawable(
				R.drawable.user_icon_1) : GameContext.getInstance().getDrawable(R.drawable.user_icon_2);
	}

}
