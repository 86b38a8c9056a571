/*
 * One checkable image option for CardRechargePage. It swaps between the checked and unchecked
 * drawables and the pressed state. On check, it reports its tag value to the page through
 * onItemChecked.
 */
package com.branelia.kf7.ui.hero;

import android.widget.ImageView;

import com.branelia.kf7.R;

final class ToggleItem {

    public ToggleItem(CardRechargePage page) {

        this.page = page;

        uncheckedResId = R.drawable.unchecked;
        checkedResId = R.drawable.checked;

        imageView = new ImageView(page.engine.getContext());
        imageView.setBackgroundResource(uncheckedResId);
        imageView.setClickable(true);
        imageView.setPressed(false);

    }

    final CardRechargePage page;

    private int uncheckedResId;
    private int checkedResId;

    private ImageView imageView;

    public final ImageView getView() {

        return imageView;

    }

    /**
     * The tag must be an Integer before check is called; a missing tag fails on unboxing, and any
     * other type fails on the cast.
     */
    public final void setTag(Object tag) {

        imageView.setTag(tag);

    }

    public final void check() {

        imageView.setBackgroundResource(checkedResId);
        imageView.setPressed(true);

        // The tag holds the option value reported to the page
        page.onItemChecked(((Integer) (imageView.getTag())).intValue());

    }

    public final void uncheck() {

        // Unchecking only restores the drawable and pressed state and does not notify the page.
        imageView.setBackgroundResource(uncheckedResId);
        imageView.setPressed(false);

    }

}
