/*
 * Estimates the pixel box a tip text needs, using the paint of the step's tipView and assuming ten
 * characters per line; if tipView is null, both sizes stay 0.
 */
package com.branelia.kf7.ui.guide;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 文字宽和高的测量
 * 
 */
final class TextMeasure {

    private int width, height;
    private String text;
    final BaseStep step;

    public TextMeasure(BaseStep step, String text) {
        this.step = step;
        this.text = text;
        if (step.tipView != null) {
            Paint mPaint = step.tipView.getPaint();
            String widthStr = "";
            // Width is measured on a sample string one character longer than the text, capped at
            // 12 characters, so 6 characters measure 7 and 15 characters measure 12.
            if (this.text.length() <= 10) {
                // 宽度为文字字数加一
                widthStr = "一二三四五六七八九十一二三四".substring(0, this.text.length() + 1);
            } else {
                // 宽度为十二个字
                widthStr = "一二三四五六七八九十一二三四".substring(0, 12);
            }
            Rect rect = new Rect();
            mPaint.getTextBounds(widthStr, 0, widthStr.length(), rect);
            width = rect.width();
            // 文字的高度
            int textLine = this.text.length() / 10;
            int modLine = this.text.length() % 10;
            if (textLine != 0) {
                textLine += modLine == 0 ? 0 : 1;
            } else {
                textLine = 1;
            }

            height = rect.height() * textLine;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}
