/*
 * Tracks whether a list footer is loading and shows or hides the footer and its progress bar to
 * match.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.ProgressBar;

import com.branelia.kf7.R;

public final class FootLoadingHelper {
    private View footView;
    private ProgressBar progressBar;
    /**
     * This flag changes on every show and hide, even without a footer view, so isLoading works
     * either way.
     */
    private boolean loading;
    
    public FootLoadingHelper(View footView) {
        // With a null footer both view fields stay null, and show and hide then only update the
        // loading flag.
        if (footView != null) {
            this.footView = footView;
            this.progressBar = (ProgressBar) footView.findViewById(R.id.footLoading);
        }
    }
    
    public final void show() {
        this.loading = true;
        if (this.footView != null) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.footView.setVisibility(View.VISIBLE);
        }
    }
    
    public final void hide() {
        this.loading = false;
        if (this.footView != null) {
            this.progressBar.setVisibility(View.GONE);
            this.footView.setVisibility(View.GONE);
        }
    }
    
    public final boolean isLoading() {
        return this.loading;
    }
}
