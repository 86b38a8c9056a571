/*
 * Recharge page offering five preset amounts and a free-entry field; each preset shows its amount
 * and a bonus derived from a cached recharge-state message. A click converts the choice to fen
 * and, if payHelper's detectMobile_sp check passes, starts a RechargeTask for the current player.
 * setRechargeItem stores the item and option flag before calling open(), and initView reads
 * flagOption to pick which recharge state to look up. The editor action only pulls the typed
 * amount back into range.
 */
package com.branelia.kf7.ui.hero;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.SecurePayHelperUnionpay;
import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.MailMessage;
import com.branelia.kf7.ui.alert.VipRechargeNoticeDialog;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.NumberFormatter;
import com.branelia.kf7.util.ViewUtil;

public final class RechargePage2 extends FramePage implements View.OnClickListener, TextView.OnEditorActionListener {
    private View rmb5View;
    private View rmb10View;
    private View rmb20View;
    private View rmb50View;
    private View rmb100View;
    private EditText inputMoneyField;
    private View confirmView;
    Hero rechargeItem;
    boolean flagOption = false;
    private SecurePayHelperUnionpay payHelper = new SecurePayHelperUnionpay(GameContext.getInstance().getContext());
    
	/**
	 * Both texts are fen amounts passed to getCurrencyZH: for rmb 20 and percent 10, desc gets
	 * 2000 and extra gets 100*20*10/100 = 200. A null view is skipped.
	 */
	private static void setAmountText(View v, int rmb, int percent) {
        if (v != null) {
        	ViewUtil.setText(v, R.id.desc,
                    NumberFormatter.getCurrencyZH(rmb * 100));
        	ViewUtil.setText(v, R.id.extra,
                    NumberFormatter.getCurrencyZH(100 * rmb * percent
                            / 100));
        }
    }

    public void setRechargeItem(Hero rechargeItem,boolean flagOption) {
    	this.rechargeItem = rechargeItem;
    	this.flagOption = flagOption;
        open();
        // The VIP notice appears only when the item's id equals the player's cache id and the
        // player can upgrade.
        if (rechargeItem.getId() == GameSession.player.getCacheId() && GameSession.player.canUpgrade()) {
            VipRechargeNoticeDialog dialog = new VipRechargeNoticeDialog("", "");
            dialog.show();
        }
    }

    @Override
    protected void initView() {
        super.initFrame("");
        this.setContentLayout(R.layout.alipay_input);

        View btn = rootView.findViewById(R.id.rmb5);
        btn.setOnClickListener(this);
        rmb5View = btn;
        btn = rootView.findViewById(R.id.rmb10);
        btn.setOnClickListener(this);
        rmb10View = btn;
        btn = rootView.findViewById(R.id.rmb20);
        btn.setOnClickListener(this);
        rmb20View = btn;
        btn = rootView.findViewById(R.id.rmb50);
        btn.setOnClickListener(this);
        rmb50View = btn;
        btn = rootView.findViewById(R.id.rmb100);
        btn.setOnClickListener(this);
        rmb100View = btn;
        btn = rootView.findViewById(R.id.confirm);
        btn.setOnClickListener(this);
        confirmView = btn;
        
        inputMoneyField = (EditText) findView(R.id.inputMoney);
        inputMoneyField.setOnEditorActionListener(this);
        
        // flagOption chooses which of two recharge states is read from the message cache.
        MailMessage msg = CacheMgr.messageCache.getRechargeState(flagOption ? (byte) 8 : (byte) 6);
		// The message's time field serves as the bonus percent; with no message the bonus stays 0
		// and every extra shows zero.
		int bonus = 0;
		if (msg != null) {
			bonus = msg.getTime();
		}
        setAmountText(rootView
                .findViewById(R.id.content1), 5, bonus);
        setAmountText(rootView.findViewById(R.id.content2),
                10, bonus);
        setAmountText(rootView
                .findViewById(R.id.content3), 20, bonus);
        setAmountText(rootView.findViewById(R.id.content4),
                50, bonus);
        setAmountText(rootView.findViewById(R.id.content5),
                100, bonus);
        
        WebView wv = ViewUtil.createWebView(engine.getContext());
        wv.loadUrl(CacheMgr.levelCache.getText(1001, 27));
        ViewGroup vg = (ViewGroup) findView(R.id.recharge_desc);
        vg.addView(wv);
    }

    public void onClick(View v) {
       
        // Preset buttons map yuan to fen, so rmb50View gives 5000.
        int money = 0; // amount in fen
        if (v == rmb5View)
            money = 500;
        if (v == rmb10View)
            money = 1000;
        if (v == rmb20View)
            money = 2000;
        if (v == rmb50View)
            money = 5000;
        if (v == rmb100View)
            money = 10000;
        if (v == confirmView) {
            int tempmoney = ArmyText.parseAmount(inputMoneyField
                    .getText().toString().trim());
            // Typed yuan must be a whole amount from 1 to 100000; for example "250" becomes 25000
            // fen, while anything parsed as zero or less or above the cap only shows a toast.
            if (tempmoney <= 0 || tempmoney > 100000) {
                engine.showToast("金额无效,输入范围：1到100000元之间的整数");
                return;
            } else {
                money = tempmoney *100;
            }
        }
        
        
      // The task starts only when detectMobile_sp returns true; otherwise the click has no further
      // effect.
      if(payHelper.detectMobile_sp()){
    	  new RechargeTask(this,GameSession.player.getCacheId(), money).start2();
        }
    }

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// An out-of-range entry is replaced by 1 and written back; returning false leaves the
		// action unconsumed so the default editor handling still runs.
		int money = ArmyText.parseAmount(inputMoneyField.getText().toString().trim());
		if (money <= 0 || money > 100000) {
			money = 1;
		}
		inputMoneyField.setText(money + "");
		return false;
	}
}
