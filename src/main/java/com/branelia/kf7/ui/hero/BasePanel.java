/*
 * Common lifecycle for screens whose content view is shown and hidden in place. open() runs
 * initView, marks the panel active, shows it and plays the open sound. show() adds the panel to
 * engine and makes the view visible only when it was not already shown, and hide() just makes the
 * view gone. release() and disposeSilently() both hide, reset the transition, clear state and mark
 * the panel inactive; only release plays a button sound. A positive getRefreshDelay makes show()
 * post a RefreshTask, which calls show() again at that interval.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.sound.MusicPlayer;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.PanelTransition;
import com.branelia.kf7.ui.ScreenBase;

public abstract class BasePanel extends ScreenBase {

	protected boolean shown = false;
	private boolean active = false;

    protected PanelTransition transition = new PanelTransition();

	/**
	 * Non-null while a RefreshTask is posted. The task sets it back to null when it stops, so
	 * show() never starts a second chain while one is running.
	 */
	Runnable refreshTask = null;

	public final boolean isShown() {
		return shown;
	}

	public final boolean isActive() {
		return active;
	}

	abstract protected View getContentView();

	protected int getRefreshDelay() {
		return 0;
	}

	public final View findView(int id) {
		return getContentView().findViewById(id);
	}

	public void release() {
        hide();
        transition.reset();

		clearState();
		active = false;

		System.gc();
		
		SoundPlayer.play(R.raw.sfx_button_default);
	}

	public void show() {
		GameContext.lastActionTime = System.currentTimeMillis();

		if (getRefreshDelay() > 0 && refreshTask == null) {
			refreshTask = new RefreshTask(this);
			getContentView().postDelayed(refreshTask, getRefreshDelay());
		}

		if (!shown) {
			shown = true;
			engine.addPanel(this);
			
			getContentView().setVisibility(View.VISIBLE);
			
			MusicPlayer player = MusicPlayer.getInstance();
			if(player.isPaused()) {
				player.resume();
			}
		}
	}

	public void hide() {
		GameContext.lastActionTime = System.currentTimeMillis();

		shown = false;
		getContentView().setVisibility(View.GONE);
	}

	abstract protected void initView();

	abstract protected void clearState();

	/**
	 * Runs initView() once, for a page that is filled before open() or show() is called.
	 */
	protected final void ensureInitialized() {
		if (!active) {
			initView();
			active = true;
		}
	}

	public boolean isModal() {
		return false;
	}

	/**
	 * The controller's back asks this first: true when the panel has led back itself, so that
	 * it is not simply closed.
	 */
	public boolean onBack() {
		return false;
	}

	public void playOpenSound() {
		SoundPlayer.play(R.raw.sfx_window_open);
	}

	public final void open() {
		initView();

		active = true;
		show();

		playOpenSound();
	}

	public final void disposeSilently() {
		hide();
		transition.reset();
		clearState();
		active = false;
		System.gc();

	}
}
