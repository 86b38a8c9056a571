package com.branelia.kf7.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.Size;

import java.util.List;

/**
 * Static view helpers. An int id names a child of the given view.
 */
public final class ViewUtil {
	private ViewUtil() {
	}

	public static void show(View view) {
		view.setVisibility(View.VISIBLE);
	}

	public static void hide(View view) {
		view.setVisibility(View.GONE);
	}

	public static void hideChild(View parent, int id) {
		hide(parent.findViewById(id));
	}

	/**
	 * Width and height in px, kept by the view's current layout params.
	 */
	public static void setSize(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(width, height);
		} else {
			params.width = width;
			params.height = height;
		}
		view.setLayoutParams(params);
	}

	/**
	 * The left margin in px; a view whose layout params have no margins is left as it is.
	 */
	public static void setLeftMargin(View view, int left) {
		if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = left;
			view.requestLayout();
		}
	}

	public static boolean isGone(View view) {
		return view.getVisibility() == View.GONE;
	}

	/**
	 * Plain text; null shows as empty.
	 */
	public static void setText(View view, Object value) {
		((TextView) view).setText(value == null ? "" : String.valueOf(value));
	}

	/**
	 * Sets a child by the value's type: a Drawable or Bitmap is its image (its background when it
	 * is no ImageView), an Integer on a view that shows no text is a background resource, and
	 * anything else is text.
	 */
	public static void setText(View parent, int id, Object value) {
		View child = parent.findViewById(id);
		if (value instanceof Bitmap && child instanceof ImageView) {
			((ImageView) child).setImageBitmap((Bitmap) value);
		} else if (value instanceof Drawable) {
			if (child instanceof ImageView) {
				((ImageView) child).setImageDrawable((Drawable) value);
			} else {
				child.setBackgroundDrawable((Drawable) value);
			}
		} else if (value instanceof Integer && !(child instanceof TextView)) {
			child.setBackgroundResource(((Integer) value).intValue());
		} else {
			setText(child, value);
		}
	}

	public static void showChild(View parent, int id) {
		show(parent.findViewById(id));
	}

	public static boolean isVisible(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	/**
	 * Text given as HTML; null shows as empty.
	 */
	public static void setRichText(View view, CharSequence html) {
		((TextView) view).setText(Html.fromHtml(html == null ? "" : html.toString()));
	}

	public static void setRichText(View parent, int id, CharSequence html) {
		setRichText(parent.findViewById(id), html);
	}

	/**
	 * The image of an ImageView: a drawable resource id (Integer), a Drawable or a Bitmap.
	 */
	public static void setImage(View view, Object image) {
		ImageView imageView = (ImageView) view;
		if (image instanceof Integer) {
			imageView.setImageResource(((Integer) image).intValue());
		} else if (image instanceof Bitmap) {
			imageView.setImageBitmap((Bitmap) image);
		} else {
			imageView.setImageDrawable((Drawable) image);
		}
	}

	/**
	 * Makes the view the group's only child.
	 */
	public static void setChild(ViewGroup group, View child) {
		group.removeAllViews();
		group.addView(child);
	}

	/**
	 * A two-character button label is spread with two spaces, so that it fills the button as a
	 * longer label does; other labels are returned as they are.
	 */
	public static String formatTwoChars(String text) {
		return text.length() == 2 ? text.charAt(0) + "  " + text.charAt(1) : text;
	}

	/**
	 * A title for setRichText: its line breaks as &lt;br&gt;; null is empty.
	 */
	public static String formatTitle(String title) {
		return title == null ? "" : title.replace("\n", "<br>");
	}

	public static void setInvisible(View view) {
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * Takes an effect's view off the screen, keeping its place, until it is shown again.
	 */
	public static void reset(View view) {
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * setBackground on the child with that id.
	 */
	public static void setBackground(View parent, int id, Object image) {
		setBackground(parent.findViewById(id), image);
	}

	public static void setChildImage(View parent, int id, Object image) {
		setImage(parent.findViewById(id), image);
	}

	/**
	 * The background: a drawable resource id (Integer), a Bitmap, a Drawable, or an image named
	 * by a String ("logobg.jpg" is the drawable logobg); an image that is not there leaves the
	 * background as it is.
	 */
	public static void setBackground(View view, Object image) {
		if (image instanceof Integer) {
			view.setBackgroundResource(((Integer) image).intValue());
			return;
		}
		Drawable drawable;
		if (image instanceof Bitmap) {
			drawable = new BitmapDrawable(view.getResources(), (Bitmap) image);
		} else if (image instanceof String) {
			drawable = GameContext.getInstance().getImageDrawable((String) image);
		} else {
			drawable = (Drawable) image;
		}
		if (drawable != null) {
			view.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * A web view for the game's info pages: scripts on, no background of its own.
	 */
	public static WebView createWebView(Context context) {
		WebView view = new WebView(context);
		view.getSettings().setJavaScriptEnabled(true);
		view.setBackgroundColor(0);
		return view;
	}

	/**
	 * HTML text as styled text.
	 */
	public static Spanned toSpanned(String html) {
		return Html.fromHtml(html == null ? "" : html);
	}

	public static void clear(ViewGroup group) {
		group.removeAllViews();
	}

	/**
	 * The group shows n stars and nothing else.
	 */
	public static void setStars(ViewGroup group, int n) {
		group.removeAllViews();
		for (int i = 0; i < n; i++) {
			ImageView star = new ImageView(group.getContext());
			star.setImageResource(R.drawable.star);
			group.addView(star);
		}
	}

	/**
	 * Adds the count to the group as a "x n" label.
	 */
	public static void setCount(ViewGroup group, int n) {
		TextView label = new TextView(group.getContext());
		label.setText("x" + n);
		group.addView(label);
	}

	/**
	 * Fills the player header (layout user_info_head): the player's name, then one "name:amount"
	 * entry per asset, whose width is the asset type (a row of R.array.asset_names) and whose
	 * height is the amount. withName false leaves the name out.
	 */
	public static void setAssets(ViewGroup root, List assets, boolean withName, LevelCache player) {
		View name = root.findViewById(R.id.userName);
		if (withName && player != null) {
			setText(name, player.getName());
			show(name);
		} else {
			hide(name);
		}
		ViewGroup group = (ViewGroup) root.findViewById(R.id.assetLayout);
		group.removeAllViews();
		String[] names = root.getResources().getStringArray(R.array.asset_names);
		for (Object o : assets) {
			Size asset = (Size) o;
			TextView label = new TextView(root.getContext());
			label.setPadding(0, 0, (int) (8 * GameContext.scale), 0);
			label.setTextColor(root.getResources().getColor(R.color.uikit_text));
			String type = asset.getWidth() >= 0 && asset.getWidth() < names.length ? names[asset.getWidth()] : "";
			label.setText(type + ":" + asset.getHeight());
			group.addView(label);
		}
	}
}
