package com.google.android.gms.internal.ads;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Stands in for R8's name (in this package) of androidx.core's WindowInsetsAnimationCompat.Callback, as
 * app/view/ViewHelper.java installs one: its dispatch mode and its progress step (the insets unchanged by default).
 */
public class sz0 {
    public final int dispatchMode;

    public sz0(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return insets;
    }
}
