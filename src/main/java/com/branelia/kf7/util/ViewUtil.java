package com.branelia.kf7.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CastleProgressBar;
import com.branelia.kf7.model.BattleReport;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.LossInfo;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.Size;
import com.branelia.kf7.model.SkillBase;
import com.branelia.kf7.task.AutoScaledIconTask;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static view helpers. An int id names a child of the given view.
 */
public final class ViewUtil {
	private static BattleReport lastBattle;
	/** A whole value that names an image, e.g. "recruit_hero_txt.png". */
	private static final Pattern IMAGE_NAME = Pattern.compile("[\\w.]+\\.(png|jpg)");
	/** HTML tags or entities, or "#key#" icon markers. */
	private static final Pattern MARKUP = Pattern.compile("<[a-zA-Z/]|&#?\\w+;|(?U)#\\w+#");

	private ViewUtil() {
	}

	public static void show(View view) {
		view.setVisibility(View.VISIBLE);
	}

	public static void hide(View view) {
		view.setVisibility(View.GONE);
	}

	/**
	 * The position of view in views, or -1 when it is not there.
	 */
	public static int indexOf(View[] views, View view) {
		for (int i = 0; i < views.length; i++) {
			if (views[i] == view)
				return i;
		}
		return -1;
	}

	/**
	 * Gives each tab its text image and its background: backgroundIds[1] for the current tab,
	 * backgroundIds[0] for the others; every tab is sized width x height.
	 */
	public static void updateTabs(ImageButton[] tabs, int[] textIds,
			int[] backgroundIds, int current, int width, int height) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setImageResource(textIds[i]);
			tabs[i].setBackgroundResource(backgroundIds[i == current ? 1 : 0]);
			ViewGroup.LayoutParams lp = tabs[i].getLayoutParams();
			if (lp != null) {
				lp.width = width;
				lp.height = height;
				tabs[i].setLayoutParams(lp);
			}
		}
	}

	public static void enable(View view) {
		view.setEnabled(true);
	}

	public static void disable(View view) {
		view.setEnabled(false);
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
	 * The value as it shows (see render); null shows as empty.
	 */
	public static void setText(View view, Object value) {
		((TextView) view).setText(render((TextView) view, value, 0, 0));
	}

	/**
	 * What a caller hands a label, as it shows: an image name as that image; text with HTML or
	 * "#key#" icon markers (e.g. "#rmb#50") as rich text, each marker the drawable of that name as
	 * high as the label's text (16dp without a label) or iconWidth by iconHeight density units;
	 * other text as it is. An image that is not there shows as a grey square.
	 */
	private static CharSequence render(final TextView label, Object value, final int iconWidth,
			final int iconHeight) {
		if (value instanceof Spanned) {
			return (Spanned) value;
		}
		String text = value == null ? "" : String.valueOf(value);
		final boolean image = IMAGE_NAME.matcher(text).matches();
		if (!image && !MARKUP.matcher(text).find()) {
			return text;
		}
		String html = image ? "<img src='" + text + "'/>"
				: text.replace("\n", "<br>").replaceAll("(?U)#(\\w+)#", "<img src='$1'/>");
		return Html.fromHtml(html, new Html.ImageGetter() {
			public Drawable getDrawable(String name) {
				Drawable icon = GameContext.getInstance().getImageDrawable(name);
				int height = (int) (label == null ? 16 * GameContext.scale : label.getTextSize());
				int width = height;
				if (icon == null) {
					icon = new ColorDrawable(0xFF9E9E9E);
				} else if (image) {
					width = icon.getIntrinsicWidth();
					height = icon.getIntrinsicHeight();
				} else if (iconWidth > 0 && iconHeight > 0) {
					width = (int) (iconWidth * GameContext.scale);
					height = (int) (iconHeight * GameContext.scale);
				} else {
					width = height * icon.getIntrinsicWidth() / Math.max(1, icon.getIntrinsicHeight());
				}
				icon.setBounds(0, 0, width, height);
				return icon;
			}
		}, null);
	}

	/**
	 * The text of the parent's TextView (or EditText) child of that id.
	 */
	public static String getText(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Sets a child by the value's type: a drawable resource id (an Integer of the app's resources,
	 * or any Integer on a view that shows no text) is its background; a Drawable, a Bitmap, or
	 * anything on a view that shows no text is its image as for setImage; anything else is its
	 * text as for setText(View, Object).
	 */
	public static void setText(View parent, int id, Object value) {
		View child = parent.findViewById(id);
		if (value instanceof Integer
				&& (!(child instanceof TextView) || ((Integer) value).intValue() >>> 24 == 0x7f)) {
			child.setBackgroundResource(((Integer) value).intValue());
		} else if (value instanceof Drawable || value instanceof Bitmap || !(child instanceof TextView)) {
			setImage(child, value);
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
	 * Text given as HTML, with icon markers, or an image name, as setText; null shows as empty.
	 */
	public static void setRichText(View view, Object html) {
		setText(view, html);
	}

	public static void setRichText(View parent, int id, Object html) {
		setRichText(parent.findViewById(id), html);
	}

	/**
	 * Underlined text, shown as something to tap; null shows as empty.
	 */
	public static void setLinkText(View view, String text) {
		setRichText(view, "<u>" + TextUtils.htmlEncode(text == null ? "" : text) + "</u>");
	}

	/**
	 * The image of an ImageView: a drawable resource id (Integer), a Drawable, a Bitmap, or an
	 * image named by a String as for setBackground (none when it is not there). Another view, such
	 * as a label that shows either a text or an image, takes it as its background.
	 */
	public static void setImage(View view, Object image) {
		if (!(view instanceof ImageView)) {
			setBackground(view, image);
			return;
		}
		ImageView imageView = (ImageView) view;
		if (image instanceof Integer) {
			imageView.setImageResource(((Integer) image).intValue());
		} else if (image instanceof Bitmap) {
			imageView.setImageBitmap((Bitmap) image);
		} else if (image instanceof String) {
			imageView.setImageDrawable(GameContext.getInstance().getImageDrawable((String) image));
		} else {
			imageView.setImageDrawable((Drawable) image);
		}
	}

	/**
	 * Takes the image off the view.
	 */
	public static void clearImage(ImageView view) {
		view.setImageDrawable(null);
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

	public static void setInvisible(View parent, int id) {
		setInvisible(parent.findViewById(id));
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
	 * A label of the game's text style, not yet placed (a line of battle_log_txt).
	 */
	public static TextView createTextView() {
		return (TextView) GameContext.getInstance().inflate(R.layout.battle_log_txt);
	}

	/**
	 * A row for an item a player gets: its icon and "name×amount"; with showEquip its
	 * description, with showRune its tip, when it has one, under the name.
	 */
	public static View createItemView(ItemDisplay item, boolean showEquip, boolean showRune) {
		View view = GameContext.getInstance().inflate(R.layout.reward_item);
		if (item.getIcon() != null) {
			Drawable icon = GameContext.getInstance().getImageDrawable(item.getIcon());
			if (icon != null) {
				setChildImage(view, R.id.icon, icon);
			}
		}
		setText(view, R.id.name, item.getName() + "×" + item.getNeed());
		String extra = showEquip ? item.getDesc() : showRune ? item.getTip() : null;
		if (extra != null && extra.length() > 0) {
			setRichText(view, R.id.desc, extra);
			showChild(view, R.id.desc);
		}
		return view;
	}

	/**
	 * A line for one reward tier of a sweep: "第n档:" and what the reward gives, or "无". The view
	 * is made for parent's layout and not added to it; style and level are the caller's and are
	 * not shown.
	 */
	public static View createRewardView(Reward3 reward, int tier, ViewGroup parent, int style,
			int level) {
		View view = GameContext.getInstance().inflate(R.layout.reward_item, parent);
		hideChild(view, R.id.icon);
		String text = reward == null ? "" : reward.getRewardText().trim();
		setText(view, R.id.name, "第" + tier + "档: " + (text.length() == 0 ? "无" : text));
		return view;
	}

	/**
	 * A row for an item won in a battle, made for parent's layout and not added to it: icon and
	 * "name×amount"; equipment (type 2) also shows its level ("Lv.n") when level is above 0.
	 * A listener, when given, is called on a click on the row.
	 */
	public static View createItemView(ItemDisplay item, int type, ViewGroup parent, int level,
			View.OnClickListener listener) {
		View view = GameContext.getInstance().inflate(R.layout.reward_item, parent);
		if (item.getIcon() != null) {
			Drawable icon = GameContext.getInstance().getImageDrawable(item.getIcon());
			if (icon != null) {
				setChildImage(view, R.id.icon, icon);
			}
		}
		String name = item.getName() + "×" + item.getNeed();
		setText(view, R.id.name, type == 2 && level > 0 ? name + " Lv." + level : name);
		if (listener != null) {
			view.setOnClickListener(listener);
		}
		return view;
	}

	/**
	 * A row for the troops a battle cost ("name ×count"), made for parent's layout and not added
	 * to it; null when nothing was lost.
	 */
	public static View createLossView(LossInfo loss, ViewGroup parent) {
		if (loss == null || loss.getCount() <= 0) {
			return null;
		}
		View view = GameContext.getInstance().inflate(R.layout.reward_item, parent);
		hideChild(view, R.id.icon);
		setText(view, R.id.name, (loss.getName() == null ? "" : loss.getName()) + "×" + loss.getCount());
		return view;
	}

	/**
	 * Keeps the report of the battle just fought, for the battle log to show again.
	 */
	public static void recordBattle(BattleReport report) {
		lastBattle = report;
	}

	/**
	 * One label per skill (HeroSkillItem or BattleSkill) into group, after clearing it: the
	 * skill's name; an empty slot adds nothing.
	 */
	public static void addSkills(List skills, ViewGroup group) {
		group.removeAllViews();
		for (int i = 0; skills != null && i < skills.size(); i++) {
			Object o = skills.get(i);
			BattleSkill skill = o instanceof HeroSkillItem
					? ((HeroSkillItem) o).getSkill()
					: (BattleSkill) o;
			if (skill != null) {
				TextView label = new TextView(group.getContext());
				label.setText(skill.getName());
				group.addView(label);
			}
		}
	}

	/** Appends one skill icon, loaded from its icon name, to group. */
	public static void addSkillIcon(ViewGroup group, String icon) {
		ImageView image = new ImageView(group.getContext());
		group.addView(image);
		new AutoScaledIconTask(icon, image);
	}

	/** HTML text on a label. */
	public static void setHtml(View view, String html) {
		setRichText(view, html);
	}

	/**
	 * Keeps a label on one line, cut with an ellipsis at its end when it does not fit.
	 */
	public static void adjustTextView(TextView view) {
		view.setSingleLine(true);
		view.setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * HTML text in which each "#key#" shows as the bundled drawable of that name, as setText.
	 */
	public static void setIconText(View view, String text) {
		setText(view, text);
	}

	/**
	 * HTML text with "#key#" icon markers as setIconText, each icon width by height density units
	 * (0 by 0: as high as the text).
	 */
	public static void setText(TextView label, String text, int width, int height) {
		label.setText(render(label, text, width, height));
	}

	public static void setIconText(View parent, int id, String text) {
		setIconText(parent.findViewById(id), text);
	}

	/**
	 * The frame of a skill icon: the background of the skill's main type (drawable
	 * skill_type_&lt;id&gt;, none without a type), grayed for a slot that is not open (iconType 1).
	 */
	public static void setSkillIcon(View frame, SkillBase base, int iconType) {
		int resId = base == null ? 0
				: GameContext.getInstance().getResourceId("skill_type_" + base.getId(), "drawable");
		frame.setBackgroundResource(resId);
		if (iconType == 1) {
			BitmapUtil.applyGrayFilter(frame);
		} else {
			BitmapUtil.clearFilter(frame);
		}
	}

	/**
	 * HTML text with icon markers as styled text, as setText shows it.
	 */
	public static CharSequence toSpanned(String html) {
		return render(null, html, 0, 0);
	}

	public static void clear(ViewGroup group) {
		group.removeAllViews();
	}

	/**
	 * A skill's icon frame: shown for a skill base, hidden without one; selected marks it as the
	 * chosen one, and its name becomes the content description.
	 */
	public static void bindSkill(View v, SkillBase base, boolean selected) {
		if (v == null) {
			return;
		}
		if (base == null) {
			hide(v);
			return;
		}
		show(v);
		v.setSelected(selected);
		v.setContentDescription(base.getName());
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
	 * Like setStars(group, n), with each star a square a fifth of the smaller side of a width by
	 * height slot.
	 */
	public static void setStars(ViewGroup group, int n, int width, int height) {
		setStars(group, n);
		int side = Math.min(width, height) / 5;
		for (int i = 0; i < group.getChildCount(); i++) {
			setSize(group.getChildAt(i), side, side);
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

	/**
	 * The player header (user_info_head) with the player's name and id, his level and country
	 * (tier.csv), and no assets.
	 */
	public static void bindPlayer(LevelCache player, ViewGroup root) {
		setAssets(root, new ArrayList(), false, player);
		if (player != null) {
			View name = root.findViewById(R.id.userName);
			com.branelia.kf7.model.ItemCount country = com.branelia.kf7.cache.CacheMgr.itemCountCache.getByTier(player.getCountryId());
			setText(name, player.getName() + " (ID:" + player.getCacheId() + ")\n等级:" + player.getStoreLevel()
					+ "  国家:" + (country == null ? "无" : country.getLabel()));
			show(name);
		}
	}

	/**
	 * Toggles between the two: a shown first is hidden and the second shown; otherwise the first
	 * is shown and the second hidden, also when both were hidden.
	 */
	public static void swapVisibility(View first, View second) {
		boolean shown = isVisible(first);
		first.setVisibility(shown ? View.GONE : View.VISIBLE);
		second.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	/**
	 * The first image drawn over the second.
	 */
	public static Drawable mergeDrawables(Drawable top, Drawable bottom) {
		return new LayerDrawable(new Drawable[] { bottom, top });
	}

	/**
	 * The named image drawn over the other named image ("bonus_txt" over "bonus_bg").
	 */
	public static Drawable overlayImages(String top, String bottom) {
		return mergeDrawables(GameContext.getInstance().getImageDrawable(top),
				GameContext.getInstance().getImageDrawable(bottom));
	}

	/**
	 * The bar filled to progress of total.
	 */
	public static void setProgress(CastleProgressBar bar, int progress, int total) {
		bar.setProgress(progress, 0, total);
	}

	/**
	 * A description given as HTML; null shows as empty.
	 */
	public static void setDescText(TextView view, String html) {
		setRichText(view, html);
	}

	/**
	 * Shows the check mark with the given id inside parent.
	 */
	public static void setChecked(View parent, int id) {
		parent.findViewById(id).setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the check mark with the given id inside parent, keeping its space.
	 */
	public static void setUnchecked(View parent, int id) {
		parent.findViewById(id).setVisibility(View.INVISIBLE);
	}

	/**
	 * Gives a row inflated without a parent the full width of the layout it goes into.
	 */
	public static void prepareLayout(View row) {
		if (row.getLayoutParams() == null) {
			row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Shows the text as a link (underlined), for a name that opens something when tapped.
	 */
	public static void setLinkStyle(TextView view) {
		view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * Undoes setLinkStyle.
	 */
	public static void clearLinkStyle(TextView view) {
		view.setPaintFlags(view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * A siege side's commander in its frame (WarInfoPage, a side with no orders): the hero's title
	 * and the player's name in the frame's name label.
	 */
	public static void bindHeroFrame(ViewGroup frame, CommanderInfo commander,
			Hero player) {
		String title = commander == null || commander.getHero() == null ? ""
				: commander.getHero().getTitleHtml();
		setRichText(frame, R.id.name, title + (player == null ? "" : player.getLabel()));
	}
}
