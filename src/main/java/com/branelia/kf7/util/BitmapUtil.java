/*
 * Loads, transforms and tints game bitmaps. Loading picks one of six shared decode options by file
 * name, reads from the game's file cache and converts the result to the requested pixel format.
 * Masked images are built once from two raw resources, then kept in both the bitmap cache and the
 * file cache. Mirror and scale write their results as PNG to the file cache, while rotate keeps
 * its results in the bitmap cache. The colour filters are built once at class load and applied to
 * view backgrounds.
 */
package com.branelia.kf7.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.CampaignMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class BitmapUtil {
	/**
	 * Each of the three campaign modes has its own icon; any other mode gives 0 rather than a
	 * drawable id.
	 */
	public static int getCampaignModeIcon(CampaignMode cm) {
		switch (cm) {
			case CAMPAIGN_MODE_EASY:
				return R.drawable.act_normal_sel;
			case CAMPAIGN_MODE_NORMAL:
				return R.drawable.act_nightmare_sel;
			case CAMPAIGN_MODE_HARD:
				return R.drawable.act_hell_sel;
			default:
				return 0;
		}
	}

	public static ColorMatrixColorFilter grayFilter = null;
	public static ColorMatrixColorFilter warmFilter = null;
	public static ColorMatrixColorFilter darkFilter = null;
	public static ColorMatrixColorFilter sepiaFilter = null;
	/**
	 * Shared by saveMirroredBitmap, which resets it with setScale on each call.
	 */
	public static Matrix mirrorMatrix = new Matrix();

	/**
	 * These three declare inDensity 240 with the device density as target, so BitmapFactory
	 * rescales by densityDpi/240. On a 480 dpi screen, a 100-pixel image decodes to 200 pixels.
	 */
	public static BitmapFactory.Options rgb565Options = new BitmapFactory.Options();
	public static BitmapFactory.Options argb4444Options = new BitmapFactory.Options();
	public static BitmapFactory.Options argb8888Options = new BitmapFactory.Options();
	/**
	 * These three use the device density as both source and target, so decoding keeps the file's
	 * pixel size.
	 */
	public static BitmapFactory.Options scaledRgb565Options = new BitmapFactory.Options();
	public static BitmapFactory.Options scaledArgb4444Options = new BitmapFactory.Options();
	public static BitmapFactory.Options scaledArgb8888Options = new BitmapFactory.Options();

	static {
		rgb565Options.inDensity = 240;
		// densityDpi is read once, when this class loads, so GameContext must have set it before
		// any BitmapUtil member is first used.
		rgb565Options.inTargetDensity = GameContext.densityDpi;
		rgb565Options.inPreferredConfig = Bitmap.Config.RGB_565;
		rgb565Options.inPurgeable = true;
		rgb565Options.inInputShareable = true;

		argb4444Options.inDensity = 240;
		argb4444Options.inTargetDensity = GameContext.densityDpi;
		argb4444Options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		argb4444Options.inPurgeable = true;
		argb4444Options.inInputShareable = true;

		argb8888Options.inDensity = 240;
		argb8888Options.inTargetDensity = GameContext.densityDpi;
		argb8888Options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		argb8888Options.inPurgeable = true;
		argb8888Options.inInputShareable = true;

		scaledRgb565Options.inDensity = GameContext.densityDpi;
		scaledRgb565Options.inTargetDensity = GameContext.densityDpi;
		scaledRgb565Options.inPreferredConfig = Bitmap.Config.RGB_565;
		scaledRgb565Options.inPurgeable = true;
		scaledRgb565Options.inInputShareable = true;

		scaledArgb4444Options.inDensity = GameContext.densityDpi;
		scaledArgb4444Options.inTargetDensity = GameContext.densityDpi;
		scaledArgb4444Options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		scaledArgb4444Options.inPurgeable = true;
		scaledArgb4444Options.inInputShareable = true;

		scaledArgb8888Options.inDensity = GameContext.densityDpi;
		scaledArgb8888Options.inTargetDensity = GameContext.densityDpi;
		scaledArgb8888Options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		scaledArgb8888Options.inPurgeable = true;
		scaledArgb8888Options.inInputShareable = true;

		ColorMatrix cm = new ColorMatrix();
		// The red, green and blue rows each take the same weighted sum of the source channels, and
		// alpha passes through, so every pixel turns gray.
		cm.set(new float[] {.308f, .609f, .082f, 0F, 0F, .308f, .609f, .082f, 0F, 0F,
				.308f, .609f, .082f, 0F, 0F, 0F, 0F, 0F, 1F, 0F });
		grayFilter = new ColorMatrixColorFilter(cm);

		ColorMatrix warmMatrix = new ColorMatrix();
		// Identity on the channels plus offsets in the last column: red gains 100, green 70 and
		// blue loses 16. A pixel of (50,50,50) becomes (150,120,34).
		warmMatrix.set(new float[]{1,0,0,0,100,
				0,1,0,0,70,
				0,0,1,0,-16,
				0,0,0,1,0F});
		warmFilter = new ColorMatrixColorFilter(warmMatrix);

		ColorMatrix darkMatrix = new ColorMatrix();
		// Same form with offsets +100, -10 and -90, so (100,100,100) becomes (200,90,10).
		darkMatrix.set(new float[]{1,0,0,0,100,
				0,1,0,0,-10,
				0,0,1,0,-90,
				0,0,0,1,0F});
		darkFilter = new ColorMatrixColorFilter(darkMatrix);

		ColorMatrix sepiaMatrix = new ColorMatrix();
		// The gray filter's weighted sum, then shifted per channel by -24, -3 and +18.
		sepiaMatrix.set(new float[]{0.308f, 0.609f, 0.082f, 0F, -24F,
				0.308f, 0.609f, 0.082f, 0F, -3F,
				0.308f, 0.609f, 0.082f, 0F, 18F,
				0F, 0F, 0F, 1F, 0F });
		sepiaFilter = new ColorMatrixColorFilter(sepiaMatrix);
	}

	/**
	 * Flips the bitmap left to right and writes it as PNG under toRetinaName(saveAs). A failed
	 * write is ignored and the flipped bitmap is still returned; a null source gives null.
	 */
	public static Bitmap saveMirroredBitmap(Bitmap origBitmap, String saveAs) {
		if (origBitmap == null) {
			return null;
		}

		mirrorMatrix.setScale(-1,1);
		Bitmap mirroredBitmap = Bitmap.createBitmap(origBitmap, 0, 0, origBitmap.getWidth(), origBitmap.getHeight(), mirrorMatrix,
			true);

		try {
			FileOutputStream out = new FileOutputStream(GameContext
				.getInstance().getFileCache().getFile(toRetinaName(saveAs)));
			mirroredBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}

		return mirroredBitmap;
	}

	/**
	 * A cache hit returns the stored bitmap and ignores origBitmap and degrees, so cacheKey must
	 * be unique to each source and angle.
	 */
	public static Bitmap rotateBitmap(Bitmap origBitmap, String cacheKey, float degrees) {
		Bitmap rotatedBitmap = GameContext.getInstance().getBitmapCache().getBitmap(cacheKey);
		if (rotatedBitmap == null) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degrees);
			rotatedBitmap = Bitmap.createBitmap(origBitmap, 0, 0, origBitmap.getWidth(), origBitmap.getHeight(), matrix,
				true);

			GameContext.getInstance().getBitmapCache().putBitmap(cacheKey, rotatedBitmap);
		}

		return rotatedBitmap;
	}

	public static Bitmap scaleBitmap(Bitmap origBitmap, String saveAs, float xPercent, float yPercent) {
		if (origBitmap == null) {
			return null;
		}

		// Percentages of the source size, truncated to whole pixels: 200x100 at 50 and 150 gives
		// 100x150.
		int desWidth = (int) (origBitmap.getWidth() * xPercent / 100);
		int desHeight = (int) (origBitmap.getHeight() * yPercent / 100);
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(origBitmap, desWidth, desHeight, true);

		try {
			FileOutputStream out = new FileOutputStream(GameContext
					.getInstance().getFileCache().getFile(toSizedFileName(saveAs, (int) xPercent, (int) yPercent)));
			scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}

		return scaledBitmap;
	}

	/**
	 * Returns null when the file is missing, fails to decode, or any step throws (logged). If the
	 * decoder returns a config other than the one requested, the result is copied into
	 * inPreferredConfig and the original recycled. Two null configs count as equal.
	 */
	private static Bitmap decodeCachedBitmap(String name,
			BitmapFactory.Options options) {
		Bitmap bitmap = null;
		try {
			File cachedFile = GameContext.getInstance().getFileCache().getFile(name);

			if (cachedFile.exists()) {
				bitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath(),
						options);
				if (bitmap != null) {
					boolean configSame = false;
					Bitmap.Config a = bitmap.getConfig();
					Bitmap.Config b = options.inPreferredConfig;
					if (a == null && b == null) {
						configSame = true;
					} else if (a == null || b == null) {
						configSame = false;
					} else {
						configSame = a.equals(b);
					}

					if (!configSame) {
						Bitmap newBitmap = bitmap.copy(options.inPreferredConfig, false);
						bitmap.recycle();
						return newBitmap;
					}
				}
				return bitmap;
			}
		} catch (Exception e) {
			Log.e("ImageUtil", e.getMessage(), e);
		}

		return null;
	}

	/**
	 * Names ending in .jpg or starting with a digit take RGB_565, which has no alpha; names
	 * starting with mask take ARGB_8888; all others take ARGB_4444. downscale true picks the
	 * options that keep pixel size, and false picks those that rescale from 240 dpi.
	 */
	public static BitmapFactory.Options pickOptions(String fileName, boolean downscale) {
		if (fileName.toLowerCase().endsWith(".jpg") || Character.isDigit(fileName.charAt(0))) {
			if (downscale) {
				return scaledRgb565Options;
			} else {
				return rgb565Options;
			}
		} else if (fileName.startsWith("mask")) {
			if (downscale) {
				return scaledArgb8888Options;
			} else {
				return argb8888Options;
			}
		} else {
			if (downscale) {
				return scaledArgb4444Options;
			} else {
				return argb4444Options;
			}
		}
	}

	public static Drawable createGambleTileDrawable() {
		Bitmap tileBitmap = GameContext.getInstance().loadBitmap(R.drawable.gamble_tile);
		BitmapDrawable tileDrawable = new BitmapDrawable(GameContext.getInstance()
				.getResources(), tileBitmap);
		// REPEAT on both axes tiles the bitmap over the drawable's bounds instead of stretching
		// it.
		tileDrawable.setTileModeXY(Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT);
		tileDrawable.setDither(true);
		return tileDrawable;
	}

	public static String toRetinaName(String origName) {
		// Splits at the first dot, so hero.png gives hero_r.png and a.b.png gives a_r.b.png; a
		// name without a dot just gains _r.
		int indexOfPoint = origName.indexOf(".");
		String retinaName = null;
		if (indexOfPoint == -1) {
			retinaName = origName + "_r";
		} else {
			retinaName = origName.substring(0, indexOfPoint) + "_r"
					+ origName.substring(indexOfPoint, origName.length());
		}
		return retinaName;
	}

	public static String toSizedFileName(String name, int desWidth, int desHeight) {
		int indexOfPoint = name.indexOf(".");
		String tmp = null;
		if (indexOfPoint == -1) {
			tmp = name + "_" + desWidth + "_" + desHeight;
		} else {
			tmp = name.substring(0, indexOfPoint) + "_" + desWidth + "_" + desHeight
					+ name.substring(indexOfPoint, name.length());
		}

		return tmp;
	}

	public static String buildTagString(ArrayList PosArr, String type) {
		StringBuilder sb = new StringBuilder();
		if(PosArr!=null&&PosArr.size()>0){
			// Walks the list from last to first, so [1, 2] with type t gives #t2##t1#. Entries
			// outside 0 to 9 add nothing, and each entry must be an Integer.
			for(int i=PosArr.size()-1;i>=0;i--){
				int pos =(Integer)PosArr.get(i);
				switch(pos){
					case 0:sb.append("#"+type+"0#");break;
					case 1:sb.append("#"+type+"1#");break;
					case 2:sb.append("#"+type+"2#");break;
					case 3:sb.append("#"+type+"3#");break;
					case 4:sb.append("#"+type+"4#");break;
					case 5:sb.append("#"+type+"5#");break;
					case 6:sb.append("#"+type+"6#");break;
					case 7:sb.append("#"+type+"7#");break;
					case 8:sb.append("#"+type+"8#");break;
					case 9:sb.append("#"+type+"9#");break;
					default:break;
				}
			}
		}
		return sb.toString();
	}

	public static void applyGrayFilter(View v) {
		Drawable bg = v.getBackground();
		// A nine-patch background is tinted in place. A bitmap background is rewrapped in a new
		// BitmapDrawable over the same bitmap, so the filter lands on the new drawable only. Other
		// background types are left as they are.
		if(bg!=null&&bg  instanceof NinePatchDrawable){
			bg.setColorFilter(grayFilter);
			v.setBackgroundDrawable(bg);
		}else{
			if (bg != null && bg instanceof BitmapDrawable) {
				bg = new BitmapDrawable(GameContext.getInstance().getResources(),
						((BitmapDrawable) bg).getBitmap());
				bg.setColorFilter(grayFilter);
				v.setBackgroundDrawable(bg);
			}
		}
	}

	public static void applySepiaFilter(View v) {
		Drawable bg = v.getBackground();
		// Same branches as applyGrayFilter, with the sepia filter.
		if(bg!=null&&bg  instanceof NinePatchDrawable){
			bg.setColorFilter(sepiaFilter);
			v.setBackgroundDrawable(bg);
		}else{
			if (bg != null && bg instanceof BitmapDrawable) {
				bg = new BitmapDrawable(GameContext.getInstance().getResources(),
						((BitmapDrawable) bg).getBitmap());
				bg.setColorFilter(sepiaFilter);
				v.setBackgroundDrawable(bg);
			}
		}
	}

	/**
	 * Sizes the view to its background image; a view without one keeps its size.
	 */
	public static void fitBackground(View v) {
		Drawable bg = v.getBackground();
		if (bg != null) {
			ViewUtil.setSize(v, bg.getIntrinsicWidth(), bg.getIntrinsicHeight());
		}
	}

	public static void clearFilter(View v) {
		Drawable bg = v.getBackground();
		// Clears the filter on whatever drawable the view now holds, which after applyGrayFilter
		// or applySepiaFilter is the tinted one, then forces a redraw.
		if (bg != null && (bg instanceof BitmapDrawable || bg instanceof NinePatchDrawable)) {
			bg.clearColorFilter();
			v.setBackgroundDrawable(bg);
			v.invalidate();
		}
	}

	public static BitmapDrawable getBitmapDrawable(String key) {
		Bitmap bitmap = GameContext.getInstance().loadBitmap(key);
		return new BitmapDrawable(GameContext.getInstance().getResources(), bitmap);
	}

	public static Bitmap loadBitmap(String name) {
		Bitmap b = null;
		// Options are chosen by name with downscale false; the result is null when the file cache
		// lacks the file.
		b = decodeCachedBitmap(name, pickOptions(name, false));

		return b;
	}

	public static Bitmap loadBitmapLarge(String name) {
		Bitmap b = null;
		b = decodeCachedBitmap(name, pickOptions(name, true));

		return b;
	}

	private static Bitmap decodeRawResource(int resId) {
		// Raw resources decode with argb8888Options, so they are rescaled from 240 dpi to the
		// device density. The stream is closed even if decoding throws.
		InputStream in = GameContext.getInstance().getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(in, null, argb8888Options);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public static Bitmap loadMaskedBitmap(String key, String maskName) {
		Bitmap bitmap = null;
		// The name starts with mask, so pickOptions gives ARGB_8888 with the option that keeps
		// pixel size, since the saved file already has the rescaled dimensions.
		String persistentKey = "mask_" + key + ".png";
		bitmap = decodeCachedBitmap(persistentKey, pickOptions(persistentKey, true));
		if (bitmap != null) {
			GameContext.getInstance().getBitmapCache().putBitmap(persistentKey, bitmap);
		} else {
			int bitmapResId = GameContext.getInstance().getResourceId(key, "drawable");
			int maskResId = GameContext.getInstance().getResourceId(maskName, "drawable");
			Bitmap btSource = decodeRawResource(bitmapResId);
			Bitmap btMask = decodeRawResource(maskResId);

			// The mask's size sets the output, and the source is read over the same area, so the
			// source must be at least as large as the mask.
			int w = btMask.getWidth();
			int h = btMask.getHeight();

			int[] pixels = new int[w * h];
			int[] maskPixels = new int[w * h];
			btSource.getPixels(pixels, 0, w, 0, 0, w, h);
			btMask.getPixels(maskPixels, 0, w, 0, 0, w, h);

			// 蒙版中非黑色的位置置为透明
			for (int i = 0; i < maskPixels.length; i++) {
				// Only exactly opaque black keeps the source pixel; even a near-black mask value
				// makes it transparent.
				if (maskPixels[i] != Color.BLACK) {
					pixels[i] = Color.TRANSPARENT;
				}
			}
			bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
			// Keeps the source's density so the result draws at the same size as the source.
			bitmap.setDensity(btSource.getDensity());
			GameContext.getInstance().getBitmapCache().putBitmap(persistentKey, bitmap);

			// The sources can be recycled now, as the result was built from the pixel arrays
			// rather than from them.
			btSource.recycle();
			btMask.recycle();

			// Saved under the persistent key, so the next call decodes it from the file cache
			// instead of rebuilding it.
			GameContext.getInstance().getFileCache().saveBitmap(bitmap, persistentKey);
		}

		return bitmap;
	}

	/**
	 * A number or word as rich text of images, one "#prefix<char>#" a character, e.g. "12" with
	 * "num" gives "#num1##num2#".
	 */
	public static String toImageText(String text, String prefix) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			sb.append('#').append(prefix).append(text.charAt(i)).append('#');
		}
		return sb.toString();
	}
}
