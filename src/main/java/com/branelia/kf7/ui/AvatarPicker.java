/*
 * Lets the player pick an avatar. pickPhoto makes sure a cached temp file exists, then opens an
 * image picker that asks for a square crop. onResult hands the returned intent to a
 * PhotoResultHandler posted on view, and that handler calls saveCroppedPhoto to write the returned
 * bitmap into the temp file. tempFile and quality are fields shared with the PhotoTaker base
 * class.
 */
package com.branelia.kf7.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

import java.io.FileOutputStream;

public final class AvatarPicker extends PhotoTaker {
	
	/**
	 * maxSize (300) is used for both crop output sides in pickPhoto, and quality (90) is the JPEG
	 * quality in saveCroppedPhoto; maxWidth and thumbQuality are not read in this class.
	 */
	public AvatarPicker() {
		this.maxWidth = 480;
		this.maxSize = 300;
		this.thumbQuality  = 80;
		this.quality = 90;
	}

	// 把裁剪后返回的位图写入临时文件
	static void saveCroppedPhoto(AvatarPicker picker, Intent data) {
		// Any failure lands in the catch, which logs it and shows the compress error toast; this
		// includes a result intent with no "data" bitmap. In that case the bitmap is not recycled.
		try {
			picker.tempFile = GameContext.getInstance().getFileCache().getFile("tmp_icon.png");
			if (!picker.tempFile.exists()) picker.tempFile.createNewFile();
			
			Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
			FileOutputStream fos = new FileOutputStream(picker.tempFile);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, picker.quality, fos);
			} finally {
				fos.close();
			}
			
			// 由于这个位图是专门为输出切割的，这样这个位图就没用了
			bitmap.recycle();
		} catch (Exception e) {
			Log.e(GameContext.getInstance().getString(R.string.MotoPhotoTaker_compress), e.getMessage(), e);
			GameContext.getInstance().showToast(GameContext.getInstance().getString(R.string.MotoPhotoTaker_compress));
		}
	}
	
	@Override
	public final void pickPhoto() {
		try {
			// If the temp file cannot be made, a toast is shown and no picker is launched.
			tempFile = GameContext.getInstance().getFileCache().getFile("tmp_icon.png");
			if (! tempFile.exists())
				tempFile.createNewFile();
		} catch (Exception e) {
			GameContext.getInstance().showToast(GameContext.getInstance().getString(R.string.PhotoTaker_pickFromGallery));
			return;
		}
		
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", maxSize);
		intent.putExtra("outputY", maxSize);
		intent.putExtra("scale", true);
		intent.putExtra("noFaceDetection", true);
		// return-data asks for the cropped bitmap inside the result intent, which is where
		// saveCroppedPhoto reads it from.
		intent.putExtra("return-data", true); 
		intent.putExtra("setWallpaper", false);
		
		// 启动图库
		GameContext.getInstance().getActivity().startActivityForResult(intent, requestCode);
	}
	
	@Override
	public final void onResult(int requestCode, int resultCode, Intent data) {
		// Handling is posted to view rather than done here, so the save and the callback run later
		// on that view's thread.
		view.post(new PhotoResultHandler(this, resultCode, requestCode, data));
	}

}
