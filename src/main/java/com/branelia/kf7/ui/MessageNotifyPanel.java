/*
 * Keeps a feed of notice rows. Each add method posts a small task to the container's queue; that
 * task builds a NotifyItem and calls addItem, which inflates a row, binds and tags it, puts it on
 * top and slides it in. Remove methods find rows by the type and key of their tag. Tapping a row
 * removes it and calls the item's onSelected. The constructor registers the panel as the engine's
 * notice manager.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.NoticeManager;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BattleRecord;
import com.branelia.kf7.model.FamilyEvent;
import com.branelia.kf7.model.ChatRequest;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.MessageNotice;
import com.branelia.kf7.model.NoticeEntry;
import com.branelia.kf7.proto.UserRankInfo;

import java.util.ArrayList;

public final class MessageNotifyPanel extends ScreenBase implements View.OnClickListener, NoticeManager {
	
	/**
	 * At most 10 rows stay; the oldest one drops when an 11th arrives.
	 */
	private int maxItems = 10;
	private int slideOffset = (int) (170 * GameContext.scale);
	
	private ViewGroup container = (ViewGroup) engine.findViewById(R.id.msgNotify);
	/**
	 * One animation instance is shared by all rows; it moves a row from 170 scaled pixels left of
	 * its place to its place.
	 */
	private TranslateAnimation slideIn = new TranslateAnimation(-slideOffset, 0, 0, 0);
	
	public MessageNotifyPanel() {
		slideIn.setDuration(500);
		engine.setNoticeManager(this);
	}

	synchronized void addItem(NotifyItem item) {
		View v = engine.inflate(R.layout.msg_notify_item);
		v.setOnClickListener(this);
		item.bind(v);
		v.setTag(item);
		// Index 0 puts the newest row on top, so after insertion index maxItems holds the oldest
		// row.
		container.addView(v, 0);
		if (container.getChildCount() > maxItems) {
			container.removeViewAt(maxItems);
		}
		v.startAnimation(slideIn);
		container.post(new NotifyLayoutTask(this));
	}

	// 用 k7_color4 颜色包裹文字，前后各加一个空格
	static String colorText(String s) {
		// Example: colorText("abc") gives " <font color='C'>abc</font> ", where C is the color
		// string of k7_color4.
		String s1 = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + s + "</font>";
		return " " + s1 + " ";
	}

	// 战斗细节
	public final void addBattleNotify(int notifyType, BattleRecord report) {
		container.post(new BattleNotifyTask(this, report, notifyType));
	}
	
	// 去掉需要删除的战报
	public final synchronized void removeNotifiesByFief(long fid) {
		// Matching rows are collected first and removed afterwards, so removal does not shift
		// indexes during the scan.
		ArrayList al = new ArrayList();
		for (int i = 0; i < container.getChildCount(); i++) {
			View v = container.getChildAt(i);
			// Only battle rows whose report has the given fief id are removed; other rows are left
			// alone.
			if (v.getTag() == null
					|| !(v.getTag() instanceof BattleNotifyItem)
					|| ((BattleNotifyItem) v.getTag()).report.getFiefId() != fid)
				continue;
			al.add(v);
		}
		
		for (Object obj : al) {
			container.removeView((View) obj);
		}
	}
	
	public final void addNotify(Hero hero) {
		container.post(new PendingNotifyTask(this, hero));
	}

	public final void addNoticeNotify(NoticeEntry notice, int type) {
		container.post(new NoticeNotifyTask(this, notice, type));
	}

	/**
	 * What is new in the player's guild (MapCache) joins the feed.
	 */
	public final void addNotice(NoticeEntry notice, int cityId) {
		// The city id is passed on as the notice row's type.
		addNoticeNotify(notice, cityId);
	}

	// 家族
	public final void addEventNotify(FamilyEvent event) {
		container.post(new EventNotifyTask(this, event));
	}

	public final void addMessageNotify(MessageNotice notify) {
		// A null notice, or one without content, adds nothing.
		if (notify == null || notify.getContent() == null) {
			return;
		}
		container.post(new MessageNotifyTask(this, notify));
	}
	
	public final void addRankNotify(UserRankInfo rank) {
		container.post(new RankNotifyTask(this, rank));
	}

	/**
	 * 去掉需要删除的消息
	 */
	public final synchronized void removeNotifiesByTag(String tag) {
		ArrayList al = new ArrayList();
		for (int i = 0; i < container.getChildCount(); i++) {
			View v = container.getChildAt(i);
			// Only troop rows whose tag equals the given tag match.
			if (v.getTag() == null
					|| !(v.getTag() instanceof TroopNotifyItem)
					|| !((TroopNotifyItem) v.getTag()).tag.equals(tag))
				continue;
			al.add(v);
		}
		
		for (Object obj : al) {
			container.removeView((View) obj);
		}
	}
	
	// 正在行军中
	public final void addTroopNotify(String tmpArmyId, String description) {
		container.post(new TroopNotifyTask(this, tmpArmyId, description));
	}

	public final void onClick(View view) {
		// The row leaves the feed before its item reacts to the tap.
		container.removeView(view);
		((NotifyItem) view.getTag()).onSelected();
	}

	/** The player whose wanted notice was added last. */
	private int wantedBy;

	/**
	 * The player is wanted: the notice names the player the wanted status points at, once; each
	 * heartbeat tells it again, which adds no other notice.
	 */
	public final void handle(ChatRequest request) {
		final Hero target = request.getTarget();
		// wantedBy is updated on the calling thread before the row is posted, so a repeat call for
		// the same target posts nothing. Because wantedBy starts at 0, a target with id 0 adds no
		// row.
		if (target != null && target.getId().intValue() != wantedBy) {
			wantedBy = target.getId().intValue();
			container.post(new Runnable() {
				public void run() {
					addItem(new HeroNotifyItem(MessageNotifyPanel.this, target, true));
				}
			});
		}
	}
}
