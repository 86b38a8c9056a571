package com.branelia.kf7.animation;

import android.os.Handler;
import android.os.Looper;

import com.branelia.kf7.task.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plays a battle's sequence on the combat screen: step by step (one action of the battle each),
 * each step's groups one after another, the items of a group together; a group lasts as long as
 * its longest animation. Items the screen does not draw (null) are skipped. Once the sequence is
 * played out, or skipped, the callback and then the end callback run.
 */
public final class BattleAnimationSequence {
	private final BattleSequence sequence;
	private final Callback callback;
	private final Callback onEnd;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List groups = new ArrayList();
	private boolean running;
	private boolean ended;

	public BattleAnimationSequence(BattleSequence sequence, Callback callback, Callback onEnd) {
		this.sequence = sequence;
		this.callback = callback;
		this.onEnd = onEnd;
	}

	private final Runnable next = new Runnable() {
		public void run() {
			playNext();
		}
	};

	public final void start() {
		running = true;
		handler.post(next);
	}

	public final void stop() {
		running = false;
		handler.removeCallbacks(next);
	}

	/** Drops the groups still to play. */
	public final void clear() {
		groups.clear();
	}

	/** Ends the battle at once: nothing more plays. */
	public final void skip() {
		stop();
		clear();
		end();
	}

	private void playNext() {
		if (!running)
			return;
		while (groups.isEmpty()) {
			List step = sequence.nextStep();
			if (step == null) {
				running = false;
				end();
				return;
			}
			// an action that only sets the screen (the sides, a round's counts left) plays no
			// animation: what it set stays a second before the next action or the result
			if (step.isEmpty()) {
				handler.postDelayed(next, 1000);
				return;
			}
			groups.addAll(step);
		}
		List group = (List) groups.remove(0);
		long length = 0;
		for (Iterator it = group.iterator(); it.hasNext();) {
			AnimatedItem item = (AnimatedItem) it.next();
			if (item == null)
				continue;
			item.play();
			length = Math.max(length, item.animation.getDuration());
		}
		handler.postDelayed(next, length);
	}

	private void end() {
		if (ended)
			return;
		ended = true;
		if (callback != null)
			callback.invoke();
		if (onEnd != null)
			onEnd.invoke();
	}
}
