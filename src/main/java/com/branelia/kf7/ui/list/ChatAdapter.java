/*
 * Builds the rows of a chat list and wires up their clicks. getView reuses each row through a
 * ChatViewHolder kept in the view tag. It fills either the own or the partner layout from a
 * BuildingEvent and hides the other. Message text goes through linkifyText, which turns
 * coordinates into LinkSpans backed by PositionClickListener. Long clicks on the text or the row
 * open ChooseActionAlert, a partner's icon opens UserInfoClickListener, and an own message with a
 * tag gets a ResendClickListener, which passes the list view from setListView to
 * MessageResendTask.
 */
package com.branelia.kf7.ui.list;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.ui.alert.ChooseActionAlert;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.Date;
import java.util.List;

/**
 * Chat rows show either the player's own message (toLayout) or the partner's (fromLayout). Which
 * one depends on whether the event's amount equals the player's cache id. Without a partner
 * (the world chat) each line shows its own sender.
 */
public final class ChatAdapter extends ItemListAdapter implements OnLongClickListener {
	/**
	 * When non-null, every partner row is shown as this hero, and ResendClickListener hands it to
	 * MessageResendTask.
	 */
	com.branelia.kf7.model.Hero user;
	/**
	 * Set through setListView; ResendClickListener passes it on to MessageResendTask.
	 */
	ListView listView;

	public ChatAdapter(com.branelia.kf7.model.Hero user) {
		this.user = user;
	}

	/**
	 * Wraps every occurrence of every coordinate string found by ArmyText.findCoordinates in its
	 * own LinkSpan; for "go 3,4 then 3,4" the spans cover 3..6 and 12..15.
	 */
	private void linkifyText(TextView view, String source) {
		view.setClickable(true);
		SpannableString spannableString = new SpannableString(source);
		List<String> textFilter = ArmyText.findCoordinates(source);
		if (!textFilter.isEmpty()) {
			for (String str : textFilter) {
				int indexStart = 0;
				int indexEnd = 0;
				// The next search starts at the previous end, so occurrences never overlap and the
				// loop moves forward through the text.
				while ((indexStart = source.indexOf(str, indexEnd)) != -1) {
					indexEnd = indexStart + str.length();
					LinkSpan linkSpan = new LinkSpan(this, new PositionClickListener(this, str));
					spannableString.setSpan(linkSpan, indexStart, indexEnd,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		view.setText(spannableString);
		// Without LinkMovementMethod, taps on a TextView never reach its ClickableSpans.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public final int getLayoutId() {
		return R.layout.chat_content;
	}

	/**
	 * Left empty: getView below binds every row itself and does not call it.
	 */
	@Override
	public final void bindView(View v1, Object item, int i) {
	}

	public final void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ChatViewHolder viewHolder = null;
		// A new row is inflated once and its four lookups are cached in the tag; a recycled row
		// takes them back from its tag.
		if (view == null) {
			view = GameContext.getInstance().inflate(R.layout.chat_content);
			viewHolder = new ChatViewHolder(this);
			viewHolder.toLayout = (ViewGroup) view.findViewById(R.id.chatTo);
			viewHolder.fromLayout = (ViewGroup) view.findViewById(R.id.chatFrom);
			viewHolder.toFrame = view.findViewById(R.id.chatToFrame);
			viewHolder.fromFrame = view.findViewById(R.id.chatFromFrame);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ChatViewHolder) view.getTag();
		}
		BuildingEvent event = (BuildingEvent) getItem(i);
		if (event.getAmount() == GameSession.player.getCacheId()) {
			// Each branch shows one layout and hides the other, because a recycled row may arrive
			// with either one visible.
			ViewUtil.show(viewHolder.toLayout);
			TextView contentView = (TextView) viewHolder.toLayout.findViewById(R.id.content);
			if (GameSession.getCityInfo() != null) {
				// City level 7 or more gets the VIP frame and text color, so level 7 is VIP and
				// level 6 is not; missing city info falls back to the plain look.
				if (GameSession.getCityInfo().getLevel() >= 7) {
					ViewUtil.setBackground(viewHolder.toFrame, Integer.valueOf(R.drawable.vip_chat_to));
					contentView.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color17));
				} else {
					ViewUtil.setBackground(viewHolder.toFrame, Integer.valueOf(R.drawable.chatto_bg));
					contentView.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
				}
			} else {
				ViewUtil.setBackground(viewHolder.toFrame, Integer.valueOf(R.drawable.chatto_bg));
				contentView.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
			}
			ViewUtil.hide(viewHolder.fromLayout);
			// The event is stored on both views that get this adapter's long-click listener.
			viewHolder.toLayout.setTag(event);
			ViewGroup iconLayout = (ViewGroup) viewHolder.toLayout.findViewById(R.id.iconLayout);
			// Clears any UserInfoClickListener that a recycled partner row left on the icon, so
			// the player's own icon opens nothing.
			iconLayout.setOnClickListener(null);
			new UserIconTask(GameSession.player.toItemBean(), iconLayout,
					GameContext.scale * 81.0F, GameContext.scale * 81.0F);
			ViewUtil.setText(viewHolder.toLayout, R.id.name, "我");
			ViewUtil.setText(viewHolder.toLayout, R.id.time,
					TimeUtil.timeFormat.format(new Date(event.getScore() * 1000L)));
			contentView.setTag(event);
			this.linkifyText(contentView, event.getLabel());
			contentView.setOnLongClickListener(this);
			// A null tag hides the resend link, which matters when a recycled row last showed it;
			// otherwise the tag text is shown underlined and clicking it resends this event.
			if (event.getTag() == null) {
				ViewUtil.hide(viewHolder.toLayout.findViewById(R.id.reSend));
			} else {
				TextView tv = (TextView) viewHolder.toLayout.findViewById(R.id.reSend);
				ViewUtil.setRichText(tv, "<u>" + event.getTag() + "</u>");
				ViewUtil.show(tv);
				tv.setOnClickListener(new ResendClickListener(this, event));
			}
			viewHolder.toLayout.setOnLongClickListener(this);
		} else {
			ViewUtil.hide(viewHolder.toLayout);
			ViewUtil.show(viewHolder.fromLayout);
			TextView contentView = (TextView) viewHolder.fromLayout.findViewById(R.id.content);
			// A chat with one player shows him; the world chat shows each line's sender.
			com.branelia.kf7.model.Hero from = user != null ? user : CacheMgr.findUser(event.getAmount());
			// The sender's type level decides the look here the same way the city level does for
			// own messages: 7 or more gives the VIP frame and color, and no type gives the plain
			// look.
			if (from.getType() != null) {
				if (from.getType().getLevel() >= 7) {
					ViewUtil.setBackground(viewHolder.fromFrame, Integer.valueOf(R.drawable.vip_chat_from));
					contentView.setTextColor(GameContext.getInstance().getResources()
							.getColor(R.color.k7_color17));
				} else {
					ViewUtil.setBackground(viewHolder.fromFrame, Integer.valueOf(R.drawable.chatfrom_bg));
					contentView.setTextColor(GameContext.getInstance().getResources()
							.getColor(R.color.k7_color16));
				}
			} else {
				ViewUtil.setBackground(viewHolder.fromFrame, Integer.valueOf(R.drawable.chatfrom_bg));
				contentView.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
			}

			viewHolder.fromLayout.setTag(event);
			ViewGroup iconLayout = (ViewGroup) viewHolder.fromLayout.findViewById(R.id.iconLayout);
			// Tapping a partner's icon opens that sender's info.
			iconLayout.setOnClickListener(new UserInfoClickListener(this, from));
			new UserIconTask(from, iconLayout, GameContext.scale * 81.0F, GameContext.scale * 81.0F);
			ViewUtil.setText(viewHolder.fromLayout, R.id.name, from.getLabel());
			ViewUtil.setText(viewHolder.fromLayout, R.id.time,
					TimeUtil.timeFormat.format(new Date(event.getScore() * 1000L)));
			contentView.setTag(event);
			this.linkifyText(contentView, event.getLabel());
			contentView.setOnLongClickListener(this);
			viewHolder.fromLayout.setOnLongClickListener(this);
		}
		return view;
	}

	@Override
	public final boolean onLongClick(View view) {
		ChooseActionAlert dialog = new ChooseActionAlert(view);
		dialog.show();
		// Returning true reports the long click as consumed.
		return true;
	}

}
