// STAND-IN: the game's world map renderer (not rebuilt); see the class comment and README.md.
package com.branelia.kf7.ui.map;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.cache.RecordListener;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.SilentInvoker;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.FamousFiefDialog;
import com.branelia.kf7.ui.alert.FiefDialog;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.SiegeEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the game's world map renderer, under the fief list (ui.MyFiefScreen): a
 * grid of map cells with one marker per army or fief the map knows, around a centre position.
 * A position id holds x in its high 32 bits and y in its low 32 bits, as army ids do; y grows
 * northwards. Markers are red while the army is in a battle, green for the player's own, yellow
 * for the others; the focused one is ringed. It puts itself into the screen's R.id.worldMap and
 * is told of changed fief records as the controller's record listener. A tap on a marker opens
 * that fief; a tap elsewhere asks the server for the army at that map unit (fetchArmies: an
 * army's id is its position) and opens it when there is one.
 */
public final class FiefMapView extends View implements RecordListener {
	/** Pixels per map unit before the screen scale. */
	private static final float UNIT = 3f;

	private final Map armies = new LinkedHashMap();
	private final Map names = new LinkedHashMap();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long centre;
	private boolean centred;
	private long focusId;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;

	public FiefMapView() {
		super(GameContext.getInstance().getContext());
		((ViewGroup) GameContext.getInstance().findViewById(R.id.worldMap)).addView(this,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		GameContext.getInstance().setRecordListener(this);
	}

	/**
	 * Draws the map again, e.g. after the armies were updated.
	 */
	public final void refreshMap() {
		postInvalidate();
	}

	/**
	 * Puts the player's fief records (SiegeEntry) on the map; with focus the map centres on the
	 * first of them.
	 */
	public final void setFiefs(List fiefs, boolean focus) {
		for (Iterator it = fiefs.iterator(); it.hasNext();) {
			SiegeEntry entry = (SiegeEntry) it.next();
			if (entry.getRecord() != null) {
				updateArmy(entry.toReport());
			}
		}
		if (focus && !fiefs.isEmpty()) {
			focusArmy(((SiegeEntry) fiefs.get(0)).getId(), false);
		}
	}

	/**
	 * Adds the army, or replaces the one of the same id. Until the map was moved, it centres on
	 * the first army it gets.
	 */
	public final void updateArmy(Army army) {
		synchronized (armies) {
			armies.put(army.getArmyId(), army);
			names.put(army.getArmyId(), army.getDescription());
			if (!centred) {
				centre = army.getArmyId();
				centred = true;
			}
		}
		postInvalidate();
	}

	/**
	 * Centres the map on the army's position and rings it. The plain map jumps there; animate
	 * is not used.
	 */
	public final void focusArmy(long armyId, boolean animate) {
		moveTo(armyId, true, animate);
	}

	/**
	 * Centres the map on a position id (a city, a fief or an army); with select it is the one
	 * ringed.
	 */
	public final void moveTo(long position, boolean select, boolean animate) {
		synchronized (armies) {
			centre = position;
			centred = true;
			if (select) {
				focusId = position;
			}
		}
		postInvalidate();
	}

	@Override
	public final void onUpdate(Army army) {
		updateArmy(army);
	}

	@Override
	public final void onRemove(long recordId) {
		synchronized (armies) {
			armies.remove(recordId);
			names.remove(recordId);
		}
		postInvalidate();
	}

	private static int xOf(long position) {
		return (int) (position >> 32);
	}

	private static int yOf(long position) {
		return (int) position;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		Resources res = getResources();
		float unit = UNIT * GameContext.scale;
		float midX = getWidth() / 2f;
		float midY = getHeight() / 2f;
		List shown;
		Map shownNames;
		long c;
		long focus;
		synchronized (armies) {
			shown = new ArrayList(armies.values());
			shownNames = new LinkedHashMap(names);
			c = centre;
			focus = focusId;
		}
		int cx = xOf(c);
		int cy = yOf(c);
		canvas.drawColor(res.getColor(R.color.fief_map_ground));

		// A grid line at every map cell border (GameContext.gridSize units).
		int g = GameContext.gridSize;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(res.getColor(R.color.fief_map_grid));
		for (long k = (long) Math.floor((cx - midX / unit) / g); ; k++) {
			float x = midX + (k * g - cx) * unit;
			if (x > getWidth()) {
				break;
			}
			canvas.drawLine(x, 0, x, getHeight(), paint);
		}
		for (long k = (long) Math.floor((cy - midY / unit) / g); ; k++) {
			float y = midY - (k * g - cy) * unit;
			if (y < 0) {
				break;
			}
			canvas.drawLine(0, y, getWidth(), y, paint);
		}

		float radius = 6 * GameContext.scale;
		paint.setTextSize(11 * GameContext.scale);
		for (Iterator it = shown.iterator(); it.hasNext();) {
			Army army = (Army) it.next();
			long id = army.getArmyId();
			float x = midX + (xOf(id) - cx) * unit;
			float y = midY - (yOf(id) - cy) * unit;
			int color = army.isActive() ? R.color.fief_map_battle
					: GameSession.player != null && army.getOwnerId() == GameSession.player.getCacheId()
							? R.color.fief_map_own : R.color.fief_map_other;
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(res.getColor(color));
			canvas.drawCircle(x, y, radius, paint);
			String name = (String) shownNames.get(id);
			if (name != null) {
				paint.setColor(res.getColor(R.color.fief_text));
				canvas.drawText(name, x - paint.measureText(name) / 2, y + radius * 2 + 2, paint);
			}
			if (id == focus) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2 * GameContext.scale);
				paint.setColor(res.getColor(R.color.fief_map_focus));
				canvas.drawCircle(x, y, radius * 1.8f, paint);
				paint.setStrokeWidth(1);
			}
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			return true;
		}
		// a drag: the map follows the finger, a map unit at a time
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float unit = UNIT * GameContext.scale;
			int dx = Math.round((event.getX() - lastX) / unit);
			int dy = Math.round((event.getY() - lastY) / unit);
			if (dx != 0 || dy != 0) {
				long c = centre;
				moveTo((long) (xOf(c) - dx) << 32 | (yOf(c) + dy) & 0xFFFFFFFFL, false, false);
				lastX += dx * unit;
				lastY += dy * unit;
			}
			return true;
		}
		// a tap: the finger went up about where it went down
		if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - downX) < 10 * GameContext.scale
				&& Math.abs(event.getY() - downY) < 10 * GameContext.scale) {
			tap(event.getX(), event.getY());
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Opens the marker within reach of the tapped point, else what stands at that map unit.
	 */
	private void tap(float px, float py) {
		float unit = UNIT * GameContext.scale;
		float reach = 12 * GameContext.scale;
		Army hit = null;
		long position;
		synchronized (armies) {
			int cx = xOf(centre);
			int cy = yOf(centre);
			for (Iterator it = armies.values().iterator(); it.hasNext();) {
				Army army = (Army) it.next();
				float x = getWidth() / 2f + (xOf(army.getArmyId()) - cx) * unit;
				float y = getHeight() / 2f - (yOf(army.getArmyId()) - cy) * unit;
				if (Math.abs(x - px) < reach && Math.abs(y - py) < reach) {
					hit = army;
					reach = Math.max(Math.abs(x - px), Math.abs(y - py));
				}
			}
			position = (long) (cx + Math.round((px - getWidth() / 2f) / unit)) << 32
					| (cy - Math.round((py - getHeight() / 2f) / unit)) & 0xFFFFFFFFL;
		}
		if (hit != null) {
			open(hit);
		} else {
			new TileLoader(position).start2();
		}
	}

	/**
	 * The dialog of a fief: a famous (holy) fief has its own (FamousFiefDialog), the others
	 * FiefDialog.
	 */
	final void open(Army army) {
		if (army.isCached()) {
			new FamousFiefDialog().loadFief(army);
		} else {
			new FiefDialog().open(army);
		}
	}

	/**
	 * Fetches the army at a map unit, puts it on the map and opens it; nothing there, nothing
	 * happens.
	 */
	private final class TileLoader extends SilentInvoker {
		private final long position;
		private Army army;

		TileLoader(long position) {
			this.position = position;
		}

		@Override
		protected final void run() throws GameException {
			List list = GameServerClient.getInstance().fetchArmies(
					Collections.singletonList(Long.valueOf(position)));
			if (!list.isEmpty()) {
				army = (Army) list.get(0);
				// its lord and the side that fights it, fetched when not known yet
				CacheMgr.resolveUsers(java.util.Arrays.asList(Integer.valueOf(army.getOwnerId()), Integer.valueOf(army.getSideId())));
				CacheMgr.fillBattleUsers(army);
			}
		}

		@Override
		protected final void onSuccess() {
			if (army != null) {
				updateArmy(army);
				open(army);
			}
		}
	}
}
