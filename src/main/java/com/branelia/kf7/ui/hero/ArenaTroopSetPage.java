/*
 * Builds a screen for choosing three heroes and troop counts, with three hero slots in a row on an
 * absolute layout and one row per troop requirement, each with a seek bar. initView works out the
 * slot geometry, fills the working lists with ListUtil.deepCopy of the session data, and creates
 * the troop rows. Dragging an icon onto another slot swaps the slot indices stored in assignments;
 * sortAndPlaceSlots then re-sorts the list and rebinds the icons. Seek bars and the number dialog
 * change per-troop counts and keep remainingTroops equal to the total minus what the bars hold.
 * The save button passes assignments and selections to SaveTask.
 */
package com.branelia.kf7.ui.hero;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.Ownership;
import com.branelia.kf7.model.Point;
import com.branelia.kf7.model.Rect2;
import com.branelia.kf7.model.TroopRequirement;
import com.branelia.kf7.ui.alert.NumInputDialog;
import com.branelia.kf7.util.ListUtil;
import com.branelia.kf7.util.ViewUtil;

public final class ArenaTroopSetPage extends FramePage implements
		View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Converts dp to pixels by display density, rounding half away from zero because ±0.5 is added
	 * before the int cast truncates; e.g. i=10 at density 2.75 gives 0.5+27.5=28.
	 */
	private static int dpToPx(int i) {
		GameActivity ctx = GameContext.getInstance();
		return (int) ((i >= 0 ? 1 : -1) * 0.5F
				+ i * ctx.getActivity().getResources().getDisplayMetrics().density);
	}

	/**
	 * Icons and drop zones are shifted left by this many scaled pixels from their centred x.
	 */
	private int smallGap = (int) (2.0F * GameContext.scale);
	private Officer defaultHero1 = Officer.create();
	private Officer defaultHero2 = Officer.create();
	private Officer defaultHero3 = Officer.create();
	/**
	 * Horizontal finger travel, in scaled pixels, beyond which a touch counts as a drag rather
	 * than a tap.
	 */
	public static final int dragThreshold = (int) (10.0F * GameContext.scale);

	private int contentWidth;
	private int topAreaHeight; // 顶部布阵区高度
	private int bgWidth; // 单格背景宽度
	private int bgHeight; // 单格背景高度
	private int heroWidth; // 头像宽度
	private int heroHeight; // 头像高度
	private int seqWidth; // 序号标记宽度（运行时计算）
	private int seqHeight; // 序号标记高度（运行时计算）
	private int totalTroops;
	/**
	 * Total minus the counts on the seek bars; package-private so SaveCallback can charge dialog
	 * edits to it.
	 */
	int remainingTroops;
	/**
	 * Per slot: heroRects is the full background, heroPositions its top-left, dropZones the
	 * icon-sized box inside it, slotPositions that box's top-left.
	 */
	private List heroRects;
	private List heroPositions;
	private List dropZones; // 拖拽落位区域
	private List slotPositions; // 拖拽落位区域左上角坐标
	List slotViews;
	/**
	 * selections holds ArmItem troop id and count pairs; assignments holds Ownership entries whose
	 * getRecordCount is the slot index 0..2; requirements lines up index for index with slotViews
	 * and the seek bar tags.
	 */
	List selections;
	List assignments;
	List requirements;
	// 拖拽状态
	private int dragIndex = -1; // 当前拖拽的位置索引
	private Rect2 dragDropRect = null; // 当前拖拽目标区域
	private View dragView = null; // 拖拽的view对象
	/**
	 * Finger x at ACTION_DOWN, or -1 when the touch hit no zone; dragOffsetX keeps the icon from
	 * jumping under the finger.
	 */
	private float dragStartX;
	private float dragOffsetX;
	private boolean dragMoved = false;
	/**
	 * Progress when a seek drag or dialog began; only the change from this value is charged to
	 * remainingTroops.
	 */
	int seekStartProgress;
	private View titleBar1;
	private View titleBar2;
	private ViewGroup troopList;
	TextView listTitle;
	private View slotLayout1;
	private View slotLayout2;
	private View slotLayout3;
	private View seqView1;
	private View seqView2;
	private View seqView3;
	private ViewGroup iconGroup1;
	private ViewGroup iconGroup2;
	private ViewGroup iconGroup3;
	private ImageView bgImage1;
	private ImageView bgImage2;
	private ImageView bgImage3;
	private AbsoluteLayout heroLayout; // 布阵区容器

	@Override
	protected final void initView() {
		super.initFrame("配置队伍");
		this.setContentLayout(R.layout.arena_set_troop);

		titleBar1 = rootView.findViewById(R.id.title1);
		titleBar2 = rootView.findViewById(R.id.title2);
		listTitle = (TextView) titleBar2.findViewById(R.id.listTitle);
		heroLayout = (AbsoluteLayout) rootView.findViewById(R.id.heroLayout);
		seqView1 = rootView.findViewById(R.id.seq1);
		seqView2 = rootView.findViewById(R.id.seq2);
		seqView3 = rootView.findViewById(R.id.seq3);
		iconGroup1 = (ViewGroup) rootView.findViewById(R.id.icon1);
		iconGroup2 = (ViewGroup) rootView.findViewById(R.id.icon2);
		iconGroup3 = (ViewGroup) rootView.findViewById(R.id.icon3);
		heroLayout.setOnTouchListener(this);
		troopList = (ViewGroup) rootView.findViewById(R.id.troopList);
		bgImage1 = (ImageView) rootView.findViewById(R.id.bg1);
		bgImage2 = (ImageView) rootView.findViewById(R.id.bg2);
		bgImage3 = (ImageView) rootView.findViewById(R.id.bg3);
		slotLayout1 = rootView.findViewById(R.id.layout1);
		slotLayout2 = rootView.findViewById(R.id.layout2);
		slotLayout3 = rootView.findViewById(R.id.layout3);
		this.setBelowButton("保存配置", new SaveClickListener(this));
		{
			// Icon size drives both the drag clamp and the size of the dropped rectangle.
			heroWidth = (int) (98 * GameContext.scale);
			heroHeight = (int) (98 * GameContext.scale);
		}
		// All edits go to these lists; nothing is sent until SaveTask runs.
		selections = ListUtil.deepCopy(GameSession.territoryData.getUnlockIds());
		assignments = ListUtil.deepCopy(GameSession.territoryData
				.getEffects());

		contentWidth = GameContext.screenWidth - dpToPx(10);
		topAreaHeight = dpToPx(100);
		{
			// All three slots use the intrinsic size of the first background drawable.
			Drawable d = bgImage1.getBackground();
			bgWidth = d.getIntrinsicWidth();
			bgHeight = d.getIntrinsicHeight();
		}
		int heroY = (topAreaHeight - bgHeight) / 2;
		// Four equal gaps around three backgrounds; e.g. contentWidth 700 and bgWidth 160 give gap
		// 55 and slot lefts 55, 270, 485.
		int gap = (contentWidth - bgWidth * 3) / 4;
		{
			Drawable d = seqView1.getBackground();
			seqWidth = d.getIntrinsicWidth();
			seqHeight = d.getIntrinsicHeight();
		}
		// Centres the icon in its background; e.g. bgWidth 160 and heroWidth 98 give hoffset 31.
		int hoffset = (bgWidth - heroWidth) / 2;
		int voffset = (bgHeight - heroHeight) / 2;
		heroRects = new ArrayList();
		heroPositions = new ArrayList();
		slotPositions = new ArrayList();
		dropZones = new ArrayList();
		for (int i = 0; i < 3; i++) {
			{
				heroPositions.add(new Point(gap + i * (bgWidth + gap), heroY));
				heroRects.add(new Rect2(gap + i * (bgWidth + gap), heroY, gap
						+ i * (bgWidth + gap) + bgWidth, heroY + bgHeight));
				slotPositions.add(new Point(gap + i * (bgWidth + gap) + hoffset
						- smallGap, heroY + voffset));
				// The drop zone is the icon box, so a zone hit during a touch means the finger is
				// on an icon.
				dropZones.add(new Rect2(gap + i * (bgWidth + gap) + hoffset
						- smallGap, heroY + voffset, gap + i
						* (bgWidth + gap) + bgWidth - hoffset - smallGap, heroY
						+ bgHeight - voffset));
			}
		}
		placeSlotPair(slotLayout1, seqView1, (Point) heroPositions.get(0));
		placeSlotPair(slotLayout2, seqView2, (Point) heroPositions.get(1));
		placeSlotPair(slotLayout3, seqView3, (Point) heroPositions.get(2));
		// remainingTroops starts at the total; refreshSlots then subtracts each row's preset
		// count.
		totalTroops = CacheMgr.levelCache.getValue(1514, 5);
		remainingTroops = totalTroops;
		this.slotViews = new ArrayList();
		requirements = CacheMgr.requirementCache.getSortedTroops();
		for (int i = 0; i < requirements.size(); ++i) {
			ViewGroup child = (ViewGroup) engine
					.inflate(R.layout.setoff_troop_item);
			slotViews.add(child);
			troopList.addView(child);
			View btn = child.findViewById(R.id.selCnt);
			// The tag is the row index, which onClick uses to find the row's seek bar.
			btn.setTag(new Integer(i));
			btn.setOnClickListener(this);
		}
		// Pruning must come first so refreshSlots only reads counts for troops that still have
		// rows, and refreshSlots must run before the title is built because it lowers
		// remainingTroops.
		pruneSelections();
		refreshSlots();
		int remaining = remainingTroops;

		ViewUtil.setText(listTitle, "您还可以配置" + remaining + "名士兵参加战斗");
		ViewUtil.setText((View) titleBar1.findViewById(R.id.listTitle),
				(Object) "拖拽头像调整出战顺序，点击头像更换武将");
	}

	public final void refreshData() {
		open();
	}

	@Override
	public final void show() {
		// Re-sorts and rebinds the icons each time the page is shown.
		sortAndPlaceSlots();
		super.show();
	}

	/**
	 * Shows the officer whose assignment has this slot index, looked up by record id in cityStore,
	 * or hides the view if none matches; resetting the position also snaps a dragged icon back.
	 */
	private void bindSlot(View v, int slotIndex) {
		Officer hero = null;
		Iterator itr = assignments.iterator();
		while (itr.hasNext()) {
			Ownership o = (Ownership) itr.next();
			if (slotIndex == o.getRecordCount()) {
				hero = GameSession.cityStore.findById(o.getRecord()
						.getId().longValue());
				break;
			}
		}
		if (hero != null) {
			ViewUtil.show(v);
			ViewBinder.bindCard(v, hero);
		} else {
			ViewUtil.hide(v);
		}
		Point pos = (Point) slotPositions.get(slotIndex);
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) v
				.getLayoutParams();
		params.x = pos.getX();
		params.y = pos.getY();
		v.setLayoutParams(params);
	}

	private void placeSlotPair(View slotView, View seqView, Point topLeft) {
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) slotView
				.getLayoutParams();
		params.x = topLeft.getX();
		params.y = topLeft.getY();
		slotView.setLayoutParams(params);

		AbsoluteLayout.LayoutParams seqParams = (AbsoluteLayout.LayoutParams) seqView
				.getLayoutParams();
		// The sequence marker sits in the bottom-right corner of the background.
		seqParams.x = topLeft.getX() + bgWidth - seqWidth;
		seqParams.y = topLeft.getY() + bgHeight - seqHeight;
		seqView.setLayoutParams(seqParams);
	}

	@Override
	public final void onClick(View v) {
		Object indexTag = v.getTag();
		if (indexTag != null) {
			int index = ((Integer) indexTag).intValue();
			if (index < slotViews.size()) {
				SeekBar seekbar = (SeekBar) ((ViewGroup) slotViews.get(index))
						.findViewById(R.id.moveCnt);
				if (seekbar != null) {
					// Recorded so SaveCallback charges only the change the dialog makes.
					seekStartProgress = seekbar.getProgress();
					NumInputDialog npd = new NumInputDialog();
					npd.show(seekbar, remainingTroops, new SaveCallback(this,
							index, seekbar));
				}
			}
		}
	}

	/**
	 * Updates the first entry with this id or appends a new one, so a count of 0 still leaves an
	 * entry.
	 */
	void setSelectedCount(int armId, int count) {
		for (Iterator itr = selections.iterator(); itr.hasNext();) {
			ArmItem i = (ArmItem) itr.next();
			if (i.getId() == armId) {
				i.setCount(count);
				return;
			}
		}
		ArmItem newEntry = new ArmItem(armId, count);
		selections.add(newEntry);
	}

	private boolean isAssigned(long officerId) {
		Iterator itr = assignments.iterator();
		while (itr.hasNext()) {
			Ownership o = (Ownership) itr.next();
			if (officerId == o.getRecord().getId().longValue()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Drops selections whose troop id matches no requirement; the iterator's remove avoids
	 * ConcurrentModificationException.
	 */
	private void pruneSelections() {
		for (Iterator itr = selections.iterator(); itr.hasNext();) {
			ArmItem i = (ArmItem) itr.next();
			boolean isReq = false;
			Iterator itr2 = requirements.iterator();
			while (itr2.hasNext()) {
				TroopRequirement r = (TroopRequirement) itr2.next();
				if (r.getTroopId() == i.getId()) {
					isReq = true;
					break;
				}
			}
			if (!isReq) {
				itr.remove();
			}
		}
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			Object tag = seekBar.getTag();
			if (tag != null) {
				int idx = ((Integer) tag).intValue();
				ViewGroup slotView = (ViewGroup) this.slotViews.get(idx);
				// Caps the rise since the touch began at remainingTroops; e.g. remaining 3, start
				// 2, drag to 7: 3-5<0, so progress is set to 5 and the title shows 0.
				// remainingTroops itself changes only in onStopTrackingTouch.
				if (remainingTroops
						- (progress - seekStartProgress) < 0) {
					seekBar.setProgress(remainingTroops
							+ seekStartProgress);
				}
				ViewUtil.setText(slotView, R.id.selCnt,
						Integer.valueOf(seekBar.getProgress()));
				int remaining = remainingTroops
						- (seekBar.getProgress() - seekStartProgress);

				ViewUtil.setText(listTitle, "您还可以配置" + remaining + "名士兵参加战斗");
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		seekStartProgress = seekBar.getProgress();
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Commits the change on release and stores the new count for that row's troop.
		remainingTroops -= (seekBar.getProgress() - seekStartProgress);
		Object tag = seekBar.getTag();
		if ((tag != null) && (((Integer) tag).intValue() < requirements.size())) {
			setSelectedCount(
					((TroopRequirement) requirements.get(((Integer) tag)
							.intValue())).getTroopId(), seekBar.getProgress());
		}
	}

	private void refreshSlots() {
		// Both lists empty means there is no saved setup, so each requirement's default count is
		// used and written into selections; otherwise counts come from selections, or 0 when
		// missing.
		boolean allZero = selections.isEmpty() && assignments.isEmpty();
		for (int i = 0; i < requirements.size(); ++i) {
			TroopRequirement r = (TroopRequirement) requirements.get(i);
			ViewGroup v = (ViewGroup) slotViews.get(i);
			ItemRecord ir = null;
			try {
				// If the lookup throws or returns null, the row is left unbound and its seek bar
				// gets no listener.
				ir = CacheMgr.fieldCache.getItem(r.getTroopId());
			} catch (GameException e) {
				e.printStackTrace();
			}
			if (ir != null) {
				ViewBinder.bindClick(v.findViewById(R.id.icon), ir,
						GameSession.getCityBonus());
				ViewUtil.setText(v, R.id.name, "");
				ViewUtil.setText(v, R.id.leftCnt, ir.getNameText());

				SeekBar seekBar = (SeekBar) v.findViewById(R.id.moveCnt);
				// The max is set before the progress because SeekBar clamps the progress to the
				// current max.
				seekBar.setMax(r.getMax());
				seekBar.setTag(Integer.valueOf(i));
				seekBar.setOnSeekBarChangeListener(this);

				int selected = 0;
				if (!allZero) {
					int reqId = r.getTroopId();
					for (Iterator itr = selections.iterator(); itr.hasNext();) {
						ArmItem entry = (ArmItem) itr.next();
						if (entry.getId() == reqId) {
							selected = entry.getCount();
							break;
						}
					}
					ViewUtil.setText(v, R.id.selCnt, "" + selected);
					seekBar.setProgress(selected);
					// Each preset count reduces the troops left to assign.
					remainingTroops -= selected;
				} else {
					ViewUtil.setText(v, R.id.selCnt,
							Integer.valueOf(r.getSelected()));
					seekBar.setProgress(r.getSelected());
					remainingTroops -= r.getSelected();
					setSelectedCount(r.getTroopId(), r.getSelected());
				}
			}
		}
	}

	private void sortAndPlaceSlots() {
		// Sorts by slot index so the list order matches the slots.
		Collections.sort(assignments, new AssignmentComparator(this));
		bindSlot(iconGroup1, 0);
		bindSlot(iconGroup2, 1);
		bindSlot(iconGroup3, 2);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Always true, so the layout gets the whole gesture after ACTION_DOWN.
		boolean consumed = true;
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragStartX = -1.0F;
			dragIndex = -1;
			dragOffsetX = 0.0F;
			dragDropRect = null;
			dragView = null;
			dragMoved = false;

			int i = 0;
			// If nothing is hit, i ends at size() and becomes -1.
			for (; i < dropZones.size(); i++) {
				if (((Rect2) dropZones.get(i)).containsPoint(x, y))
				break;
			}
			if (i >= dropZones.size()) {
				i = -1;
			}
			dragIndex = i;

			if (dragIndex != -1) {
				dragStartX = x;
				dragOffsetX = (x - ((Rect2) dropZones.get(dragIndex))
						.getLeft());
				dragView = (dragIndex == 0 ? iconGroup1
						: dragIndex == 1 ? iconGroup2 : iconGroup3);
				if (dragView != null) {
					// Draws the dragged icon above its neighbours.
					dragView.bringToFront();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if ((dragIndex != -1) && (dragView != null)) {
				if (ViewUtil.isVisible(dragView)) {
					AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) dragView
							.getLayoutParams();

					// Only x follows the finger, clamped between 3 and contentWidth - heroWidth -
					// 13 scaled pixels.
					int newX = (int) (x - dragOffsetX);
					if (newX < (int) (GameContext.scale * 3.0F)) {
						newX = (int) (GameContext.scale * 3.0F);
					}
					if (newX > contentWidth
							- heroWidth
							- (int) (GameContext.scale * 13.0F)) {
						newX = (contentWidth - heroWidth - (int) (GameContext.scale * 13.0F));
					}
					params.x = newX;

					dragView.setLayoutParams(params);
				}

				// Latches true once travel passes the threshold in either direction, until the
				// next ACTION_DOWN.
				if (!dragMoved) {
					dragMoved = (dragStartX - x > dragThreshold)
							|| (dragStartX - x < -dragThreshold);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if ((dragIndex != -1) && (dragView != null)) {
				AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) dragView
						.getLayoutParams();
				boolean moveToDropZone = ViewUtil.isVisible(dragView);
				if ((moveToDropZone)
						&& (((dragStartX - x) > dragThreshold) || ((dragStartX - x) < -dragThreshold))) {
					dragDropRect = new Rect2(params.x, params.y, params.x
							+ heroWidth, params.y + heroHeight);
					boolean refresh = false;
					// For each other zone the icon overlaps, the slot indices of the two
					// assignments are swapped; e.g. dragging slot 0 onto 1 turns count 0 into 1
					// and 1 into 0.
					for (int j = 0; j < dropZones.size(); j++) {
						if ((j != dragIndex)
								&& (((Rect2) dropZones.get(j))
										.intersects(dragDropRect))) {
							int toIndex = dragIndex;
							Iterator itr = assignments.iterator();
							while (itr.hasNext()) {
								Ownership o = (Ownership) itr.next();

								if (o.getRecordCount() == toIndex) {
									o.setRecordValue(j);
								} else if (o.getRecordCount() == j) {
									o.setRecordValue(toIndex);
								}
							}
							refresh = true;
						}
					}
					// The icon goes back to its own zone; sortAndPlaceSlots then rebinds each
					// group, so the views stay put while the officers change places.
					params.x = ((Rect2) dropZones.get(dragIndex)).getLeft();
					params.y = ((Rect2) dropZones.get(dragIndex)).getTop();
					dragView.setLayoutParams(params);
					if (refresh) {
						sortAndPlaceSlots();
					}
					// 拖动换位后不再打开武将选择
					break;
				} else {
					params.x = ((Rect2) dropZones.get(dragIndex)).getLeft();
					params.y = ((Rect2) dropZones.get(dragIndex)).getTop();
					dragView.setLayoutParams(params);
				}

				// A tap collects the officers not yet assigned, sorts them by Officer's natural
				// order, and passes them to GeneralSelectPage with the assignments and the tapped
				// slot.
				if (!dragMoved) {
					GeneralSelectPage gsp = new GeneralSelectPage();

					List officers = GameSession.cityStore.getAll();
					List unassigned = new ArrayList();
					Iterator itr = officers.iterator();
					while (itr.hasNext()) {
						Officer o = (Officer) itr.next();
						if (!isAssigned(o.getId())) {
							unassigned.add(o);
						}
					}
					Collections.sort(unassigned);

					gsp.setSelection(unassigned, assignments,
							this.dragIndex);
				}
			}

			break;
		default:
			break;
		}
		return consumed;
	}

}
