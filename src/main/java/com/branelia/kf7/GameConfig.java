package com.branelia.kf7;

/**
 * Static game constants.
 */
public final class GameConfig {
	/** Debug builds upload newly geocoded map tiles (AddressCache). */
	public static boolean debugMode = false;
	/** Key the battle log file is filed under (FileManager.deleteFile). */
	public static final String BATTLE_LOG_KEY = "battle";
	/** "OPEN" while players may show their own uploaded icons. */
	public static String customIconState;
	/**
	 * Divisor of the per-unit amounts in the dungeon cost table: an amount is given per 100 units
	 * of level or share.
	 */
	public static float priceScale = 100f;
	/** Size in pixels that icons of armies, troops and items are scaled to (AutoScaledIconTask). */
	public static float iconWidth = 80f;
	public static float iconHeight = 80f;
	/** Size in pixels of a page's tab buttons (ViewUtil.updateTabs): four fit a page 320 pixels wide. */
	public static int tabWidth = 76;
	public static int tabHeight = 48;
	/** Divisor of a share's depth when a share is split over its sources (CityInfo). */
	public static float scale = 100f;

	private GameConfig() {
	}

	/** Size in pixels that a troop's icon on the combat screen is scaled to (AutoScaledIconTask). */
	public static float troopIconWidth = 60f;
	public static float troopIconHeight = 60f;

	/** Size in pixels of the hero and item cards bound by ViewBinder.bindCardSized/bindPairSized. */
	public static int iconSize = 80;

	/** Size in pixels of the mark over a hero that fell in an arena battle (ArenaResultFragment). */
	public static int dieIconSize = 40;
}
