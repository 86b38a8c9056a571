package com.branelia.kf7.ui.hero;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.AvatarPicker;

/**
 * The player's own photo as his avatar: a photo from the gallery, cropped (AvatarPicker), is
 * saved (SaveAvatarTask) as a new version of his icon. Versions above 1000 are own photos
 * (Hero.isHighTier), which the album host keeps under ImageUtil.getIconName(id, version).
 */
public final class AvatarPage extends CustomDialog implements View.OnClickListener {
	/** The player with the new avatar, as it is sent; null until a photo is picked. */
	LevelCache cache;
	/** The picked photo. */
	String filePath;
	private AvatarPicker picker;
	private View pickButton;

	public AvatarPage() {
		super("上传头像", 0);
		pickButton = setButton(0, "相册", this);
		setButton(2, "放弃", closeListener);
	}

	@Override
	public void onClick(View v) {
		if (v == pickButton) {
			picker = new AvatarPicker();
			picker.view = contentView;
			picker.callback = new Callback() {
				public void invoke() {
					photoPicked();
				}
			};
			engine.setPhotoTaker(picker);
			picker.pickPhoto();
		} else {
			new SaveAvatarTask(this, (byte) 0).start2();
		}
	}

	/**
	 * The photo is the next version of the player's own icon; it can be saved now.
	 */
	void photoPicked() {
		filePath = picker.tempFile.getAbsolutePath();
		cache = GameSession.player.copy();
		int version = cache.getStatValue().intValue();
		cache.setAvatar(Integer.valueOf(version > 1000 ? version + 1 : 1001));
		refresh();
		setButton(1, "保存", this);
	}

	/**
	 * Shows the picked photo.
	 */
	void refresh() {
		((ImageView) findViewInContent(R.id.icon)).setImageBitmap(BitmapFactory.decodeFile(filePath));
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.avatar_page);
	}
}
