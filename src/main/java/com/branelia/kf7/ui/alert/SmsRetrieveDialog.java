/*
 * Waits for an SMS verification code with a countdown bar. The constructor registers an SMS
 * receiver. show resets remaining to totalSeconds and posts RetryCountdown, which reposts itself
 * through restartCountdown until a code arrives or remaining reaches 0. The running flag gates
 * both the posting and the unregister in dismiss.
 */
package com.branelia.kf7.ui.alert;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.service.SMSReceiver;
import com.branelia.kf7.ui.ProgressBar;

/**
 * 自动获取短信验证码的倒计时对话框
 * */

public final class SmsRetrieveDialog extends CustomDialog{
  ProgressBar progressBar;//进度条 时间展现
  
  private Runnable timerTask=new RetryCountdown(this);//倒计时任务
  int totalSeconds = 60;//用户等待时间
  int remaining;////短信验证码 在线倒计时
  int code;//收到的短信验证码
  /**
   * Starts at 0 so the first tick runs right after show; RetryCountdown sets it to 1000 before
   * reposting.
   */
  int delay = 0;//下次执行的延迟(毫秒)
  
  EditText input;//文本输入框
  SMSReceiver smsReceiver;//接受短信类
  SharedPreferences prefs;
  boolean running = true;
 
  boolean fromLogin = false;
  String idleText;
  private IntentFilter filter;

  public SmsRetrieveDialog(String title,String tip, EditText input,boolean fromLogin) {
    super(0);
    idleText = tip;
    this.input = input;
    this.fromLogin = fromLogin;
    progressBar=(ProgressBar) contentView.findViewById(R.id.progressBar);
    this.setTitle(title);
    smsReceiver = new SMSReceiver();//构建短信接收类
    filter = new IntentFilter();
    filter.setPriority(1000);//设置接收优先级
    filter.addAction("android.provider.Telephony.SMS_RECEIVED");
    engine.getContext().registerReceiver(smsReceiver, filter);
    setupCloseButton();//添加关闭按钮
  }

  @Override
  public final void show() {
    super.show();
    remaining = totalSeconds;
    // SmsVerifyInvoker reads TEMPUSERID from these prefs, so they must be loaded before any code
    // is verified.
    prefs = GameContext.getInstance().getContext().getSharedPreferences("com.branelia.kf7.tempUserId", 0);
    if(running){
    contentView.postDelayed(timerTask, delay);
    }
  }

@Override
  protected final View createView() {
    return engine.inflate(R.layout.alert_auto_retrieve);
  }
  
  //短信倒计时开始计时运行  读条
  public final void restartCountdown() {
	  if(running){
		    contentView.postDelayed(timerTask, delay);
	  }
  }

	@Override
	protected final void onClose() {
		// Closing with no code received and no input field to fill opens a FindPasswordDialog
		// instead.
		if(code == 0 && input == null){
			new FindPasswordDialog(2,fromLogin).show();
		}
	}
	
	@Override
	public final void dismiss() {
		super.dismiss();
		// Guarded because RetryCountdown unregisters the receiver itself and clears running when a
		// code arrives.
		if(running){
			engine.getContext().unregisterReceiver(smsReceiver);
		}
		running = false;
	}

}
