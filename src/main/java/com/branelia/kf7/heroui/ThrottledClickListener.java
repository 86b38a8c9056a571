/*
 * The last click time is kept per instance, so views that share one listener are throttled
 * together, while separate instances throttle independently.
 */
package com.branelia.kf7.heroui;

import android.view.View;

/**
 * 节流点击处理类
 * 
 * 只处理与上一次处理的点击间隔超过限定时间的单击事件，更快的点击被忽略；
 * 子类继承此基类，完成处理。
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    // 记录上一次点击的时间
    private long mLastClickTime = 0;

    /**
     * 获取快速点击的间隔值，默认为1500ms
     *
     * @return 间隔毫秒值
     */
    protected int getClickIntervalMillis() {
        return 1500;
    }

    /**
     * 处理缓冲化后的点击事件
     *
     * @param v 点击控件
     */
    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // The first tap always passes, since the stored time starts at 0; a tap exactly at the
        // interval is still dropped, and dropped taps leave the stored time unchanged.
        long timeDuration = currentClickTime - mLastClickTime;

        // 判断是否是快速点击
        if (timeDuration <= getClickIntervalMillis()) {
            return;
        }

        // 记录本次点击时间
        mLastClickTime = currentClickTime;

        onThrottledClick(v);
    }

}
