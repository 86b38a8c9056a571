/*
 * Drives the home screen. initView inflates the layout, wires the clicks and starts looping
 * decorations: the fire scroll, the pulsing enter text, random lightning and a timed stone
 * sequence. Small posted tasks keep each of these going. Pressing enter with a server chosen
 * switches the screen to loading state. Then onCheckServer, onCheckVersion, loadConfig, onLogin
 * and loadServerTip each set a text and a bar value (5, 10, 70, 90, then 92 to 100) before calling
 * into MainActivity. resetUi returns the screen to its idle state. The handler and refreshTask2
 * are shared: resetLoadingState posts refreshTask2, and resetUi, clearState and the final load
 * step remove it.
 */
package com.branelia.kf7.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.MainActivity;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.core.MemoryChecker;
import com.branelia.kf7.invoker.OpenGameInvoker;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.TaskInfo;
import com.branelia.kf7.sound.MusicPlayer;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.task.ViewCallback;
import com.branelia.kf7.ui.alert.ConfirmDialog;
import com.branelia.kf7.ui.alert.NoticeWebDialog;
import com.branelia.kf7.ui.alert.ServerAddressDialog;
import com.branelia.kf7.ui.hero.BasePanel;
import com.branelia.kf7.ui.list.ServerListAdapter;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

/**
 * The package-private fields tipText, loadingBar, mainActivity, lightningView, handler and
 * refreshTask2 are read by the helper tasks and callbacks in this package.
 */
public final class HomeView extends BasePanel implements View.OnClickListener, ViewCallback{
	
	private ViewGroup	rootView;
	private ViewGroup	parentView;
	private View	   	settingButton;
	private View		phoneButton;
	private View		helpButton;
	private View		siteButton;
	private View		retrievePasswordButton;
	private View  	homeButton;
	TextView 			tipText;
	private View 		enterButton;
	private View    enterGameText;
	private View    logoView;
	private View 		buttonsLayout;
	ProgressBar loadingBar;
	private View        loadingText;

	/**
	 * initView assigns this from engine.getActivity(). Every method that calls into MainActivity,
	 * resetUi included, needs initView to have run first.
	 */
	MainActivity mainActivity;
	private View fireAnim1;
	private View fireAnim2;
	/**
	 * HomeAnimationListener shows and hides this view, and ShowLightningTask uses its tag to skip
	 * the first flash.
	 */
	View lightningView;
	
	private View stoneAnim01;
	private View stoneAnim02;
	private View stoneAnim03;
	
	Handler   handler = new Handler();
	/**
	 * resetLoadingState posts this. resetUi, clearState and the last loadServerTip step call
	 * removeCallbacks, which drops any run that is still pending.
	 */
	TipsRefresher 			  refreshTask2 = new TipsRefresher(this, (byte) 0);
	/**
	 * loadServerTip indexes this array and tipProgressValues together but checks only
	 * tipTexts.length, so the two arrays must keep the same length. The first three entries hold
	 * the same tip, so steps 0 to 2 differ only in the bar value.
	 */
	private String tipTexts[] = new String[]{
	    GameContext.getInstance().getString(R.string.Home_tip_2),
	    GameContext.getInstance().getString(R.string.Home_tip_2),
	    GameContext.getInstance().getString(R.string.Home_tip_2),
	    GameContext.getInstance().getString(R.string.Home_tip_3),
	    GameContext.getInstance().getString(R.string.Home_tip_4)
	};
	private int tipProgressValues[] = new int[]{92, 94, 96, 98, 100};
	private ServerListAdapter serverAdapter;
	private ListView serverListView;
	private ViewGroup serverListLayout;
	private ViewGroup serverChooseLayout;
	/**
	 * onCheckServer sets this and onCheckVersion clears it, each before calling resetLoadingState.
	 * resetLoadingState reads it to decide whether tipText is shown.
	 */
	private boolean checkingServer = false;
	
    public HomeView(ViewGroup parentView){
      this.parentView = parentView;
    }
    
    /**
     * Moves the view from 480 scaled units left of its place back to its place, restarting without
     * end. timeout is the length of one pass: 16000 ms for fireAnim1 and 60000 ms for fireAnim2.
     */
    private void startLoopScroll(int timeout, View view){
        TranslateAnimation ta = new TranslateAnimation(-480*GameContext.scale, 0*GameContext.scale, 0*GameContext.scale, 0*GameContext.scale);
        ta.setDuration(timeout);
        ta.setInterpolator(new LinearInterpolator());
        ta.setRepeatCount(-1);
        ta.setRepeatMode(Animation.RESTART);
        rootView.post(new StartAnimationTask(this, view, ta));
    }

    /**
     * time, toX and toY are absolute values. The animation lasts time - startDelay and moves by
     * the scaled difference from the start point. For example, (100, stoneAnim01, 221, -217, 2000,
     * -228, 232) waits 100 ms, places the stone at (221, -217), then moves it by (-449, 449) units
     * over 1900 ms. fillAfter keeps the stone at the end point.
     */
    private void scheduleCloudMove(int startDelay, View view, int fromX, int fromY, int time, int toX, int toY) {
        TranslateAnimation ta = new TranslateAnimation(.0f, (toX-fromX)* GameContext.scale, .0f, (toY-fromY)* GameContext.scale);
        ta.setDuration(time - startDelay);
        ta.setInterpolator(new LinearInterpolator());
        ta.setFillAfter(true);
        rootView.postDelayed(new MoveCloudTask(this, view, fromX, fromY, ta), startDelay);
    }
    
    /**
     * Each call posts one flash now and one call back into this method after the delay. A single
     * call from initView therefore keeps the lightning looping.
     */
    void scheduleAnimationSet(AnimationSet as){
    	// whole seconds between 5 and 14
    	int delay = (int)(Math.random()*10 + 5)*1000;
    	rootView.post(new ShowLightningTask(this, as));
       rootView.postDelayed(new PlayAnimationSetTask(this, as), delay);
    }

    /**
     * Does nothing for null. Otherwise it swaps the server list for the chosen-server row and
     * colours the rank and name with the server's state colour.
     */
    private void showServerInfo(TaskInfo taskInfo) {
        if(taskInfo != null) {
            ViewUtil.hide(serverListLayout);
            ViewUtil.show(serverChooseLayout);
            String fontColor = taskInfo.getStateColor();
            ViewUtil.setChildImage(serverChooseLayout, R.id.state, Integer.valueOf(taskInfo.getStateIcon()));
            ViewUtil.setRichText(serverChooseLayout, R.id.serverId, "<font color='"+fontColor+"'>"+taskInfo.getRank()+"区</font>");
            ViewUtil.setRichText(serverChooseLayout, R.id.serverName, "<font color='"+fontColor+"'>"+taskInfo.getName()+"</font>");
        }
    }
	
	/**
	 * Formats message into the memory-tip template and shows it in a dialog whose callback,
	 * OpenInfoCallback, starts DeleteSDCardImgInvoker.
	 */
	private void showMemoryTip(String message) {
		engine.showDialog(GameContext.getInstance().getString(R.string.Home_showMemTip_2),
				ArmyText.format(GameContext.getInstance().getString(R.string.Home_showMemTip_1),
				new String[]{message}), new OpenInfoCallback(this));
	}
	
	private static int getVersionCode() {
		try {
			return GameContext.getInstance().getActivity().getPackageManager().getPackageInfo(GameContext.getInstance().getActivity().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the version label shows 0 as the code.
			return 0;
		}
	}
	
	
	/**
	 * Switches to loading mode. It posts the tips refresher, hides the buttons, the enter button
	 * and both server views, and shows the bar. Callers must set checkingServer first, because it
	 * decides tipText's visibility here.
	 */
	private void resetLoadingState(){
	    handler.post(refreshTask2);
	    ViewUtil.hide(buttonsLayout);
	    ViewUtil.hide(enterButton);
	    ViewUtil.hide(serverChooseLayout);
	    ViewUtil.hide(serverListLayout);
	    ViewUtil.show(loadingBar);
	    if(!checkingServer){
	        ViewUtil.show(tipText);
	    }else{
	        ViewUtil.hide(tipText);
	    }
	}

    /**
     * Ten timed stone moves that reuse the three views. The last move ends at 23000 ms, which is
     * when RepeatCloudTask restarts the whole sequence.
     */
    void playCloudSequence(){
        scheduleCloudMove(100, stoneAnim01, 221, -217, 2000, -228, 232);
        scheduleCloudMove(3800, stoneAnim03, 298, -94, 9800, -105, 289);
        scheduleCloudMove(4000, stoneAnim02, 187, -172, 7000, -182, 197);
        scheduleCloudMove(5600, stoneAnim02, 113, -172, 8600, -182, 123);
        scheduleCloudMove(6000, stoneAnim01, 221, -217, 8000, -228, 232);
        scheduleCloudMove(7000, stoneAnim03, 392, -94, 13000, -105, 403);
        scheduleCloudMove(13000, stoneAnim01, 295, -217, 15000, -228, 306);
        scheduleCloudMove(13000, stoneAnim02, 273, -172, 16000, -182, 283);
        scheduleCloudMove(15000, stoneAnim03, 345, -94, 21000, -105, 356);
        scheduleCloudMove(21000, stoneAnim01, 221, -217, 23000, -228, 232);
        rootView.postDelayed(new RepeatCloudTask(this), 23000);
    }
    
    @Override
    protected void init(){
    }
    
    /**
     * When the bar is gone, the first progress report switches to loading state and sets the
     * download text before the value is applied.
     */
    @Override
    public void setDownloadProgress(int progress){
        if(ViewUtil.isGone(loadingBar)){
            resetLoadingState();
            ViewUtil.setText(loadingText, "下载新版本...");
        }
        loadingBar.set(progress);
    }
    
    public void postToUi(Runnable r){
        rootView.post(r);
    }
    
    public void setLoadingText(String text){
        ViewUtil.setText(loadingText, text);
    }
    
    public void setProgress(int progress){
        loadingBar.set(progress);
    }
	
	@Override
    protected View getContentView() {
	    return rootView;
    }
	
	/**
	 * View.post runs SetProgressTask on the UI thread, so code on another thread can update the
	 * bar through this method.
	 */
	public void postProgress(int progress){
	    loadingBar.post(new SetProgressTask(this, progress));
	}
	
	/**
	 * Clearing checkingServer before resetLoadingState makes tipText visible during the version
	 * check, which starts the bar at 10.
	 */
	public void onCheckVersion(){
        checkingServer = false;
        resetLoadingState();
        ViewUtil.setText(loadingText, GameContext.getInstance().getString(R.string.Home_checkVer));
        loadingBar.set(10);
        mainActivity.checkVersion();
    }

    /**
     * Indexes 0 to 4 show a tip, set the bar to 92, 94, 96, 98 or 100, and post a LoadStepTask.
     * That task runs one load part and calls back here with index + 1. Index 5 finishes loading.
     */
    public void loadServerTip(int index){
        if(index < tipTexts.length){
            ViewUtil.setText(loadingText, tipTexts[index]+"...");
            int progressValue = tipProgressValues[index];
            loadingBar.set(progressValue);
            rootView.post(new LoadStepTask(this, index));
        }else{
        	// Final step. It starts the music, drops the pending tips refresher and finishes
        	// loading. It then warns about low SD space, or about low memory when there is no SD
        	// card. enterGame still runs after either warning.
        	MusicPlayer.getInstance().playMusic();
            handler.removeCallbacks(refreshTask2);
            engine.finishLoading();
            if(engine.getFileCache().hasSdCard()){
	            if(!engine.getFileCache().hasEnoughSdSpace()){
	                showMemoryTip(GameContext.getInstance().getString(R.string.sdCard));
	            }
            }else {
                if(!MemoryChecker.hasEnoughMemory()){
                    showMemoryTip(GameContext.getInstance().getString(R.string.memory));
                }
            }
            engine.enterGame();
        }
    }
    
    public void onCheckServer(){
        // Set before resetLoadingState so that tipText stays hidden while servers are checked. The
        // bar starts at 5.
        checkingServer = true;
        resetLoadingState();
        ViewUtil.setText(loadingText, GameContext.getInstance().getString(R.string.Home_checkServer));
        loadingBar.set(5);
        mainActivity.checkServer();
    }

    public void selectServer(int rank){
        TaskInfo item = mainActivity.getServerList().getById(rank);
        // Falls back to the first server when rank has no entry. showServerInfo ignores a null
        // result.
        item = item == null ? mainActivity.getServerList().getFirst() : item;
        showServerInfo(item);
    }
    
    /**
     * Reverses resetLoadingState. It shows the current server, empties and hides the bar and its
     * text, shows the enter button and the buttons, and stops the tips refresher.
     */
    public void resetUi(){
        showServerInfo(mainActivity.getCurrentServer());
	    loadingBar.set(0);
	    ViewUtil.setText(loadingText, "");
	    ViewUtil.hide(loadingBar);
	    ViewUtil.hide(tipText);
	    ViewUtil.show(enterButton);
        ViewUtil.show(buttonsLayout);
	    handler.removeCallbacks(refreshTask2);
    }
    
    @Override
    public void onResume(){
        // Returning to the screen always restores the idle state, even if loading had started.
        resetUi();
    }

    
    /**
     * Same as the tail of onCheckVersion, but it leaves checkingServer and the view visibility as
     * they are.
     */
    public void retryCheckVersion(){
        ViewUtil.setText(loadingText, GameContext.getInstance().getString(R.string.Home_checkVer));
        loadingBar.set(10);
        mainActivity.checkVersion();
    }
    
    public void onLogin(){
        ViewUtil.setText(loadingText, GameContext.getInstance().getString(R.string.Home_login));
        loadingBar.set(90);
        mainActivity.login();
    }
    
    @Override
    protected void initView(){
    	new OpenGameInvoker("打开游戏").start2();
    	MusicPlayer.getInstance().play(R.raw.game_start);
        rootView = (ViewGroup) engine.inflate(R.layout.home);
        ViewUtil.setBackground(rootView, "logobg.jpg");
        // The top layer uses the same background image with a mask applied to it.
        ViewUtil.setBackground(rootView.findViewById(R.id.bglayerTop), BitmapUtil.loadMaskedBitmap("logobg","logobg_mask"));

        enterButton = rootView.findViewById(R.id.enter);
        enterButton.setOnClickListener(this);
        enterGameText = rootView.findViewById(R.id.enterGameText);
        logoView = rootView.findViewById(R.id.k7logo);
        ViewUtil.setBackground(enterButton, "enter_game");
        ViewUtil.setBackground(enterGameText, "enter_game_text");
        ViewUtil.setBackground(logoView, "home_logo_bg");
        buttonsLayout = rootView.findViewById(R.id.buttons);
        settingButton = rootView.findViewById(R.id.setting);
        settingButton.setOnClickListener(this);
        phoneButton = rootView.findViewById(R.id.phone);
        phoneButton.setOnClickListener(this);
        helpButton = rootView.findViewById(R.id.help);
        helpButton.setOnClickListener(this);
        siteButton = rootView.findViewById(R.id.site);
        siteButton.setOnClickListener(this);
        retrievePasswordButton = rootView.findViewById(R.id.retrievepassword);
        retrievePasswordButton.setOnClickListener(this);
        tipText = (TextView) rootView.findViewById(R.id.tipText);
        
        String olName = null;
        // The version label prefix depends on GameContext.platform. Any platform other than 2 or 3
        // gets the fixed text.
        if(GameContext.platform == 2){
        	olName = GameContext.getInstance().getString(R.string.Home_init_2);
        }else if(GameContext.platform == 3) {
        	olName = GameContext.getInstance().getString(R.string.Home_init_3);
        }else {
        	olName = "版本";
        }
        
        // Must be assigned before the server adapter is filled and before resetUi, because both
        // call mainActivity.
        mainActivity = (MainActivity) engine.getActivity();
        serverAdapter = new ServerListAdapter(new ServerSelectCallback(this));
        serverAdapter.addItems(mainActivity.getServerList().getAllSorted());
        
        serverListLayout = (ViewGroup) rootView.findViewById(R.id.listViewLayout);
        serverListView = (ListView) rootView.findViewById(R.id.listView);
        serverListView.setAdapter(serverAdapter);
        
        serverChooseLayout = (ViewGroup) rootView.findViewById(R.id.serverChooseLayout);
        serverChooseLayout.setOnClickListener(this);
        
        // 版本信息
        View versionText = rootView.findViewById(R.id.version);
        // The label reads prefix + versionName + "(" + versionCode + ")".
        ViewUtil.setText(versionText, olName + engine.getResources().getString(R.string.app_versionName) + "(" + getVersionCode() + ")");
        ViewUtil.setText(rootView.findViewById(R.id.website), engine.getResources().getString(R.string.website));
        // loadingBar and loadingText must be found before resetUi, which sets and hides them.
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loadingBar);
        loadingText = rootView.findViewById(R.id.loadingText);
        resetUi();
        NotificationManager nm = (NotificationManager) engine.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(10000);
        nm.cancel(10002);
        nm.cancel(10001);
        fireAnim1 = rootView.findViewById(R.id.fire_anim_1);
        fireAnim2 = rootView.findViewById(R.id.fire_anim_2);
        lightningView = rootView.findViewById(R.id.lightningImg);
        stoneAnim01 = rootView.findViewById(R.id.stone_anim_01);
        stoneAnim02 = rootView.findViewById(R.id.stone_anim_02);
        stoneAnim03 = rootView.findViewById(R.id.stone_anim_03);
        
        // Pulses enterGameText down to 97% around its bottom-centre point, 500 ms each way, with
        // no end.
        ScaleAnimation entertAn = new ScaleAnimation(1, 0.97f, 1, 0.97f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        entertAn.setDuration(500);
        entertAn.setRepeatMode(Animation.REVERSE);
        entertAn.setRepeatCount(Animation.INFINITE);
        entertAn.setInterpolator(new AccelerateInterpolator());
        enterGameText.startAnimation(entertAn);
        
        startLoopScroll(16000, fireAnim1);
        startLoopScroll(60000, fireAnim2);
        
        // The flash fades in from 80 to 200 ms and fades out from 280 to 400 ms. fillAfter leaves
        // the view transparent at the end.
        AnimationSet as = new AnimationSet(true);
        as.setInterpolator(new LinearInterpolator());
        as.setFillAfter(true);
        AlphaAnimation onAni = new AlphaAnimation(0, 1);
        onAni.setDuration(120);
        onAni.setStartOffset(80);
        AlphaAnimation offAni = new AlphaAnimation(1, 0);
        offAni.setDuration(120);
        offAni.setStartOffset(80+120+80);
        as.addAnimation(onAni);
        as.addAnimation(offAni);
        as.setAnimationListener(new HomeAnimationListener(this));
        
        // The first cycle only tags lightningView, so the first visible flash comes 5 to 14
        // seconds later.
        scheduleAnimationSet(as);
        playCloudSequence();
        
        // onClick acts on helpButton only on platform 3, so the button is hidden on every other
        // platform.
        if(GameContext.platform != 3){
            ViewUtil.hide(helpButton);
        }
        ((ViewGroup) parentView.findViewById(R.id.main)).addView(rootView);
    }
    
    @Override
    protected void clearState() {
        // Reverses initView. It stops any pending tips refresh, detaches rootView from the same
        // R.id.main container initView added it to, and drops the parentView reference.
        handler.removeCallbacks(refreshTask2);
        ((ViewGroup) parentView.findViewById(R.id.main)).removeView(rootView);
        parentView = null;
    }
	
	public void loadConfig(){
		ViewUtil.setText(loadingText, GameContext.getInstance().getString(R.string.Home_loadConfig));
		loadingBar.set(70);
		mainActivity.loadConfig();
	}
	
	@Override
    public boolean isModal() {
        // While this view is shown it exits the engine and returns true. Otherwise it returns
        // false.
        if(this.isShown()){
        	engine.exit();
            return true;
        }
        return false;
    }
	
	public void refreshServerList(){
		if(serverAdapter!= null){
			serverAdapter.clearItems();
		}
		serverAdapter.addItems(mainActivity.getServerList().getAllSorted());
		serverAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Every click plays the button sound before it is handled.
		SoundPlayer.play(R.raw.sfx_button_default);
		if(v == enterButton){
			// A serverId of 0 or below means no server has been chosen yet.
			if(GameContext.serverId <= 0){
				engine.alert("请先选择选择分区");
			}else{
				TaskInfo  ti = mainActivity.getServerList().getById(GameContext.serverId);
				// A full server stays enterable only if storage holds a LevelCache for it with a
				// cacheId above 0. Otherwise the alert is shown and nothing else happens.
				if(ti != null && ti.isFull()){
					LevelCache lc = engine.getStorage().find(GameContext.serverId);
					if(lc == null || lc.getCacheId() <=0 ){
						engine.alert("抱歉，您所选择的服务器已经爆满！<br>请选择其他推荐的服务器进行游戏！");
						return;
					}
				}
				// For a server whose isNone is true, a notice built from level cache text is shown
				// instead of starting the version check.
				if(ti != null && ti.isNone()){
                    new NoticeWebDialog(
                            CacheMgr.levelCache.getText(1001, 6),
                            engine.getString(R.string.CheckVersion_onOK))
                            .show();
                }else {
                    onCheckVersion();
                }
			}
		}else if(v == settingButton){
			engine.openSettings();
		}else if(v == helpButton){
			if(GameContext.platform == 3){
                new ServerAddressDialog().show();
            }
		}else if(v == siteButton){
			engine.openUrl(CacheMgr.levelCache.getText(1001, 1));
		}else if(v == retrievePasswordButton){
		    engine.retrievePassword();	
		}else if(v == homeButton){
			engine.confirm(GameContext.getInstance().getString(R.string.Home_onClick_1), new ServiceCallback(this));
		}else if(v == phoneButton){
		    // Relabels the dialog's confirm button and passes DialPhoneCallback as the callback.
		    ConfirmDialog cd = new ConfirmDialog();
			((TextView)cd.getConfirmButton()).setText(GameContext.getInstance().getString(R.string.Home_onClick_2));
			cd.showConfirmWithTip(GameContext.getInstance().getString(R.string.Home_onClick_3), "", new DialPhoneCallback(this));
        }else if(v == serverChooseLayout){
		    // Notifies the adapter before swapping the chosen-server row for the server list.
		    serverAdapter.notifyDataSetChanged();
		    ViewUtil.hide(serverChooseLayout);
		    ViewUtil.show(serverListLayout);
        }
	}
	
	@Override
	public void playOpenSound() {
		
	}
	
}
